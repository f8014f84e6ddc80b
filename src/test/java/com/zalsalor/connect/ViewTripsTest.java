/*
 * Tests the trips screen. A vehicle list leads to one vehicle's trips for a chosen day. Each trip
 * can be marked private or business and shown on a map page. Named points can be added at a trip's
 * start or end, listed, renamed and deleted. Further panels show work-hours rules and a monthly
 * business/private km report, which can be saved as a PDF in starter's provider folder and opened
 * through a content URI. open() stores the activity in v, and every helper here acts on that
 * field.
 */
package com.zalsalor.connect;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ViewTripsTest extends AppTest {
	/**
	 * Text of the first trip row today: its times and distance.
	 */
	static final String TODAY = "07:30 - 08:05  23.4km";
	/**
	 * The format lbldate uses for the chosen day.
	 */
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
	viewtrips v;

	/** main -> menu "trips": the n vehicle rows (label, separator, button each). */
	void open(main m, int n) {
		click(m, "btntrips");
		v = (viewtrips) follow();
		// Each vehicle adds three children, so 2 vehicles means the wait ends at 6.
		until(() -> panel(v, "scvehicles").getChildCount() == 3 * n);
	}

	/** Opens the enabled vehicle: today's trips. */
	void vehicle(main m) {
		open(m, 2);
		tap(v, "scvehicles", 0, 0);
		// Today has two trips of three rows each (times, type, end point), so 6 rows means the
		// list has loaded.
		until(() -> rows(v, "sctrips").size() == 6);
	}

	void vehicle() throws Exception {
		vehicle(loggedIn());
	}

	/** The add-point button's "Add A Point At Start/End" (0 start, 1 end), named. */
	void addPoint(int where, String name) {
		click(v, "btnaddpoint");
		pick(0);
		// The first pick opens the add entry and the second picks start (0) or end (1). The name
		// is then typed and OK is pressed.
		pick(where);
		answer(name, BUTTON_POSITIVE);
	}

	/** The add-point button's "Edit/Delete A Point": the points of the stand-in. */
	List<CharSequence> points() {
		click(v, "btnaddpoint");
		pick(1);
		// Waits for the list dialog by its title, since the add-point menu dialog is showing just
		// before it.
		until(() -> "Select a Point to Edit/Delete".equals(String.valueOf(shadowOf(dialog()).getTitle())));
		return Arrays.asList(shadowOf(dialog()).getItems());
	}

	@Test
	public void vehiclesOnlyEnabledOnesOpen() throws Exception {
		open(loggedIn(), 2);
		assertEquals(List.of("ABC123GP Toyota Hilux", "XYZ789GP VW Polo"), rows(v, "scvehicles"));
		tap(v, "scvehicles", 1, 0);
		assertEquals("Basic units to do not have access to this feature", toast());
		assertFalse(shown(v, "pnltrips"));
		tap(v, "scvehicles", 0, 0);
		assertTrue(shown(v, "pnltrips"));
		// Opening a vehicle starts on today's date.
		assertEquals(LocalDate.now().format(DAY), text(v, "lbldate"));
	}

	@Test
	public void tripsOfAChosenDay() throws Exception {
		vehicle();
		assertEquals(List.of(TODAY, "Business", "Head Office", "12:10 - 12:40  11km", "Private", "Depot"), rows(v, "sctrips"));
		// 33 days back has one trip (3 rows). A year before that shows lblerror and hides the
		// trips list.
		LocalDate d = LocalDate.now().minusDays(33);
		date(v, d);
		until(() -> rows(v, "sctrips").size() == 3);
		assertEquals(List.of("09:00 - 10:10  64km", "Business", "Pretoria"), rows(v, "sctrips"));
		assertEquals(d.format(DAY), text(v, "lbldate"));
		date(v, d.minusYears(1));
		until(() -> shown(v, "lblerror"));
		assertFalse(shown(v, "sctrips"));
	}

	@Test
	public void showTrip() throws Exception {
		vehicle();
		tap(v, "sctrips", 0, 0);
		assertFalse(shown(v, "pnltrips"));
		// The shown trip's heading repeats its row text, and label2 gives the end point.
		assertEquals("Trip: " + TODAY, text(v, "label1"));
		assertEquals("Ending Head Office", text(v, "label2"));
		assertEquals("https://logins.fleetlog.example/mobimap/BitsShowTrip.aspx?tid=90001&u=0821111111&p=1111", url(v, "wvtrips"));
	}

	@Test
	public void tripAddressCarriesAPasswordWithFormCharacters() throws Exception {
		open(loggedIn(CELL4, PASSWORD4), 1);
		tap(v, "scvehicles", 0, 0);
		until(() -> rows(v, "sctrips").size() == 3);
		tap(v, "sctrips", 0, 0);
		// The escaped password tail in PAGE_CREDENTIALS4 must end the trip page address too.
		assertTrue(url(v, "wvtrips").endsWith("tid=94001" + PAGE_CREDENTIALS4));
	}

	@Test
	public void tripSetPrivateOrBusinessAfterConfirmation() throws Exception {
		vehicle();
		// Child 1 of a trip row toggles its type. Trip 0 is Business, so the dialog offers
		// Private.
		tap(v, "sctrips", 0, 1);
		assertEquals("Are you sure you would like to set this as a Private trip?", dialogText());
		answer(null, BUTTON_NEGATIVE);
		assertEquals("Cancelled", toast());
		tap(v, "sctrips", 0, 1);
		answer(null, BUTTON_POSITIVE);
		// Row 1 is trip 0's type and row 4 is trip 1's, because each trip takes three rows.
		until(() -> rows(v, "sctrips").get(1).equals("Private"));
		assertEquals("Set As Private Trip", toast());
		tap(v, "sctrips", 1, 1);
		assertEquals("Are you sure you would like to set this as a Business trip?", dialogText());
		answer(null, BUTTON_POSITIVE);
		until(() -> rows(v, "sctrips").get(4).equals("Business"));
	}

	@Test
	public void pointAtTripStartAndEnd() throws Exception {
		vehicle();
		tap(v, "sctrips", 0, 0);
		for (int end = 0; end < 2; end++) {
			// Keeps the current first row, so the wait below passes only once the list has been
			// rebuilt after the point is added.
			View first = panel(v, "sctrips").getChildAt(0);
			addPoint(end, end == 0 ? "Gate" : "Office Park");
			assertEquals(end == 0 ? "Create point 'Gate' at Vehicle's start position?"
					: "Create point 'Office Park' at Vehicle's end position?", dialogText());
			answer(null, BUTTON_POSITIVE);
			until(() -> panel(v, "sctrips").getChildAt(0) != first);
		}
		// Both new points are added after the existing two, in the order created.
		assertEquals(List.of("Head Office", "Depot", "Gate", "Office Park"), points());
		pick(2);
		// Point 2 is the start point "Gate", previewed at the trip's start coordinates with its
		// name encoded in the text parameter.
		assertEquals("https://logins.fleetlog.example/MobiMap/BitsShowPoint.aspx?lon=28.0567&lat=-26.1076&text=BASE64R2F0ZQ==&u=0821111111&p=1111",
				url(v, "wvpreviewpoint"));
	}

	@Test
	public void pointNameTooLongOrInUse() throws Exception {
		vehicle();
		tap(v, "sctrips", 0, 0);
		// A 51-character name is refused before any confirmation. A duplicate name passes the
		// dialog and is then refused, and neither adds a point.
		addPoint(0, "x".repeat(51));
		assertEquals("Point name is too long", toast());
		addPoint(1, "Depot");
		answer(null, BUTTON_POSITIVE);
		until(() -> "Point name already in use".equals(toast()));
		assertEquals(List.of("Head Office", "Depot"), points());
	}

	@Test
	public void pointsListRenameAndDelete() throws Exception {
		vehicle();
		tap(v, "sctrips", 0, 0);
		assertEquals(List.of("Head Office", "Depot"), points());
		pick(1);
		assertTrue(shown(v, "pnleditdelete"));
		assertEquals("Depot", text(v, "lblselectedpoint"));
		assertEquals("https://logins.fleetlog.example/MobiMap/BitsShowPoint.aspx?lon=28.1122&lat=-26.1500&text=BASE64RGVwb3Q=&u=0821111111&p=1111",
				url(v, "wvpreviewpoint"));
		click(v, "btneditpoint");
		answer("Yard", BUTTON_POSITIVE);
		assertEquals("Rename point to: Yard?", dialogText());
		answer(null, BUTTON_POSITIVE);
		until(() -> "Point Renamed".equals(toast()));
		assertFalse(shown(v, "pnleditdelete"));
		assertEquals(List.of("Head Office", "Yard"), points());
		// Pick 1 is now the renamed point, so the delete dialog names it.
		pick(1);
		click(v, "btndeletepoint");
		assertEquals("Are you sure you want to delete point: Yard", dialogText());
		answer(null, BUTTON_POSITIVE);
		until(() -> "Point Removed".equals(toast()));
		assertEquals(List.of("Head Office"), points());
	}

	@Test
	public void workHoursAndANewRule() throws Exception {
		vehicle();
		click(v, "btnworkhours");
		until(() -> rows(v, "schours").size() == 6);
		assertEquals(List.of("Weekdays", "07:30", "17:00", "Saturdays", "08:00", "12:00"), rows(v, "schours"));
		// Child 3 opens the Weekdays rule for editing, as the lbldays and lblstarte checks
		// confirm.
		panel(v, "schours").getChildAt(3).performClick();
		idle();
		assertEquals("Weekdays", text(v, "lbldays"));
		assertEquals("07:30", text(v, "lblstarte"));
		time(v, "lblstarte", 6, 15);
		time(v, "lblende", 16, 45);
		assertEquals("06:15", text(v, "lblstarte"));
		click(v, "btnsave");
		// The save is seen as done when the weekday start row reads 06:15. The end becomes 16:45
		// and Saturdays are unchanged.
		until(() -> rows(v, "schours").get(1).equals("06:15"));
		assertEquals(List.of("Weekdays", "06:15", "16:45", "Saturdays", "08:00", "12:00"), rows(v, "schours"));
	}

	@Test
	public void noWorkHoursShowsTheDefaults() throws Exception {
		// The second account has three vehicles. Vehicle 0 has work hours and vehicle 2 has none.
		open(loggedIn("0832222222", "2222"), 3);
		tap(v, "scvehicles", 0, 0);
		click(v, "btnworkhours");
		until(() -> rows(v, "schours").size() == 6);
		// The first back closes the hours and the second leaves the trips, returning to the
		// vehicle list.
		back(v);
		back(v);
		assertTrue(shown(v, "scvehicles"));
		tap(v, "scvehicles", 2, 0);
		click(v, "btnworkhours");
		until(() -> "No Work Hours setup for this Vehicle. Using default values.".equals(toast()));
		// With no rules, weekdays default to 08:00 to 17:00 and Saturdays are left unset.
		assertEquals(List.of("Weekdays", "08:00", "17:00", "Saturdays", "__:__", "__:__"), rows(v, "schours"));
	}

	@Test
	public void businessPrivateKmOfAMonth() throws Exception {
		vehicle();
		click(v, "btntaxreport");
		until(() -> rows(v, "sctaxsummary").size() == 7);
		LocalDate d = LocalDate.now().minusMonths(3);
		Spinner year = (Spinner) view(v, "spyear"), month = (Spinner) view(v, "spmonth");
		// Three months back can fall in the previous year; in February, for example, it is
		// November. Then year index 1 is chosen first, and the month index is 0-based (November is
		// 10).
		if (d.getYear() != LocalDate.now().getYear()) {
			year.setSelection(1);
			idle();
		}
		month.setSelection(d.getMonthValue() - 1);
		until(() -> rows(v, "sctaxsummary").contains("1105"));
		// Business 1105 plus private 220 gives the total of 1325.
		assertEquals(List.of("Summary for " + month.getSelectedItem() + ", " + d.getYear(), "Business km:", "Private km:", "1105", "220",
				"TOTAL:", "1325"), rows(v, "sctaxsummary"));
	}

	@Test
	public void taxReportPdfOpensThroughTheProvider() throws Exception {
		main m = loggedIn();
		services();
		// Granted so that the report can be written to storage.
		shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		vehicle(m);
		click(v, "btntaxreport");
		until(() -> rows(v, "sctaxsummary").size() == 7);
		((Spinner) view(v, "spyear")).setSelection(1);
		until(() -> !shown(v, "lbltaxwaitmessage"));
		back(v);
		click(v, "btntaxreport");
		until(() -> rows(v, "sctaxsummary").size() == 7);
		click(v, "btngeneratepdf");
		assertEquals("Downloading File...", toast());
		until(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent i = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/pdf", i.getType());
		// The viewer needs this flag to read from the content URI.
		assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		String name = "Tax Report (ABC123GP Toyota Hilux) - " + ((Spinner) view(v, "spmonth")).getSelectedItem() + " "
				+ LocalDate.now().getYear() + ".pdf";
		// The file name is encoded as the path segment under the app's provider authority.
		assertEquals("content://com.zalsalor.connect.provider/" + Uri.encode(name), i.getData().toString());
		byte[] pdf = Files.readAllBytes(new File(starter._provider._sharedfolder, name).toPath());
		// ISO-8859-1 maps each byte to one character, so PDF text operators can be searched
		// without decoding errors.
		String content = new String(pdf, StandardCharsets.ISO_8859_1);
		assertTrue(content.contains("(ABC123GP Toyota Hilux) Tj"));
		assertTrue(content.contains("(Tax logbook " + LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM")) + ")"));
		try (java.io.InputStream in = app().getContentResolver().openInputStream(i.getData())) {
			// The bytes served through the content resolver must equal the file in the shared
			// folder.
			assertArrayEquals(pdf, in.readAllBytes());
		}
		// Removing vehicle 1001 makes the next report request fail, which shows a toast and starts
		// main.
		service("POST", "/mobimap/lockingcalls.asmx/RemoveVehicle", "CellNo=" + CELL + "&Password=" + PASSWORD + "&VehicleId=1001");
		click(v, "btngeneratepdf");
		until(() -> "Failed To Retrieve Tax Report".equals(toast()));
		assertEquals(main.class.getName(), started());
	}
}
