/*
 * Tests the messages screen. Rows are loaded per month and year and coloured by read state and
 * source. Tapping a row opens a dialog or a follow-up activity. Rows are ViewGroups whose child 1
 * holds the status, child 3 the text, and last child the tap target, and the helpers here rely on
 * that layout. Dialog answers mark messages read on the service, acknowledge a timed lock, or
 * unlock a vehicle. Leaving the screen refreshes main's unread badge.
 */
package com.zalsalor.connect;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ViewNotificationsTest extends AppTest {
	/**
	 * A second account whose messages include an unlock alert and a service notice.
	 */
	static final String CELL2 = "0832222222", PW2 = "2222";

	/** From main's menu to the messages screen, its list loaded. */
	static viewnotifications open(main m) {
		click(m, "btnmessages");
		viewnotifications v = (viewnotifications) follow();
		until(() -> !rows(v).isEmpty());
		return v;
	}

	static String at(View row, int i) {
		// Throws ClassCastException if child i is not a TextView, so the row layout must keep text
		// views at the read positions.
		return ((TextView) ((ViewGroup) row).getChildAt(i)).getText().toString();
	}

	/** Each row as "STATUS message". */
	static List<String> rows(viewnotifications v) {
		List<String> l = new ArrayList<>();
		for (View r : kids(v, "svcontent"))
			l.add(at(r, 1) + " " + at(r, 3));
		return l;
	}

	static ViewGroup row(viewnotifications v, String message) {
		// Matches on the exact message text. get() throws if no row matches, which fails the test
		// at once.
		return (ViewGroup) kids(v, "svcontent").stream().filter(r -> at(r, 3).equals(message)).findFirst().get();
	}

	static void tap(viewnotifications v, String message) {
		ViewGroup r = row(v, message);
		// The last child is the row's tap target. idle() lets the dialog or activity it opens
		// appear before the caller checks.
		r.getChildAt(r.getChildCount() - 1).performClick();
		idle();
	}

	@Test
	public void rowsAreColouredByReadStateAndSource() throws Exception {
		viewnotifications v = open(loggedIn(CELL2, PW2));
		String unlock = "DEF456WC was unlocked", service = "Service due: call Customer Care on 0800000002";
		assertEquals(List.of("ACTION REQ. " + unlock, "UNREAD " + service), rows(v).subList(0, 2));
		// The action-required unlock row has a light orange background, and the unread service row
		// has white.
		assertEquals(0xFFFFE4C7, ((GradientDrawable) row(v, unlock).getBackground()).getColor().getDefaultColor());
		assertEquals(Color.WHITE, ((GradientDrawable) row(v, service).getBackground()).getColor().getDefaultColor());
		// An unread status is shown in red text.
		assertEquals(Color.RED, ((TextView) row(v, service).getChildAt(1)).getCurrentTextColor());
		assertFalse(view(v, "lblnodata").isShown());
	}

	@Test
	public void theYearSpinnerReloadsThatMonth() throws Exception {
		viewnotifications v = open(loggedIn());
		Spinner y = (Spinner) view(v, "spyearselect");
		// Year index 1 has no messages for the selected month, so the list empties and lblnodata
		// shows. Index 0 brings the rows back.
		y.setSelection(1);
		until(() -> rows(v).isEmpty() && view(v, "lblnodata").isShown());
		y.setSelection(0);
		until(() -> rows(v).contains("ACTION REQ. Timed lock activated on ABC123GP"));
	}

	@Test
	public void okMarksAMessageRead() throws Exception {
		viewnotifications v = open(loggedIn(CELL2, PW2));
		String service = "Service due: call Customer Care on 0800000002";
		tap(v, service);
		assertEquals(service, dialogText());
		answer(null, BUTTON_POSITIVE);
		until(() -> rows(v).contains("READ " + service));
		// Pressing OK records MessageRead=YES for message 88103 on vehicle 2001.
		assertTrue(state().contains("message 88103 vehicle=2001 MessageRead=YES"));
	}

	@Test
	public void aContactNumberInTheTextDialsIt() throws Exception {
		viewnotifications v = open(loggedIn(CELL2, PW2));
		tap(v, "Service due: call Customer Care on 0800000002");
		// The number found in the message text becomes the negative button's label, and pressing
		// it dials that number.
		assertEquals("0800000002", dialog().getButton(BUTTON_NEGATIVE).getText().toString());
		answer(null, BUTTON_NEGATIVE);
		Intent i = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("tel:0800000002", i.getDataString());
		// Dialing from the message also marks it read.
		until(() -> rows(v).contains("READ Service due: call Customer Care on 0800000002"));
	}

	@Test
	public void aTimedLockMessageAsksToAcknowledgeIt() throws Exception {
		viewnotifications v = open(loggedIn());
		tap(v, "Timed lock activated on ABC123GP");
		timedlockacknowledge t = (timedlockacknowledge) follow();
		// The vehicle id is handed over through a static field, so it is checked on the class
		// rather than on the instance.
		assertEquals("1001", timedlockacknowledge._vehicleid);
		assertTrue(dialogText().contains("Toyota Hilux"));
		answer(null, BUTTON_POSITIVE);
		until(() -> "Acknowledged".equals(toast()) && t.isFinishing());
		assertTrue(vehicleState("ABC123GP").contains("TimeLockAcknowledged="));
		// Acknowledging also marks message 88002 read.
		assertTrue(state().contains("message 88002 vehicle=1001 MessageRead=YES"));
	}

	@Test
	public void anUnlockMessageAsksToUnlockTheVehicle() throws Exception {
		viewnotifications v = open(loggedIn());
		tap(v, "XYZ789GP was locked remotely");
		unlockprompt u = (unlockprompt) follow();
		assertEquals("1002", unlockprompt._vehicleid);
		assertTrue(dialogText().contains("VW Polo"));
		answer(null, BUTTON_POSITIVE);
		until(() -> "Vehicle Unlock Acknowledged".equals(toast()) && u.isFinishing());
		assertTrue(vehicleState("XYZ789GP").contains(" LockStatus=Unlocked"));
	}

	@Test
	public void noClosesEitherPromptWithNothingSent() throws Exception {
		viewnotifications v = open(loggedIn());
		tap(v, "Timed lock activated on ABC123GP");
		timedlockacknowledge t = (timedlockacknowledge) follow();
		answer(null, BUTTON_NEGATIVE);
		assertTrue(t.isFinishing());
		tap(v, "XYZ789GP was locked remotely");
		unlockprompt u = (unlockprompt) follow();
		answer(null, BUTTON_NEGATIVE);
		assertTrue(u.isFinishing());
		// Answering no in both prompts sends nothing: no acknowledgement is recorded and the
		// vehicle stays locked.
		assertFalse(state().contains("TimeLockAcknowledged"));
		assertTrue(vehicleState("XYZ789GP").contains(" LockStatus=Locked"));
	}

	@Test
	public void leavingRefreshesMainsBadge() throws Exception {
		main m = loggedIn();
		// Badge starts at 2. Declining the prompt still marks one message read, and after back the
		// badge shows 1.
		until(() -> text(m, "lblmessages").equals("2"));
		viewnotifications v = open(m);
		tap(v, "Timed lock activated on ABC123GP");
		follow();
		answer(null, BUTTON_NEGATIVE);
		until(() -> rows(v).contains("READ Timed lock activated on ABC123GP"));
		click(v, "btnback");
		assertTrue(v.isFinishing());
		until(() -> text(m, "lblmessages").equals("1"));
	}
}
