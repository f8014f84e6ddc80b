/*
 * Drives the follow-me screen from main's menu through its vehicle list, saved destinations,
 * past-destination list, map preview and trip monitoring, and checks both the views and the
 * vehicle state the service records. The static helpers chain together: destinations builds on
 * open, and pastList continues from there. Each helper waits for the row count the next step
 * needs, so a tap never lands on a list that is still loading. The expected rows come from the
 * default login's data: two vehicles with only the first enabled, two saved destinations and two
 * past ones.
 */
package com.zalsalor.connect;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class FollowMeTest extends AppTest {
	/** From main's menu to the follow-me screen, its vehicle list loaded. */
	static followme open(main m) {
		click(m, "btnfollowme");
		followme f = (followme) follow();
		// The vehicle list fills from a service call after the screen starts, so returning early
		// would hand callers an empty list.
		until(() -> !rows(f, "scvehicles").isEmpty());
		return f;
	}

	/** The first vehicle's destinations. */
	static followme destinations() throws Exception {
		followme f = open(loggedIn());
		tap(f, "scvehicles", 0, 0);
		// Waits for exactly the two saved destinations the first default vehicle has, so callers
		// can tap either row by index.
		until(() -> rows(f, "scdestinations").size() == 2);
		return f;
	}

	/**
	 * The size argument is the number of past destinations the account has. The add button opens
	 * that past list; it does not add anything by itself.
	 */
	static void pastList(followme f, int size) {
		click(f, "btnadddestination");
		until(() -> rows(f, "scadddestinations").size() == size);
	}

	@Test
	public void vehiclesOnlyEnabledOpen() throws Exception {
		followme f = open(loggedIn());
		assertEquals(List.of("ABC123GP Toyota Hilux", "XYZ789GP VW Polo"), rows(f, "scvehicles"));
		// The second vehicle is not enabled. Tapping it only raises a toast, and the screen stays
		// on the vehicle list.
		tap(f, "scvehicles", 1, 0);
		assertEquals("Basic units to do not have access to this feature", toast());
		assertTrue(!shown(f, "pnlmydestinations") && shown(f, "scvehicles"));
	}

	@Test
	public void myDestinations() throws Exception {
		followme f = destinations();
		assertEquals(List.of("Home", "Office"), rows(f, "scdestinations"));
		assertTrue(shown(f, "pnlmydestinations") && !shown(f, "scvehicles"));
		assertTrue(text(f, "lblmessage").startsWith("Select a detination below"));
	}

	@Test
	public void previewShowsThePointOnTheMap() throws Exception {
		followme f = destinations();
		pastList(f, 2);
		assertEquals(List.of("Airport", "Stadium"), rows(f, "scadddestinations"));
		// Column 0 of a row is its main action and column 1 its secondary one. In the past list,
		// column 1 opens the map preview.
		tap(f, "scadddestinations", 0, 1);
		// The preview address carries the point's coordinates, its label in encoded form, and the
		// logged-in cell number and password as u and p.
		assertEquals("https://logins.tracker.example/MobiMap/BitsShowPoint.aspx?lon=28.2460&lat=-26.1367&text=BASE64QWlycG9ydA==&u=0821111111&p=1111",
				url(f, "wvviewdestination"));
		assertEquals("Airport", text(f, "lblselecteddestination"));
		assertTrue(shown(f, "pnlviewdestination"));
		click(f, "btnbacktodestinations");
		assertTrue(!shown(f, "pnlviewdestination"));
	}

	@Test
	public void previewAddressCarriesAPasswordWithFormCharacters() throws Exception {
		followme f = open(loggedIn(CELL4, PASSWORD4));
		tap(f, "scvehicles", 0, 0);
		pastList(f, 1);
		tap(f, "scadddestinations", 0, 1);
		// The expected tail is held in PAGE_CREDENTIALS4, so the test checks how the password's
		// form characters are written into the query.
		assertTrue(url(f, "wvviewdestination").endsWith(PAGE_CREDENTIALS4));
	}

	@Test
	public void addDestinationUpToThree() throws Exception {
		followme f = destinations();
		pastList(f, 2);
		tap(f, "scadddestinations", 1, 0);
		assertEquals("Please enter a name for this destination:", dialogText());
		// A 51-character name is refused with a toast and nothing is added. The row is tapped
		// again because the name dialog has closed.
		answer("x".repeat(51), BUTTON_POSITIVE);
		assertEquals("Destination name is too long", toast());
		tap(f, "scadddestinations", 1, 0);
		answer("Gym & Spa", BUTTON_POSITIVE);
		assertEquals("Are you sure you would like to add the destination: Gym & Spa?", dialogText());
		// A second confirmation dialog follows the name; only its positive answer sends the new
		// destination.
		answer(null, BUTTON_POSITIVE);
		until(() -> rows(f, "scdestinations").size() == 3);
		assertEquals(List.of("Home", "Office", "Gym & Spa"), rows(f, "scdestinations"));
		// At three saved destinations the message changes. The add button then refuses with a
		// toast instead of opening the past list.
		assertTrue(text(f, "lblmessage").startsWith("You may only have 3 saved destinations."));
		click(f, "btnadddestination");
		assertEquals("Please remove a destination before adding a new one.", toast());
	}

	@Test
	public void removeDestinationAfterConfirmation() throws Exception {
		followme f = destinations();
		tap(f, "scdestinations", 0, 1);
		assertEquals("Are you sure you would like to remove the destination: Home?", dialogText());
		// The negative answer cancels with a toast and leaves both rows, so the same row is tapped
		// again for the real removal.
		answer(null, BUTTON_NEGATIVE);
		assertEquals("Cancelled", toast());
		tap(f, "scdestinations", 0, 1);
		answer(null, BUTTON_POSITIVE);
		until(() -> rows(f, "scdestinations").size() == 1);
		assertEquals(List.of("Office"), rows(f, "scdestinations"));
	}

	@Test
	public void pastDestinationsAndNoneOnRecord() throws Exception {
		// A second account: its third vehicle has neither saved nor past destinations, and its
		// first has one of each.
		followme f = open(loggedIn("0832222222", "2222"));
		tap(f, "scvehicles", 2, 0);
		until(() -> text(f, "lblmessage").startsWith("You have no added destinations."));
		click(f, "btnadddestination");
		// The first visit and the later visit to the same vehicle give different toast wording,
		// and the test pins both.
		until(() -> "You have no past destinations".equals(toast()));
		back(f);
		tap(f, "scvehicles", 0, 0);
		until(() -> rows(f, "scdestinations").size() == 1);
		pastList(f, 1);
		assertEquals(List.of("Sea Point"), rows(f, "scadddestinations"));
		// Two backs step out from the past list to the destinations panel, then to the vehicle
		// list.
		back(f);
		back(f);
		assertTrue(shown(f, "scvehicles") && !shown(f, "pnladddestination"));
		tap(f, "scvehicles", 2, 0);
		until(() -> text(f, "lblmessage").startsWith("You have no added destinations."));
		click(f, "btnadddestination");
		until(() -> "You have no past destinations on record".equals(toast()));
		assertTrue(!shown(f, "pnladddestination"));
	}

	@Test
	public void aFailedCallReturnsToMain() throws Exception {
		followme f = destinations();
		// After down(), the next service call fails. The screen shows a toast and starts main.
		down();
		click(f, "btnadddestination");
		until(() -> "Failed".equals(toast()));
		assertEquals(main.class.getName(), started());
	}

	@Test
	public void followATripAndCancelIt() throws Exception {
		followme f = destinations();
		tap(f, "scdestinations", 1, 0);
		assertEquals("Would you like us to monitor your trip to this location?", dialogText());
		answer(null, BUTTON_POSITIVE);
		// Confirming the trip returns to the vehicle list with an icon on the vehicle. The service
		// records the trip as in progress at location 302.
		until(() -> icons(f, "scvehicles") > 0 && shown(f, "scvehicles"));
		assertTrue(vehicleState("ABC123GP").contains("FollowMeStatus=InProgress FollowMeLocation=302"));
		// A vehicle already on a trip offers cancellation instead of opening its destinations.
		tap(f, "scvehicles", 0, 0);
		assertEquals("You are currently on a trip! Would you like to cancel it?", dialogText());
		answer(null, BUTTON_NEGATIVE);
		assertEquals("Resuming", toast());
		tap(f, "scvehicles", 0, 0);
		answer(null, BUTTON_POSITIVE);
		// Waits for both no icons and a non-empty list, because the list reloads after cancelling.
		until(() -> icons(f, "scvehicles") == 0 && !rows(f, "scvehicles").isEmpty());
		assertTrue(vehicleState("ABC123GP").endsWith("FollowMeStatus=Idle"));
	}
}
