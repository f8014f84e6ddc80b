/*
 * Tests the add-vehicle screen through the real app under Robolectric, using the AppTest helpers:
 * registration from a fresh start, missing and refused details, cancel, and removal after
 * confirmation. Each flow checks the dialogs, toasts and fields, then what the web service
 * recorded and the vehicle list that main opens afterwards.
 */
package com.zalsalor.connect;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class AddVehicleTest extends AppTest {
	/**
	 * Kept so that tests can come back to main after the add screen, such as pressing btnlock.
	 */
	main m;

	/** main's menu opens the screen, as a logged-in user. */
	addvehicle open() throws Exception {
		m = loggedIn();
		click(m, "btnaddvehicle");
		return (addvehicle) follow();
	}

	/** Types the two fields and presses btnadd. */
	static void add(addvehicle a, String regNo, String accountNo) {
		((EditText) view(a, "edtregno")).setText(regNo);
		((EditText) view(a, "edtaccountno")).setText(accountNo);
		// click idles the looper, but the web reply comes on another thread, so callers wait for
		// it with until.
		click(a, "btnadd");
	}

	/**
	 * The remove list's items in order, as strings, for comparison with the expected rows.
	 */
	static List<String> removeList(addvehicle a) {
		ListView l = (ListView) view(a, "lvremovevehicles");
		List<String> r = new ArrayList<>();
		for (int i = 0; i < l.getCount(); i++)
			r.add(String.valueOf(l.getItemAtPosition(i)));
		return r;
	}

	static void choose(addvehicle a, int i) {
		((ListView) view(a, "lvremovevehicles")).performItemClick(null, i, i);
		// The item click has a null view and uses i as both position and id; idle runs the handler
		// it triggers.
		idle();
	}

	@Test
	public void afterRegistrationTheAddedVehicleLogsIn() throws Exception {
		// The first number prompt is cancelled; btnAddVehicle then registers the number.
		m = start(main.class, null);
		answer(null, BUTTON_NEGATIVE);
		answer(null, BUTTON_POSITIVE);
		click(m, "btnaddvehicle");
		// The number is typed into the dialog's edit field and confirmed, which starts
		// registration.
		answer("0849999999", BUTTON_POSITIVE);
		assertEquals("Begin by adding a vehicle to your profile.", dialogText());
		answer(null, BUTTON_POSITIVE);
		addvehicle a = (addvehicle) follow();
		assertEquals("ADD A VEHICLE", text(a, "lblheading"));
		assertEquals(View.VISIBLE, view(a, "pnladd").getVisibility());
		add(a, "ABC123GP", "ACC1001");
		until(() -> "Vehicle Added Successfully".equals(toast()));
		// The service records the SMS it would send as "sms <cell> <digits>"; those digits are the
		// new password.
		Matcher c = Pattern.compile("sms 0849999999 (\\d+)").matcher(state());
		assertTrue(c.find());
		// The stored password is the SMS digits in Base64, and main holds the cell number and
		// digits unencoded.
		assertEquals(b64(c.group(1)), cred("Password"));
		assertEquals("0849999999 " + c.group(1), main._username + " " + main._password);
		// A successful add leaves both fields empty.
		assertEquals("", text(a, "edtregno") + text(a, "edtaccountno"));
		// main is still alive behind the add screen; its btnlock starts the vehicle list, which
		// follow builds.
		click(m, "btnlock");
		vehiclelist v = (vehiclelist) follow();
		until(() -> VehicleListTest.rows(v).equals(List.of("ABC123GP Toyota Hilux")));
	}

	@Test
	public void refusedAndMissingDetails() throws Exception {
		addvehicle a = open();
		add(a, "ABC123GP", "");
		// An empty account number stops the request before any web call and shows a titled alert.
		assertEquals("Fields Missing", String.valueOf(shadowOf(dialog()).getTitle()));
		answer(null, BUTTON_POSITIVE);
		add(a, "ABC123GP", "ACC2002");
		until(() -> "Incorrect Details".equals(toast()));
		// A refused add keeps what was typed and leaves the stored credentials as they were.
		assertEquals("ABC123GP", text(a, "edtregno"));
		assertEquals(b64(PASSWORD), cred("Password"));
	}

	@Test
	public void cancelClearsAndCloses() throws Exception {
		addvehicle a = open();
		((EditText) view(a, "edtregno")).setText("ABC");
		click(a, "btncancel");
		assertEquals("", text(a, "edtregno"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void removeAfterConfirmation() throws Exception {
		addvehicle a = open();
		click(a, "remove");
		assertEquals("SELECT A VEHICLE TO REMOVE", text(a, "lblheading"));
		assertTrue(view(a, "lvremovevehicles").isShown() && !view(a, "pnladd").isShown());
		// The list fills from a web reply, so the test waits for it.
		until(() -> removeList(a).equals(List.of("ABC123GP Toyota Hilux", "XYZ789GP VW Polo")));
		choose(a, 1);
		assertEquals("Are you sure you would like to remove the vehicle: XYZ789GP VW Polo?", dialogText());
		// The negative answer removes nothing; the same row is chosen again and this time
		// confirmed.
		answer(null, BUTTON_NEGATIVE);
		choose(a, 1);
		answer(null, BUTTON_POSITIVE);
		// The toast and the shorter list both have to hold together before the test goes on.
		until(() -> "Vehicle Removed".equals(toast()) && removeList(a).equals(List.of("ABC123GP Toyota Hilux")));
		click(m, "btnlock");
		vehiclelist v = (vehiclelist) follow();
		until(() -> VehicleListTest.rows(v).equals(List.of("ABC123GP Toyota Hilux")));
	}
}
