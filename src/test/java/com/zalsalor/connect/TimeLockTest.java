/*
 * Drives the timed lock screen from main's menu. The screen goes from a vehicle list to one
 * vehicle's rules, with an on/off toggle and an add-rule panel. open, listed and rules each wait
 * for their stage to finish loading before a test acts on it. Rules are read in groups of three:
 * day label, lock time and unlock time. The vehicle list shows one icon per vehicle whose lock is
 * set, and the toggle test counts those icons to prove the list was reloaded from the service.
 */
package com.zalsalor.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.Test;

public class TimeLockTest extends AppTest {
	/** From main's menu to the timed locks screen, its vehicle list loaded. */
	static timelock open() throws Exception {
		click(loggedIn(), "btntimelock");
		return listed((timelock) follow());
	}

	static timelock listed(timelock t) {
		// Returns only once scvehicles has at least one row, so callers never read an empty list
		// that is still loading.
		until(() -> !rows(t, "scvehicles").isEmpty());
		return t;
	}

	/** Opens vehicle n's rules and waits for them. */
	static void rules(timelock t, int n) {
		press(t, "scvehicles", n);
		// Requires both the rules heading and at least one rule row, so a test never reads rows
		// left over from the list.
		until(() -> text(t, "lblheading").equals("TIMED LOCK RULES") && !rows(t, "scrules").isEmpty());
	}

	@Test
	public void vehicleListShowsStatusAndGates() throws Exception {
		timelock t = open();
		assertEquals("SELECT A VEHICLE", text(t, "lblheading"));
		assertEquals(List.of("ABC123GP Toyota Hilux", "XYZ789GP VW Polo"), rows(t, "scvehicles"));
		// Only the first of the two seeded vehicles has its timed lock set, so one icon shows.
		assertEquals(1, icons(t, "scvehicles"));
		press(t, "scvehicles", 1);
		// Row 1 is the vehicle without access. Pressing it only toasts and leaves pnledit hidden.
		assertEquals("Basic units to do not have access to this feature", toast());
		assertFalse(shown(t, "pnledit"));
	}

	@Test
	public void rulesThenBackToTheList() throws Exception {
		timelock t = open();
		rules(t, 0);
		assertTrue(shown(t, "pnledit"));
		assertEquals(List.of("Weekdays", "22:00", "05:00", "Weekends", "23:30", "07:00"), rows(t, "scrules"));
		assertEquals("Set", view(t, "btned").getTag());
		// The rules end inside pnledit, so the last ones can be scrolled to.
		assertTrue(view(t, "scrules").getBottom() <= view(t, "pnledit").getHeight());
		back(t);
		assertEquals("SELECT A VEHICLE", text(t, "lblheading"));
		assertFalse(shown(t, "pnledit"));
		listed(t);
		assertFalse(t.isFinishing());
		rules(t, 0);
		// Reopening starts a new download. The count of 2 is read only after
		// _timelockdownloadinprogress turns false, so it comes from a finished download.
		until(() -> !t._webcalls._timelockdownloadinprogress);
		assertEquals(2, t._webcalls._downloadedtimelocks.getSize());
	}

	@Test
	public void noRules() throws Exception {
		// Registers a third vehicle for this cell before the screen opens, so it appears as row 2
		// and has no rules on the service.
		service("POST", "/lockingcalls.asmx/AddVehicle", "CellNo=" + CELL + "&RegNo=JKL345NP&AccountNo=ACC3003");
		timelock t = open();
		rules(t, 2);
		assertEquals("No Time Lock rules for this Vehicle", toast());
		// Each missing time shows the "__:__" placeholder, while the day labels stay.
		assertEquals(List.of("Weekdays", "__:__", "__:__", "Weekends", "__:__", "__:__"), rows(t, "scrules"));
		// Not Set: the rows are disabled.
		assertTrue(kids(t, "scrules").stream().noneMatch(View::isEnabled));
	}

	@Test
	public void switchOffAndOnIsWhatTheNextListShows() throws Exception {
		timelock t = open();
		rules(t, 0);
		click(t, "btned");
		until(() -> "Disabled".equals(toast()));
		assertTrue(vehicleState("ABC123GP").contains("TimeLockStatus=Not Set"));
		assertTrue(kids(t, "scrules").stream().noneMatch(View::isEnabled));
		back(t);
		// After disabling, the reloaded list shows 0 icons, and after re-enabling it shows 1. This
		// shows the list is fetched again each time rather than kept.
		until(() -> icons(listed(t), "scvehicles") == 0);
		rules(t, 0);
		// The button's tag records the current state, which the next click toggles back.
		assertEquals("Not Set", view(t, "btned").getTag());
		click(t, "btned");
		until(() -> "Enabled".equals(toast()));
		assertTrue(kids(t, "scrules").stream().allMatch(View::isEnabled));
		back(t);
		until(() -> icons(listed(t), "scvehicles") == 1);
	}

	@Test
	public void newRuleAppearsInTheRules() throws Exception {
		timelock t = open();
		rules(t, 0);
		press(t, "scrules", 0);
		assertTrue(shown(t, "pnladd"));
		assertEquals("Weekdays", text(t, "lbldays"));
		assertEquals("22:00", text(t, "lbllock"));
		// 21:15 replaces the weekday lock time of 22:00, and the weekend rule must stay 23:30 to
		// 07:00.
		time(t, "lbllock", 21, 15);
		time(t, "lblunlock", 6, 5);
		assertEquals("06:05", text(t, "lblunlock"));
		click(t, "btnsave");
		until(() -> "Rule Created".equals(toast()) && rows(t, "scrules").equals(List.of("Weekdays", "21:15", "06:05", "Weekends", "23:30", "07:00")));
		assertFalse(shown(t, "pnladd"));
	}
}
