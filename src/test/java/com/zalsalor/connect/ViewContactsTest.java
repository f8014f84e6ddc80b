/*
 * Tests the emergency contacts screen. It is opened from main's label, lists the account's
 * vehicles, and switches to one vehicle's contacts when a row is tapped. The heading and the
 * visibility of the two scroll views show which stage is current. Back steps from the contacts to
 * the vehicles and then finishes. A contact tap starts a dial intent with the number from the
 * contact's second line.
 */
package com.zalsalor.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ViewContactsTest extends AppTest {
	/**
	 * Each contact row is "name (relation)" and the number, separated by a newline.
	 */
	static final List<String> VEHICLES = List.of("ABC123GP Toyota Hilux", "XYZ789GP VW Polo"),
			CONTACTS = List.of("Jane Doe (Spouse)\n0820000001", "John Roe (Brother)\n0820000002");

	/** From main's menu (the label) to the contacts screen, its vehicles loaded. */
	static viewcontacts open() throws Exception {
		click(loggedIn(), "lblcontacts");
		viewcontacts c = (viewcontacts) follow();
		until(() -> !rows(c, "scvehicles").isEmpty());
		return c;
	}

	static void contacts(viewcontacts c) {
		// Taps child 0 of vehicle row 0, which has two contacts.
		tap(c, "scvehicles", 0, 0);
		until(() -> shown(c, "sccontacts"));
	}

	@Test
	public void vehicles() throws Exception {
		viewcontacts c = open();
		assertEquals(VEHICLES, rows(c, "scvehicles"));
		assertTrue(shown(c, "scvehicles") && !shown(c, "sccontacts"));
		assertEquals("SELECT A VEHICLE", text(c, "lblheading"));
	}

	@Test
	public void vehicleContacts() throws Exception {
		viewcontacts c = open();
		contacts(c);
		assertEquals(CONTACTS, rows(c, "sccontacts"));
		assertTrue(!shown(c, "scvehicles"));
		assertEquals("EMERGENCY CONTACTS", text(c, "lblheading"));
	}

	/** No contacts: the module says so on its first list, the screen on a later one; the vehicles stay. */
	@Test
	public void noContacts() throws Exception {
		viewcontacts c = open();
		// Vehicle 1 has no contacts, so the toast shows and the vehicle list stays.
		tap(c, "scvehicles", 1, 0);
		until(() -> "No Contacts".equals(toast()));
		assertTrue(shown(c, "scvehicles") && !shown(c, "sccontacts"));
		contacts(c);
		back(c);
		// Clears the earlier toast, so the second wait can only pass on a new "No Contacts".
		ShadowToast.reset();
		tap(c, "scvehicles", 1, 0);
		until(() -> "No Contacts".equals(toast()));
		assertTrue(shown(c, "scvehicles") && !shown(c, "sccontacts"));
	}

	@Test
	public void contactDials() throws Exception {
		viewcontacts c = open();
		contacts(c);
		tap(c, "sccontacts", 1, 0);
		Intent in = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		// The dial URI uses the number from the second line of row 1.
		assertEquals("tel:0820000002", in.getDataString());
	}

	@Test
	public void backToVehicles() throws Exception {
		viewcontacts c = open();
		contacts(c);
		back(c);
		assertTrue(shown(c, "scvehicles") && !shown(c, "sccontacts"));
		assertEquals("SELECT A VEHICLE", text(c, "lblheading"));
		back(c);
		assertTrue(c.isFinishing());
	}
}
