/*
 * Tests the high-risk areas screen: a vehicle list, then, for an enabled vehicle, an alarm toggle
 * and a list of per-area switches. The field h holds the screen that open started, and the icons
 * and switches helpers read from it. So every test must call open, or areas, before anything else.
 * Results are checked through view tags, switch images, toasts and the vehicle state the service
 * reports.
 */
package com.zalsalor.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import java.util.List;

import org.junit.Test;

public class HighRiskAreasTest extends AppTest {
	/**
	 * Null until open runs; each test gets a fresh instance, so it never carries over between
	 * tests.
	 */
	highriskareas h;

	/** main's menu -> high-risk areas, its vehicle list loaded. */
	void open(String menu) throws Exception {
		click(loggedIn(), menu);
		h = (highriskareas) follow();
		until(() -> !rows(h, "scvehicles").isEmpty());
	}

	/** Chooses vehicle n and waits for its areas. */
	void areas(int n) throws Exception {
		// Always enters through btnhighrisk. It waits for two areas, the count the first default
		// vehicle has.
		open("btnhighrisk");
		press(h, "scvehicles", n);
		until(() -> rows(h, "scareas").size() == 2);
	}

	long icons() {
		return icons(h, "scvehicles");
	}

	/** Whether the area switches show the on image, in order. */
	List<Boolean> switches() {
		// Only Button children count, so the result has one entry per switch, in row order.
		return kids(h, "scareas").stream().filter(v -> v instanceof Button).map(b -> shows(b, "onswitch.png")).toList();
	}

	@Test
	public void vehiclesWithStatusGated() throws Exception {
		// The label opens the same screen as the button.
		open("lblhighrisk");
		assertEquals("SELECT A VEHICLE", text(h, "lblheading"));
		assertEquals(List.of("ABC123GP Toyota Hilux", "XYZ789GP VW Polo"), rows(h, "scvehicles"));
		// One icon marks the first vehicle, whose alarm starts switched on.
		assertEquals(1, icons());
		press(h, "scvehicles", 1);
		assertEquals("Basic units to do not have access to this feature", toast());
		assertFalse(shown(h, "pnlhighriskareas"));
	}

	@Test
	public void choosingShowsAlarmAndAreas() throws Exception {
		areas(0);
		assertTrue(shown(h, "pnlhighriskareas"));
		assertFalse(shown(h, "pnlvehicles"));
		assertEquals("HIGH RISK AREAS", text(h, "lblheading"));
		// The alarm state is read from the toggle's tag, "Set" or "Not Set", not from its text.
		assertEquals("Set", view(h, "btntoggle").getTag());
		assertEquals(List.of("CBD North", "Harbour"), rows(h, "scareas"));
		assertEquals(List.of(true, false), switches());
	}

	@Test
	public void alarmSwitchOffAndOn() throws Exception {
		areas(0);
		click(h, "btntoggle");
		until(() -> icons() == 0);
		assertEquals("Not Set", view(h, "btntoggle").getTag());
		assertTrue(vehicleState("ABC123GP").contains("HighRiskAreaStatus=Off"));
		click(h, "btntoggle");
		// Switching the alarm back on is confirmed with an "Enabled" toast. Switching it off is
		// awaited only through the icon count.
		until(() -> "Enabled".equals(toast()) && icons() == 1);
		assertTrue(vehicleState("ABC123GP").contains("HighRiskAreaStatus=On"));
	}

	@Test
	public void areaSwitchesShowInTheNextList() throws Exception {
		areas(0);
		press(h, "scareas", 0);
		// Each press flips that area's switch: the first goes from on to off with an "Area
		// Excluded" toast, the second from off to on.
		until(() -> "Area Excluded".equals(toast()) && switches().equals(List.of(false, false)));
		press(h, "scareas", 1);
		until(() -> switches().equals(List.of(false, true)));
	}

	@Test
	public void backFromAreasToVehiclesThenCloses() throws Exception {
		areas(0);
		back(h);
		assertEquals("SELECT A VEHICLE", text(h, "lblheading"));
		assertTrue(shown(h, "pnlvehicles"));
		assertFalse(shown(h, "pnlhighriskareas"));
		// The first back only returns to the vehicle list; the second one finishes the activity.
		assertFalse(h.isFinishing());
		back(h);
		assertTrue(h.isFinishing());
	}

	@Test
	public void aFailedCallReturnsToMain() throws Exception {
		areas(0);
		down();
		press(h, "scareas", 0);
		until(() -> "Failed".equals(toast()));
		assertEquals(main.class.getName(), started());
	}
}
