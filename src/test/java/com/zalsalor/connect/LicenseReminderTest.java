/*
 * Tests the licence reminder screen: its vehicle list, the reminder panel with a month spinner,
 * and setting or cancelling a reminder. The field l is set by open and read by the icons and shown
 * helpers, so open must be called first in each test. Outcomes are checked through toasts, the
 * icon count and the vehicle state the service reports.
 */
package com.zalsalor.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import java.util.List;

import org.junit.Test;

public class LicenseReminderTest extends AppTest {
	licensereminder l;

	/** main's menu -> licence reminders, its vehicle list loaded. */
	void open(main m, String menu) {
		click(m, menu);
		l = (licensereminder) follow();
		// Waits for the rows because the vehicle list arrives from a service call.
		until(() -> !rows(l, "scvehicles").isEmpty());
	}

	long icons() {
		return icons(l, "scvehicles");
	}

	boolean shown() {
		return shown(l, "pnlsetreminder");
	}

	@Test
	public void vehiclesWithStatusGated() throws Exception {
		open(loggedIn(), "lbllicensereminders");
		assertEquals(List.of("ABC123GP Toyota Hilux", "XYZ789GP VW Polo"), rows(l, "scvehicles"));
		// No icons: neither default vehicle has a reminder set.
		assertEquals(0, icons());
		press(l, "scvehicles", 1);
		assertEquals("Basic units to do not have access to this feature", toast());
		assertFalse(shown());
	}

	@Test
	public void setReminderForAMonth() throws Exception {
		open(loggedIn(), "btnlicensereminders");
		press(l, "scvehicles", 0);
		assertTrue(shown());
		Spinner s = (Spinner) view(l, "spmonth");
		assertEquals(12, s.getCount());
		assertEquals("January", s.getItemAtPosition(0));
		assertEquals("December", s.getItemAtPosition(11));
		// The spinner starts on the current month at a zero-based position; in April,
		// getMonthValue gives 4 and the position is 3.
		assertEquals(java.time.LocalDate.now().getMonthValue() - 1, s.getSelectedItemPosition());
		// Position 2 is March, which the service stores as ReminderMonth=3.
		s.setSelection(2);
		click(l, "btnset");
		until(() -> "Reminder set".equals(toast()) && icons() == 1);
		assertFalse(shown());
		assertTrue(vehicleState("ABC123GP").contains("ReminderStatus=Set ReminderMonth=3"));
	}

	@Test
	public void cancelReminder() throws Exception {
		// The second account's first vehicle already has a reminder, hence one icon.
		open(loggedIn("0832222222", "2222"), "btnlicensereminders");
		assertEquals(1, icons());
		press(l, "scvehicles", 0);
		click(l, "btncancel");
		until(() -> "Reminder cancelled".equals(toast()) && icons() == 0);
		assertFalse(shown());
		// Cancelling leaves the month empty as well as the status.
		assertTrue(vehicleState("DEF456WC").contains("ReminderStatus=Not Set ReminderMonth= "));
	}

	@Test
	public void backHidesThePanelThenCloses() throws Exception {
		open(loggedIn(), "btnlicensereminders");
		press(l, "scvehicles", 0);
		back(l);
		assertFalse(shown());
		assertFalse(l.isFinishing());
		back(l);
		assertTrue(l.isFinishing());
	}

	@Test
	public void aFailedCallOnlyShowsAToast() throws Exception {
		open(loggedIn(), "btnlicensereminders");
		press(l, "scvehicles", 0);
		down();
		click(l, "btnset");
		until(() -> "Failed".equals(toast()));
		assertTrue(shown());
		// Unlike follow-me and high-risk areas, a failed call here keeps the panel open and starts
		// no other activity.
		assertEquals(null, shadowOf(app()).getNextStartedActivity());
	}
}
