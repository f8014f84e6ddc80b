/*
 * Drives the violations screen under Robolectric, from the main screen's button through the
 * vehicle list to one vehicle's monthly list, daily tab, six-month chart and legend, query dialogs
 * and map page. open sets the field v, and every other helper and test step reads it, so each test
 * opens the screen first. vehicle() then picks the first vehicle and waits until both the month
 * list and today's list are filled. Expected rows and chart counts are worked out from the seeded
 * DAY and TYPE tables relative to today's date, not from fixed dates.
 */
package com.zalsalor.connect;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class ViolationsTest extends AppTest {
	/** Vehicle 1001's seeded violations: days from today and type (Harsh braking, Night driving, Speeding). */
	static final int[] DAY = { 0, 0, -1, -6, -34, -40, -66, -96, -127, -150, -172 };
	/**
	 * Letter i of TYPE is the type of DAY[i], and its position in TYPES is that type's column in
	 * the chart and colour tables: 'H' 0, 'N' 1, 'S' 2. For example, DAY[0] and DAY[1] are today's
	 * Speeding and Harsh Braking rows, and DAY[2] is yesterday's lone Speeding row.
	 */
	static final String TYPE = "SHSNSHSNSHS", TYPES = "HNS";
	/**
	 * The format of the daily heading and of the date that starts each monthly row.
	 */
	static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy/MM/dd");
	/**
	 * Set by open; null until then.
	 */
	violations v;

	/** main -> menu "violations": the vehicle rows (label, separator, button each). */
	ViewGroup open() throws Exception {
		// The default login has two vehicles.
		return open(loggedIn(), 2);
	}

	/**
	 * Each vehicle adds three children to the panel, so the wait is for 3 * vehicles, e.g. 6 for
	 * two. Vehicle n's button, counting from 0, is child 3n + 2, which is why tests click children
	 * 2, 5 and 8.
	 */
	ViewGroup open(main m, int vehicles) {
		click(m, "btnviolations");
		v = (violations) follow();
		ViewGroup rows = panel(v, "scvehicles");
		until(() -> rows.getChildCount() == 3 * vehicles);
		return rows;
	}

	/** Opens the enabled vehicle and waits for this month's summary, list and today's violations. */
	void vehicle() throws Exception {
		// Child 2 is the first vehicle's button, the enabled vehicle in
		// vehicleListOpensEnabledVehiclesOnly.
		open().getChildAt(2).performClick();
		// Both lists are awaited because tests read either one straight after this returns.
		until(() -> panel(v, "scviolations").getChildCount() > 0 && panel(v, "scdaily").getChildCount() > 0);
	}

	/** The daily tab, once it has reloaded the day. */
	void daily() {
		click(v, "btndaily");
		// Waits for the download flag to clear rather than for rows, so a day without violations
		// also ends the wait; the flag is read through the static mostCurrent, not through v.
		until(() -> !violations.mostCurrent._webcalls._violationvehicledaydownloadinprogress);
	}

	/** A row's buttons in order: map, query. */
	List<Button> buttons(String sc) {
		// Buttons come in the depth-first order of all, so row i's map button is at index 2i and
		// its query button at 2i + 1.
		List<Button> l = new ArrayList<>();
		for (View b : all(panel(v, sc)))
			if (b instanceof Button)
				l.add((Button) b);
		return l;
	}

	static List<View> all(View r) {
		// Pre-order: the root first, then each child's subtree in child order.
		List<View> l = new ArrayList<>(List.of(r));
		if (r instanceof ViewGroup g)
			for (int i = 0; i < g.getChildCount(); i++)
				l.addAll(all(g.getChildAt(i)));
		return l;
	}

	static List<String> texts(View r) {
		List<String> l = new ArrayList<>();
		for (View t : all(r))
			if (t instanceof TextView && !(t instanceof Button))
				l.add(((TextView) t).getText().toString());
		return l;
	}

	Spinner spinner(String id) {
		return (Spinner) view(v, id);
	}

	/** Whether a query button shows the in-progress image. */
	static boolean inProgress(Button b) {
		// Takes the drawable for the state-list entry at index 1 and compares its pixels with the
		// asset. A background that is not a StateListDrawable holding a BitmapDrawable there makes
		// the casts throw.
		return ((BitmapDrawable) ((StateListDrawable) b.getBackground()).getStateDrawable(1)).getBitmap().sameAs(asset("queryInProgress.png"));
	}

	static boolean near(int a, int b) {
		// Compares the four 8-bit channels of two ARGB colours, shifting by 0, 8, 16 and 24; each
		// may differ by at most 2. For example, 0xE63859FF and 0xE63A59FE differ by 1, 0, 2 and 0
		// per channel, so they count as near.
		for (int s = 0; s < 32; s += 8)
			if (Math.abs((a >> s & 255) - (b >> s & 255)) > 2)
				return false;
		return true;
	}

	@Test
	public void vehicleListOpensEnabledVehiclesOnly() throws Exception {
		ViewGroup rows = open();
		// texts skips the buttons, so only the two vehicle labels are expected.
		assertEquals(List.of("ABC123GP Toyota Hilux", "XYZ789GP VW Polo"), texts(rows));
		// Child 3 is the second vehicle's label, drawn in grey.
		assertEquals(0xFFB4B4B4, ((TextView) rows.getChildAt(3)).getCurrentTextColor());
		// Child 5 is the second vehicle's button; it gives only a toast, and the violations panel
		// stays hidden.
		rows.getChildAt(5).performClick();
		idle();
		assertEquals("Basic units to do not have access to this feature", toast());
		assertFalse(shown(v, "pnlviolations"));
		rows.getChildAt(2).performClick();
		idle();
		assertTrue(shown(v, "pnlviolations") && shown(v, "pnlmonthlyviolations") && shown(v, "pnlchart"));
		assertFalse(shown(v, "scvehicles"));
		assertEquals("ABC123GP Toyota Hilux", text(v, "lblselectedvehicle"));
	}

	@Test
	public void dailyTabListsTheChosenDaysViolations() throws Exception {
		vehicle();
		daily();
		assertTrue(shown(v, "pnldailyviolations"));
		// With no date chosen, the heading shows today.
		assertEquals(LocalDate.now().format(YMD), text(v, "lbldailyheading"));
		// Each row gives its type, a time with a leading space and the place; only Speeding rows
		// add a speed line, so two rows give seven texts.
		assertEquals(List.of("Speeding", " 09:12:33", "N1 North", "Recorded Speed: 132 | Speed Limit: 120", "Harsh Braking", " 07:40:02",
				"Main Rd"), texts(panel(v, "scdaily")));
		LocalDate d = LocalDate.now().minusDays(1);
		date(v, d);
		// Two buttons mean one row, yesterday's single seeded violation.
		until(() -> buttons("scdaily").size() == 2);
		assertEquals(List.of("Speeding", " 17:20:10", "Airport Rd", "Recorded Speed: 88 | Speed Limit: 80"), texts(panel(v, "scdaily")));
		assertEquals(d.format(YMD), text(v, "lbldailyheading"));
		// DAY has no entry two days back, so the no-data label shows and the list is emptied.
		date(v, d.minusDays(1));
		until(() -> shown(v, "lbldailynodata"));
		assertEquals(0, panel(v, "scdaily").getChildCount());
	}

	@Test
	public void monthSpinnersListThatMonthsViolations() throws Exception {
		vehicle();
		// DAY[6] is -66, a seeded Speeding violation, so that day's month always has at least one
		// row.
		LocalDate d = LocalDate.now().minusDays(66);
		// When that month lies in the previous year, the year spinner is moved first. The test
		// takes index 1 as that year and expects the month spinner to show December after the
		// change.
		if (d.getYear() != LocalDate.now().getYear()) {
			spinner("spyear").setSelection(1);
			idle();
			assertEquals("December", spinner("spmonth").getSelectedItem());
		}
		// Month spinner positions are zero-based: January is 0.
		spinner("spmonth").setSelection(d.getMonthValue() - 1);
		String month = d.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
		// Waits for both the heading and the Church St row, so the later reads don't see the
		// previous month's list.
		until(() -> text(v, "lblviolations").equals("Violations for " + month + ", " + d.getYear()) && texts(panel(v, "scviolations")).contains("Church St"));
		// Monthly rows put the date before a time without seconds, unlike daily rows.
		assertTrue(Collections.indexOfSubList(texts(panel(v, "scviolations")),
				List.of("Speeding", d.format(YMD) + " 14:05", "Church St", "Recorded Speed: 75 | Speed Limit: 60")) >= 0);
		int n = 0;
		// Each seeded violation in d's month adds a row with two buttons. For example, on 15 March
		// of a non-leap year, -66 is 8 January, -40 is 3 February and -96 is 9 December, so only
		// DAY[6] counts and n is 2.
		for (int day : DAY)
			n += YearMonth.from(LocalDate.now().plusDays(day)).equals(YearMonth.from(d)) ? 2 : 0;
		assertEquals(n, buttons("scviolations").size());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void sixMonthSummaryDrawsStackedBarsAndLegend() throws Exception {
		vehicle();
		int[][] c = new int[6][3]; // seeded violations per type in each month of the window, oldest first
		for (int i = 0; i < DAY.length; i++) {
			// k is the chart column: 5 for this month and 0 for five months back. Older months
			// give a negative k and are left out.
			long k = 5 - ChronoUnit.MONTHS.between(YearMonth.from(LocalDate.now().plusDays(DAY[i])), YearMonth.now());
			if (k >= 0)
				c[(int) k][TYPES.indexOf(TYPE.charAt(i))]++;
		}
		// The tallest monthly stack; the axis reaches max + 2.
		int max = 0;
		for (int[] m : c)
			max = Math.max(max, m[0] + m[1] + m[2]);
		// Expected bar colours in TYPES order, each with alpha 0xE6.
		int[] colours = { 0xE63859FF, 0xE67A90FD, 0xE6DE921A };
		Bitmap b = ((BitmapDrawable) view(v, "pnlchartarea").getBackground()).getBitmap();
		float ts = anywheresoftware.b4a.keywords.Common.DipToCurrent(12);
		Paint p = new Paint();
		p.setTextSize(ts);
		// The test recomputes the chart geometry from the 12-dip text size. The left margin is
		// twice the text size plus the wider of the labels "0" and max + 2, and the base line sits
		// two text sizes above the bitmap's bottom.
		float left = ts * 2 + Math.max(p.measureText("0"), p.measureText("" + (max + 2))), bottom = b.getHeight() - 2 * ts;
		// scale is pixels per violation over the height left after three text sizes; slot is one
		// of six equal month columns. For example, max 4 with 300 pixels available gives 300 / 6 =
		// 50 pixels per violation.
		float scale = (bottom - 3 * ts) / (max + 2), slot = (b.getWidth() - ts - left) / 6;
		for (int k = 0; k < 6; k++) {
			// x is the middle of month k's column.
			int x = (int) (left + slot * (k + 0.5f)), sum = 0;
			for (int j = 0; j < 3; j++) {
				if (c[k][j] > 0)
					assertTrue(k + "/" + j, near(colours[j], b.getPixel(x, (int) (bottom - (sum + c[k][j] / 2f) * scale))));
				sum += c[k][j];
			}
			// Half a violation above the top of the stack, the bitmap must be fully transparent;
			// for an empty month, this point is half a violation above the base.
			assertEquals(0, b.getPixel(x, (int) (bottom - (sum + 0.5f) * scale)));
		}
		// -1 is opaque white. One point is half a violation above the base on the left edge; the
		// other is on the base at the first column boundary.
		assertTrue(b.getPixel((int) left, (int) (bottom - scale / 2)) == -1 && b.getPixel((int) (left + slot), (int) bottom) == -1);
		click(v, "btnto6month");
		assertTrue(shown(v, "pnl6month"));
		// The summary panel counts only the current month, column 5.
		int[] now = c[5];
		// The first text in the panel is skipped; the counts follow in TYPES order and end with
		// their sum.
		assertEquals(List.of("VIOLATION", "COUNT", "Harsh Braking", "" + now[0], "Night Driving", "" + now[1], "Speeding", "" + now[2],
				"TOTAL VIOLATION COUNT:", "" + (now[0] + now[1] + now[2])), texts(view(v, "pnl6month")).subList(1, 11));
		// The legend uses the bar colours in the same order.
		assertEquals(List.of(colours[0], colours[1], colours[2]), legend());
	}

	/** The colour boxes of the 6-month legend, in order. */
	List<Integer> legend() {
		List<Integer> boxes = new ArrayList<>();
		for (View x : all(view(v, "pnl6month")))
			if (x.getBackground() instanceof ColorDrawable cd && x.getWidth() == anywheresoftware.b4a.keywords.Common.DipToCurrent(10))
				boxes.add(cd.getColor());
		return boxes;
	}

	@Test
	public void legendColoursRepeatPastTheTenthType() throws Exception {
		// This login has three vehicles; child 8 is the third one's button.
		open(loggedIn("0832222222", "2222"), 3).getChildAt(8).performClick();
		until(() -> panel(v, "scviolations").getChildCount() > 0);
		click(v, "btnto6month");
		until(() -> legend().size() == 11);
		// The eleventh box, index 10, must match the first.
		assertEquals(legend().get(0), legend().get(10));
		assertTrue(texts(view(v, "pnl6month")).contains("Geofence Exit"));
	}

	@Test
	public void queryAfterConfirmationThenShownInProgress() throws Exception {
		vehicle();
		daily();
		// Index 1 is the first row's query button, and the first daily row is the Speeding one,
		// hence SPEEDING in the dialog.
		Button q = buttons("scdaily").get(1);
		assertFalse(inProgress(q));
		q.performClick();
		idle();
		assertEquals("Would you like to query this SPEEDING violation?", dialogText());
		// Declining sends nothing, so the second click below asks again.
		answer(null, BUTTON_NEGATIVE);
		assertEquals("Cancelled", toast());
		q.performClick();
		idle();
		answer(null, BUTTON_POSITIVE);
		until(() -> "Your query has been logged".equals(toast()));
		// Switching tabs reloads the day, so the in-progress image below comes from the reloaded
		// rows, not from the click.
		click(v, "btnmonthly");
		daily();
		until(() -> inProgress(buttons("scdaily").get(1)));
		buttons("scdaily").get(1).performClick();
		idle();
		assertEquals("Query for this violation already in progress", toast());
	}

	@Test
	public void dailyRowsAfterAQueriedOneShowTheirOwnQueryState() throws Exception {
		open(loggedIn("0832222222", "2222"), 3).getChildAt(8).performClick();
		daily();
		// 22 buttons mean all 11 rows of this vehicle's day are built.
		until(() -> buttons("scdaily").size() == 22);
		List<Button> b = buttons("scdaily");
		// The first row's query is in progress and the second's is not, so a row's state does not
		// carry over to the rows after it.
		assertTrue(inProgress(b.get(1)));
		assertFalse(inProgress(b.get(3)));
	}

	@Test
	public void monthListShowsEachRowsOwnQueryState() throws Exception {
		vehicle();
		List<Button> b = buttons("scviolations");
		// Odd indexes are query buttons. Only row 1, at index 3, is expected in progress, and the
		// message names the row as i / 2.
		for (int i = 1; i < b.size(); i += 2)
			assertEquals("row " + i / 2, i == 3, inProgress(b.get(i)));
		b.get(3).performClick();
		idle();
		assertEquals("Query for this violation already in progress", toast());
	}

	@Test
	public void violationMapAndBackSteps() throws Exception {
		vehicle();
		daily();
		// Index 0 is the first row's map button.
		buttons("scdaily").get(0).performClick();
		idle();
		assertTrue(shown(v, "pnlwebview"));
		assertEquals("N1 North", text(v, "lblselectedvio"));
		// The map page address carries the violation id and the logged-in user's cell number and
		// password.
		assertEquals("https://logins.fleettrack.example/mobimap/ShowViolation.aspx?vid=7001&u=0821111111&p=1111", url(v, "wvviewviolation"));
		// The first back closes the map and blanks the web view, the second returns to the vehicle
		// list and clears the chart, and the third finishes the activity.
		back(v);
		assertFalse(shown(v, "pnlwebview"));
		assertEquals("about:blank", url(v, "wvviewviolation"));
		back(v);
		assertTrue(shown(v, "scvehicles"));
		assertFalse(shown(v, "pnlviolations"));
		assertEquals(0, ((ViewGroup) view(v, "pnlchart")).getChildCount());
		back(v);
		assertTrue(v.isFinishing());
	}

	@Test
	public void mapAddressCarriesAPasswordWithFormCharacters() throws Exception {
		open(loggedIn(CELL4, PASSWORD4), 1).getChildAt(2).performClick();
		until(() -> panel(v, "scdaily").getChildCount() > 0);
		buttons("scdaily").get(0).performClick();
		idle();
		// The tail is compared with PAGE_CREDENTIALS4, not the raw PASSWORD4, so that constant
		// fixes how the password's characters must appear in the address.
		assertTrue(url(v, "wvviewviolation").endsWith("vid=7401" + PAGE_CREDENTIALS4));
	}

	@Test
	public void yearWithoutViolationsShowsNoData() throws Exception {
		vehicle();
		// DAY reaches back only 172 days, so no seeded violation can fall in the older year at
		// index 5.
		spinner("spyear").setSelection(5);
		idle();
		assertEquals("December", spinner("spmonth").getSelectedItem());
		until(() -> "No Data to Display".equals(toast()));
		assertEquals(0, ((ViewGroup) view(v, "pnlchart")).getChildCount());
		assertEquals(0, panel(v, "scviolations").getChildCount());
		// The summary button stays enabled when there is no data.
		assertTrue(view(v, "btnviewsummary").isEnabled());
	}
}
