/*
 * Tests the lock screen reached from main. Each vehicle row can be locked or unlocked after a
 * yes/no dialog. The result shows as a toast, and the reloaded rows mark locked vehicles. rows()
 * turns the scroll view's children into strings so that a list comparison checks both the names
 * and the lock icons.
 */
package com.zalsalor.connect;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class VehicleListTest extends AppTest {
	/**
	 * Seeded state: the first vehicle is unlocked and the second is locked.
	 */
	static final List<String> SEEDED = List.of("ABC123GP Toyota Hilux", "XYZ789GP VW Polo *");

	/** main's lock menu opens the screen with its rows. */
	static vehiclelist open() throws Exception {
		click(loggedIn(), "btnlock");
		vehiclelist v = (vehiclelist) follow();
		until(() -> rows(v).equals(SEEDED));
		return v;
	}

	/** The row texts, " *" after a row with a lock icon. */
	static List<String> rows(vehiclelist v) {
		List<String> l = new ArrayList<>();
		// An ImageView adds " *" to the label just before it, so an icon must always follow its
		// own row's label. Buttons are TextViews too, so they are skipped on purpose.
		for (View r : kids(v, "scvehicles"))
			if (r instanceof ImageView)
				l.set(l.size() - 1, l.get(l.size() - 1) + " *");
			else if (r instanceof TextView t && !(t instanceof Button))
				l.add(t.getText().toString());
		return l;
	}

	@Test
	public void lockAfterConfirmation() throws Exception {
		vehiclelist v = open();
		press(v, "scvehicles", 0);
		assertEquals("Would you like to lock the vehicle: ABC123GP Toyota Hilux?", dialogText());
		answer(null, BUTTON_NEGATIVE);
		press(v, "scvehicles", 0);
		answer(null, BUTTON_POSITIVE);
		// Waits for both the toast and the reloaded rows, since the lock icon appears only after
		// the list is fetched again.
		until(() -> "Vehicle Lock Acknowledged".equals(toast()) && rows(v).equals(List.of("ABC123GP Toyota Hilux *", "XYZ789GP VW Polo *")));
		assertTrue(vehicleState("ABC123GP").contains(" LockStatus=Locked"));
	}

	@Test
	public void unlockAfterConfirmation() throws Exception {
		vehiclelist v = open();
		press(v, "scvehicles", 1);
		assertEquals("Would you like to unlock the vehicle: XYZ789GP VW Polo?", dialogText());
		answer(null, BUTTON_POSITIVE);
		until(() -> "Vehicle Unlock Acknowledged".equals(toast()) && rows(v).equals(List.of("ABC123GP Toyota Hilux", "XYZ789GP VW Polo")));
	}

	@Test
	public void backLeaves() throws Exception {
		vehiclelist v = open();
		back(v);
		assertTrue(v.isFinishing());
	}

	@Test
	public void refusedLockShowsTheFailureAndReturnsToMain() throws Exception {
		vehiclelist v = open();
		// Removing vehicle 1001 from the service first makes the lock request fail.
		service("POST", "/lockingcalls.asmx/RemoveVehicle", "CellNo=" + CELL + "&Password=" + PASSWORD + "&VehicleId=1001");
		press(v, "scvehicles", 0);
		answer(null, BUTTON_POSITIVE);
		until(() -> "Vehicle Lock Failed".equals(toast()));
		// On failure the screen starts main instead of staying on the list.
		assertEquals(main.class.getName(), started());
	}
}
