package com.zalsalor.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

public class HighRiskAreasTest extends AppTest {
	highriskareas h;

	/** main's menu -> high-risk areas, its vehicle list loaded. */
	void open(String menu) throws Exception {
		click(loggedIn(), menu);
		h = (highriskareas) follow();
		until(() -> !rows(h, "scvehicles").isEmpty());
	}

	/** Chooses vehicle n and waits for its areas. */
	void areas(int n) throws Exception {
		open("btnhighrisk");
		press("scvehicles", n);
		until(() -> rows(h, "scareas").size() == 2);
	}

	List<Button> buttons(String sc) {
		return kids(h, sc).stream().filter(v -> v instanceof Button).map(v -> (Button) v).toList();
	}

	void press(String sc, int n) {
		buttons(sc).get(n).performClick();
		idle();
	}

	long icons() {
		return kids(h, "scvehicles").stream().filter(v -> v instanceof ImageView).count();
	}

	/** Whether the area switches show the on image, in order. */
	List<Boolean> switches() {
		return buttons("scareas").stream().map(b -> {
			try {
				return ((BitmapDrawable) b.getBackground()).getBitmap().sameAs(BitmapFactory.decodeStream(app().getAssets().open("onswitch.png")));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).toList();
	}

	boolean shown(String id) {
		return view(h, id).getVisibility() == View.VISIBLE;
	}

	String heading() {
		return ((TextView) view(h, "lblheading")).getText().toString();
	}

	@Test
	public void vehiclesWithStatusGated() throws Exception {
		open("lblhighrisk");
		assertEquals("SELECT A VEHICLE", heading());
		assertEquals(List.of("ABC123GP Toyota Hilux", "XYZ789GP VW Polo"), rows(h, "scvehicles"));
		assertEquals(1, icons());
		press("scvehicles", 1);
		assertEquals("Basic units to do not have access to this feature", toast());
		assertFalse(shown("pnlhighriskareas"));
	}

	@Test
	public void choosingShowsAlarmAndAreas() throws Exception {
		areas(0);
		assertTrue(shown("pnlhighriskareas"));
		assertFalse(shown("pnlvehicles"));
		assertEquals("HIGH RISK AREAS", heading());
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
		assertTrue(service("GET", "/_state", "").contains("ABC123GP owners=" + CELL + " Enabled=True LockStatus=Unlocked TimeLockStatus=Set HighRiskAreaStatus=Off"));
		click(h, "btntoggle");
		until(() -> "Enabled".equals(toast()) && icons() == 1);
		assertTrue(service("GET", "/_state", "").contains("HighRiskAreaStatus=On"));
	}

	@Test
	public void areaSwitchesShowInTheNextList() throws Exception {
		areas(0);
		press("scareas", 0);
		until(() -> "Area Excluded".equals(toast()) && switches().equals(List.of(false, false)));
		press("scareas", 1);
		until(() -> switches().equals(List.of(false, true)));
	}

	@Test
	public void backFromAreasToVehiclesThenCloses() throws Exception {
		areas(0);
		back(h);
		assertEquals("SELECT A VEHICLE", heading());
		assertTrue(shown("pnlvehicles"));
		assertFalse(shown("pnlhighriskareas"));
		assertFalse(h.isFinishing());
		back(h);
		assertTrue(h.isFinishing());
	}

	@Test
	public void aFailedCallReturnsToMain() throws Exception {
		areas(0);
		service("POST", "/_down?ms=3000", "");
		until(() -> !MainTest.up());
		press("scareas", 0);
		until(() -> "Failed".equals(toast()));
		assertEquals(main.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		until(MainTest::up);
	}
}
