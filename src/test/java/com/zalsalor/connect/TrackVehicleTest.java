/*
 * Exercises the vehicle tracking screen. It covers the vehicle list with ignition state, the live
 * position and map of a chosen vehicle, and the named points that can be listed, previewed, added,
 * renamed and deleted. open() keeps the activity in the field t, and every other helper and
 * assertion acts on it. Point actions go through the add-point menu or the preview panel's
 * buttons, then through text and confirmation dialogs answered in order. Back steps out of a
 * preview, then out of the vehicle view, and then finishes the activity.
 */
package com.zalsalor.connect;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TrackVehicleTest extends AppTest {
	/**
	 * Set by open(). Tests must call open() or vehicle() before any helper that reads it.
	 */
	trackvehicle t;

	/** main -> menu "track", waits for the vehicle rows (label, icon, separator, button each). */
	ViewGroup open() throws Exception {
		return open(loggedIn(), 2);
	}

	ViewGroup open(main m, int vehicles) {
		click(m, "btntrack");
		t = (trackvehicle) follow();
		ViewGroup rows = panel(t, "scvehicles");
		// Each vehicle adds four children, so 2 vehicles means the wait ends at 8 children.
		until(() -> rows.getChildCount() == 4 * vehicles);
		return rows;
	}

	/** Opens the first vehicle and waits for its position. */
	void vehicle() throws Exception {
		// Child 3 is the first vehicle's button (4*0+3). Its address text is what the wait uses to
		// tell that the position has loaded.
		open().getChildAt(3).performClick();
		until(() -> text(t, "label2").equals("Main Rd, Springfield"));
	}

	/** The points list from the stand-in: the preview's list button, else add-point's "Edit/Delete A Point". */
	List<CharSequence> points() {
		// When a preview panel is open, its own list button is used. Otherwise item 1 of the
		// add-point menu opens the same list.
		if (shown(t, "pnleditdelete"))
			click(t, "btnlistpoints");
		else {
			click(t, "btnaddpoint");
			pick(1);
		}
		// Waits for the list dialog by its title, since another dialog may be showing just before
		// it.
		until(() -> dialog().isShowing() && "Select a Point to Edit/Delete".equals(String.valueOf(shadowOf(dialog()).getTitle())));
		return Arrays.asList(shadowOf(dialog()).getItems());
	}

	/** Add-point button, "Add A Point Here", types the name and presses Ok. */
	void addPoint(String name) {
		click(t, "btnaddpoint");
		pick(0);
		answer(name, BUTTON_POSITIVE);
	}

	/** Previews point i of the list. */
	void preview(int i) {
		points();
		pick(i);
	}

	@Test
	public void vehicleListShowsRowsWithIgnitionAndRefusesDisabled() throws Exception {
		ViewGroup rows = open();
		assertEquals("SELECT A VEHICLE", text(t, "lblheading"));
		// Labels sit at children 0 and 4, which are the first child of each four-child group.
		TextView on = (TextView) rows.getChildAt(0), off = (TextView) rows.getChildAt(4);
		assertEquals("ABC123GP Toyota Hilux", on.getText().toString());
		assertEquals("XYZ789GP VW Polo", off.getText().toString());
		// The enabled vehicle's label is opaque white, and the disabled one's is grey.
		assertEquals(0xFFFFFFFF, on.getCurrentTextColor());
		assertEquals(0xFFB4B4B4, off.getCurrentTextColor());
		assertTrue(shows(rows.getChildAt(1), "ignOn.png") && shows(rows.getChildAt(5), "ignOff.png"));
		// Child 7 is the second vehicle's button (4*1+3). It only toasts and keeps the list panel
		// shown.
		rows.getChildAt(7).performClick();
		idle();
		assertEquals("Basic units to do not have access to this feature", toast());
		assertTrue(shown(t, "pnlback"));
	}

	@Test
	public void choosingAVehicleShowsItsPositionAndLiveMap() throws Exception {
		vehicle();
		assertEquals("ABC123GP Toyota Hilux", text(t, "lblselectedvehicle"));
		assertEquals("Ignition: ON   Speed: 62", text(t, "label1"));
		assertTrue(text(t, "label3").length() > 0);
		assertFalse(shown(t, "pnlback"));
		assertEquals("https://portal.fleet.example/mobimap/BitsShowVehicleLive.aspx?vid=1001&u=0821111111&p=1111", url(t, "wvshowvehicle"));
	}

	@Test
	public void refreshReloadsPositionAndMap() throws Exception {
		vehicle();
		((TextView) view(t, "label2")).setText("");
		click(t, "btnrefresh");
		until(() -> text(t, "label2").equals("Main Rd, Springfield"));
		// A refresh adds "&z=r" after the same vehicle and credential parameters.
		assertTrue(url(t, "wvshowvehicle").endsWith("vid=1001&u=0821111111&p=1111&z=r"));
	}

	@Test
	public void pointsListPreviewsAPoint() throws Exception {
		vehicle();
		assertEquals(Arrays.asList("Head Office", "Depot"), points());
		pick(1);
		assertTrue(shown(t, "pnleditdelete"));
		assertEquals("Depot", text(t, "lblselectedpoint"));
		// The point name is sent as "BASE64" followed by its Base64 text, built here by b64 for
		// comparison.
		assertEquals("https://portal.fleet.example/MobiMap/BitsShowPoint.aspx?lon=28.1122&lat=-26.1500&text=BASE64" + b64("Depot")
				+ "&u=0821111111&p=1111", url(t, "wvpreviewpoint"));
	}

	@Test
	public void pageAddressesCarryAPasswordWithFormCharacters() throws Exception {
		// This account has a single vehicle, so child 3 is its button.
		open(loggedIn(CELL4, PASSWORD4), 1).getChildAt(3).performClick();
		idle();
		// The password contains characters that need escaping in a query. PAGE_CREDENTIALS4 holds
		// the exact tail that the page address must end with.
		assertTrue(url(t, "wvshowvehicle").endsWith("vid=4001" + PAGE_CREDENTIALS4));
		preview(0);
		assertEquals("Beach", text(t, "lblselectedpoint"));
		assertTrue(url(t, "wvpreviewpoint").endsWith(PAGE_CREDENTIALS4));
	}

	@Test
	public void addPointAtVehicleAfterNameAndConfirmation() throws Exception {
		vehicle();
		// A 51-character name is refused with a toast, and no confirmation follows.
		addPoint("x".repeat(51));
		assertEquals("Point name is too long", toast());
		// The "&" is kept as typed in both the confirmation text and the points list.
		addPoint("Gate & Yard");
		assertEquals("Create point 'Gate & Yard' at Vehicle's current position?", dialogText());
		answer(null, BUTTON_POSITIVE);
		until(() -> "Updating...".equals(toast()));
		assertEquals(Arrays.asList("Head Office", "Depot", "Gate & Yard"), points());
	}

	@Test
	public void renamePoint() throws Exception {
		vehicle();
		preview(1);
		click(t, "btneditpoint");
		answer("Yard", BUTTON_POSITIVE);
		assertEquals("Rename point to: Yard?", dialogText());
		answer(null, BUTTON_POSITIVE);
		until(() -> "Point Renamed".equals(toast()));
		assertFalse(shown(t, "pnleditdelete"));
		assertEquals(Arrays.asList("Head Office", "Yard"), points());
		// Closes the list that points() left open, so back acts on the screen instead of the
		// dialog.
		dialog().cancel();
		back(t);
		assertTrue(shown(t, "pnlback"));
	}

	@Test
	public void deletePointAfterConfirmation() throws Exception {
		vehicle();
		preview(1);
		click(t, "btndeletepoint");
		assertEquals("Are you sure you want to delete point: Depot", dialogText());
		answer(null, BUTTON_NEGATIVE);
		assertEquals("Cancelled", toast());
		click(t, "btndeletepoint");
		answer(null, BUTTON_POSITIVE);
		assertFalse(shown(t, "pnleditdelete"));
		until(() -> "Point Removed".equals(toast()));
		assertEquals(Arrays.asList("Head Office"), points());
	}

	@Test
	public void refusedNamesAddNothingAndStayOnTheScreen() throws Exception {
		vehicle();
		addPoint("");
		// An empty name is dropped silently, with no confirmation dialog.
		assertFalse(dialog().isShowing());
		addPoint("Depot");
		answer(null, BUTTON_POSITIVE);
		until(() -> "Point name already in use".equals(toast()));
		// A refused duplicate starts no activity, so the user stays on this screen.
		assertEquals(null, shadowOf(app()).getNextStartedActivity());
		assertEquals(Arrays.asList("Head Office", "Depot"), points());
	}

	@Test
	public void declinedChangesAndCancelledListChangeNothing() throws Exception {
		vehicle();
		addPoint("Gate");
		answer(null, BUTTON_NEGATIVE);
		assertEquals("Cancelled", toast());
		points();
		// Cancelling the list without a pick must not open a preview.
		dialog().cancel();
		idle();
		assertFalse(shown(t, "pnleditdelete"));
		preview(1);
		click(t, "btneditpoint");
		answer("Yard", BUTTON_POSITIVE);
		answer(null, BUTTON_NEGATIVE);
		assertEquals("Cancelled", toast());
		assertEquals(Arrays.asList("Head Office", "Depot"), points());
	}

	@Test
	public void backStepsFromPointToVehicleToList() throws Exception {
		vehicle();
		preview(0);
		// The first back only closes the preview and stays on the vehicle view, with pnlback still
		// hidden.
		back(t);
		assertFalse(shown(t, "pnleditdelete"));
		assertFalse(shown(t, "pnlback"));
		back(t);
		assertTrue(shown(t, "pnlback"));
		back(t);
		assertTrue(t.isFinishing());
	}
}
