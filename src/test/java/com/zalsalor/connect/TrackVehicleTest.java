package com.zalsalor.connect;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TrackVehicleTest extends AppTest {
	trackvehicle t;

	/** main -> menu "track", waits for the vehicle rows (label, icon, separator, button each). */
	ViewGroup open() throws Exception {
		main m = loggedIn();
		click(m, "btntrack");
		t = (trackvehicle) follow();
		ViewGroup rows = (ViewGroup) ((ViewGroup) view(t, "scvehicles")).getChildAt(0);
		until(() -> rows.getChildCount() == 8);
		return rows;
	}

	/** Opens the first vehicle and waits for its position. */
	void vehicle() throws Exception {
		open().getChildAt(3).performClick();
		until(() -> text("label2").equals("Main Rd, Springfield"));
	}

	String text(String id) {
		return ((TextView) view(t, id)).getText().toString();
	}

	boolean shown(String id) {
		return view(t, id).getVisibility() == View.VISIBLE;
	}

	String url(String id) {
		return shadowOf((WebView) view(t, id)).getLastLoadedUrl();
	}

	/** The points list from the stand-in: the preview's list button, else add-point's "Edit/Delete A Point". */
	List<CharSequence> points() {
		if (shown("pnleditdelete"))
			click(t, "btnlistpoints");
		else {
			click(t, "btnaddpoint");
			shadowOf(dialog()).clickOnItem(1);
		}
		until(() -> dialog().isShowing() && "Select a Point to Edit/Delete".equals(String.valueOf(shadowOf(dialog()).getTitle())));
		return Arrays.asList(shadowOf(dialog()).getItems());
	}

	/** Add-point button, "Add A Point Here", types the name and presses Ok. */
	void addPoint(String name) {
		click(t, "btnaddpoint");
		shadowOf(dialog()).clickOnItem(0);
		idle();
		answer(name, BUTTON_POSITIVE);
	}

	/** Previews point i of the list. */
	void preview(int i) {
		points();
		shadowOf(dialog()).clickOnItem(i);
		idle();
	}

	Bitmap asset(String f) throws Exception {
		return BitmapFactory.decodeStream(app().getAssets().open(f));
	}

	@Test
	public void vehicleListShowsRowsWithIgnitionAndRefusesDisabled() throws Exception {
		ViewGroup rows = open();
		assertEquals("SELECT A VEHICLE", text("lblheading"));
		TextView on = (TextView) rows.getChildAt(0), off = (TextView) rows.getChildAt(4);
		assertEquals("ABC123GP Toyota Hilux", on.getText().toString());
		assertEquals("XYZ789GP VW Polo", off.getText().toString());
		assertEquals(0xFFFFFFFF, on.getCurrentTextColor());
		assertEquals(0xFFB4B4B4, off.getCurrentTextColor());
		assertTrue(((BitmapDrawable) rows.getChildAt(1).getBackground()).getBitmap().sameAs(asset("ignOn.png")));
		assertTrue(((BitmapDrawable) rows.getChildAt(5).getBackground()).getBitmap().sameAs(asset("ignOff.png")));
		rows.getChildAt(7).performClick();
		idle();
		assertEquals("Basic units to do not have access to this feature", toast());
		assertTrue(shown("pnlback"));
	}

	@Test
	public void choosingAVehicleShowsItsPositionAndLiveMap() throws Exception {
		vehicle();
		assertEquals("ABC123GP Toyota Hilux", text("lblselectedvehicle"));
		assertEquals("Ignition: ON   Speed: 62", text("label1"));
		assertTrue(text("label3").length() > 0);
		assertFalse(shown("pnlback"));
		assertEquals("https://portal.fleet.example/mobimap/BitsShowVehicleLive.aspx?vid=1001&u=0821111111&p=1111", url("wvshowvehicle"));
	}

	@Test
	public void refreshReloadsPositionAndMap() throws Exception {
		vehicle();
		((TextView) view(t, "label2")).setText("");
		click(t, "btnrefresh");
		until(() -> text("label2").equals("Main Rd, Springfield"));
		assertTrue(url("wvshowvehicle").endsWith("vid=1001&u=0821111111&p=1111&z=r"));
	}

	@Test
	public void pointsListPreviewsAPoint() throws Exception {
		vehicle();
		assertEquals(Arrays.asList("Head Office", "Depot"), points());
		shadowOf(dialog()).clickOnItem(1);
		idle();
		assertTrue(shown("pnleditdelete"));
		assertEquals("Depot", text("lblselectedpoint"));
		assertEquals("https://portal.fleet.example/MobiMap/BitsShowPoint.aspx?lon=28.1122&lat=-26.1500&text=BASE64" + b64("Depot")
				+ "&u=0821111111&p=1111", url("wvpreviewpoint"));
	}

	@Test
	public void addPointAtVehicleAfterNameAndConfirmation() throws Exception {
		vehicle();
		addPoint("x".repeat(51));
		assertEquals("Point name is too long", toast());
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
		assertEquals(Arrays.asList("Head Office", "Yard"), points());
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
		assertFalse(shown("pnleditdelete"));
		until(() -> "Point Removed".equals(toast()));
		assertEquals(Arrays.asList("Head Office"), points());
	}

	@Test
	public void refusedNamesAddNothingAndStayOnTheScreen() throws Exception {
		vehicle();
		addPoint("");
		assertFalse(dialog().isShowing());
		addPoint("Depot");
		answer(null, BUTTON_POSITIVE);
		until(() -> "Point name already in use".equals(toast()));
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
		dialog().cancel();
		idle();
		assertFalse(shown("pnleditdelete"));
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
		back(t);
		assertFalse(shown("pnleditdelete"));
		assertFalse(shown("pnlback"));
		back(t);
		assertTrue(shown("pnlback"));
		back(t);
		assertTrue(t.isFinishing());
	}
}
