/*
 * Base class that runs the app's activities and services under Robolectric against a test web
 * service. Before each test it resets the static state of the app modules and of BA, so every test
 * starts as a new process, and after each it waits until web calls have ended and the service is
 * reachable. The helpers advance the main looper, build started activities and services, find
 * views by resource name, read rows, dialogs and toasts, write and read the credentials database,
 * and call the service's control paths. Helpers that act on the UI idle the looper afterwards, but
 * web replies come on other threads and need until.
 */
package com.zalsalor.connect;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TimePicker;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs the app as Android would under Robolectric, against the stand-in web services. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
	/**
	 * Every name must be a class in the package, because Class.forName in newProcess throws
	 * otherwise and each test fails in setup.
	 */
	static final String[] MODULES = { "main", "starter", "addvehicle", "violations", "viewnotifications",
			"trackvehicle", "timedlockacknowledge", "unlockprompt", "viewtrips", "followme", "highriskareas",
			"licensereminder", "panichealth", "timelock", "vehiclelist", "viewcontacts", "firebasemessaging" };
	/** Seeded account of the stand-in (stubs/webservices/seed.xml). */
	static final String CELL = "0821111111", PASSWORD = "1111";
	/** Seeded account whose password holds form characters, and how a page address carries it. */
	static final String CELL4 = "0844444444", PASSWORD4 = "4&4+4", PAGE_CREDENTIALS4 = "&u=0844444444&p=4%264%2B4";

	/** Class statics outlive a test in Robolectric's sandbox; a new process starts with none set. */
	@Before
	public void newProcess() throws Exception {
		for (String m : MODULES) {
			Class<?> c = Class.forName("com.zalsalor.connect." + m);
			// For each module, boolean statics are set to false except isFirst, which is set to
			// true; other fields are set to null, so the next onCreate builds a new processBA.
			for (String f : new String[] { "processBA", "mostCurrent", "isFirst", "afterFirstLayout", "processGlobalsRun" }) {
				try {
					Field fd = c.getDeclaredField(f);
					fd.setAccessible(true);
					// A module without one of these fields is skipped through the empty catch.
					fd.set(null, fd.getType() == boolean.class ? f.equals("isFirst") : null);
				} catch (NoSuchFieldException e) {
				}
			}
		}
		// Cleared together with processBA, so BA takes the context again.
		anywheresoftware.b4a.BA.applicationContext = null;
		// Reset so the starter service is requested again by the first activity of the next test.
		Field sr = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class.getDeclaredField("startRequested");
		sr.setAccessible(true);
		sr.set(null, false);
		// Each of these BA statics must be a Map or a Collection; both are emptied.
		for (String f : new String[] { "waits", "returned", "pending", "activities" }) {
			Field fd = anywheresoftware.b4a.BA.class.getDeclaredField(f);
			fd.setAccessible(true);
			Object v = fd.get(null);
			if (v instanceof java.util.Map)
				((java.util.Map<?, ?>) v).clear();
			else
				((java.util.Collection<?>) v).clear();
		}
		// Puts the service's data back to its seeded state.
		service("POST", "/_reset", "");
	}

	/** Web calls still running finish in their own test, so that their replies don't reach the next one. */
	@After
	public void settle() {
		// Waits, at most 15 s, until no thread has httputils2service on its stack, the main looper
		// is idle and the service answers; the last check also covers a down() that has not ended
		// yet.
		until(() -> {
			idle();
			return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> java.util.Arrays.stream(t.getStackTrace())
					.anyMatch(f -> f.getClassName().equals(httputils2service.class.getName())))
					&& shadowOf(Looper.getMainLooper()).isIdle() && up();
		});
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper, with its delayed posts, until nothing is left for now. */
	static void idle() {
		// Ten 10 ms steps advance 100 ms of looper time, enough for the 5 ms layout polls and
		// posted resume messages to run.
		for (int i = 0; i < 10; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** Runs the main looper until the condition holds (web calls answer on another thread). */
	static void until(BooleanSupplier condition) {
		// A condition that already holds returns without running the looper; one that never holds
		// fails the test after 15 s of wall time.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup runs create, start, postCreate, resume and visible, and idle then runs the delayed
		// layout wait.
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	/** The class of the next activity that the program started. */
	static String started() {
		// getNextStartedActivity consumes the intent, so a second call returns the one after it.
		return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
	}

	/** Builds the services that the program started, as Android would. */
	static void services() throws Exception {
		// Consumes every started service intent and creates and starts each with start id 1.
		for (Intent in; (in = shadowOf(app()).getNextStartedService()) != null;)
			Robolectric.buildService(Class.forName(in.getComponent().getClassName()).asSubclass(Service.class), in).create().startCommand(0, 1);
		idle();
	}

	/** Builds the next activity that the program started, as Android would. */
	static Activity follow() {
		// The same intent is given to the new activity, so its getIntent sees the extras that the
		// caller set.
		Intent in = shadowOf(app()).getNextStartedActivity();
		assertTrue("no activity started", in != null);
		try {
			return start(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** main, started with the seeded account's credentials already stored, as after registration. */
	static main loggedIn() throws Exception {
		return loggedIn(CELL, PASSWORD);
	}

	static main loggedIn(String cell, String password) throws Exception {
		return loggedIn(app().getFilesDir(), cell, password);
	}

	/** main, started with the Cred row that registration leaves in dir's credentials database. */
	static main loggedIn(java.io.File dir, String cell, String password) throws Exception {
		// Writes the row that registration leaves, with the username and password in Base64;
		// UserId is a primary key, so a second call on the same directory fails on the insert.
		android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(
				new java.io.File(dir, "bidtrackcred.db"), null);
		db.execSQL("CREATE TABLE IF NOT EXISTS Cred (UserId INTEGER PRIMARY KEY, UserName TEXT, Password TEXT)");
		db.execSQL("INSERT INTO Cred (UserId, UserName, Password) VALUES (1, ?, ?)", new Object[] { b64(cell), b64(password) });
		db.close();
		main m = start(main.class, null);
		// Returns only once main has read the stored credentials.
		until(() -> main._username.equals(cell));
		return m;
	}

	/** A column of the one Cred row in the app's credentials database. */
	static String cred(String column) {
		// The column name goes into the SQL text, and the row must exist, since getString on an
		// empty cursor throws.
		try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
				new java.io.File(app().getFilesDir(), "bidtrackcred.db").getPath(), null, 0);
				android.database.Cursor c = db.rawQuery("SELECT " + column + " FROM Cred", null)) {
			c.moveToFirst();
			return c.getString(0);
		}
	}

	static String b64(String s) {
		return java.util.Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}

	static View view(Activity a, String id) {
		// Ids are resolved by name at runtime; an unknown name gives 0, findViewById then returns
		// null, and the assertion fails.
		View v = a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
		assertTrue("no view " + id, v != null);
		return v;
	}

	static boolean shown(Activity a, String id) {
		return view(a, id).getVisibility() == View.VISIBLE;
	}

	static String text(Activity a, String id) {
		return ((android.widget.TextView) view(a, id)).getText().toString();
	}

	static void click(Activity a, String id) {
		view(a, id).performClick();
		idle();
	}

	static String url(Activity a, String id) {
		return shadowOf((WebView) view(a, id)).getLastLoadedUrl();
	}

	/** A scroll view's panel, which holds the rows that code adds. */
	static ViewGroup panel(Activity a, String sc) {
		// The scroll view's first child is the panel that _addrow fills.
		return (ViewGroup) ((ViewGroup) view(a, sc)).getChildAt(0);
	}

	/** The label texts of a scroll view's rows, in order. */
	static java.util.List<String> rows(Activity a, String sc) {
		java.util.List<String> l = new java.util.ArrayList<>();
		// Buttons are TextViews too, so they are excluded and only the row labels are kept.
		for (View v : kids(a, sc))
			if (v instanceof android.widget.TextView t && !(t instanceof Button))
				l.add(t.getText().toString());
		return l;
	}

	/** The views that code added to a scroll view's panel, in order. */
	static java.util.List<View> kids(Activity a, String sc) {
		ViewGroup p = panel(a, sc);
		java.util.List<View> l = new java.util.ArrayList<>();
		for (int i = 0; i < p.getChildCount(); i++)
			l.add(p.getChildAt(i));
		return l;
	}

	/** How many icons the rows of a scroll view show. */
	static long icons(Activity a, String sc) {
		return kids(a, sc).stream().filter(v -> v instanceof ImageView).count();
	}

	/** Presses the n-th button of a scroll view's rows. */
	static void press(Activity a, String sc, int n) {
		// Buttons are counted in panel order across all rows; asking past the last one throws.
		kids(a, sc).stream().filter(v -> v instanceof Button).skip(n).findFirst().get().performClick();
		idle();
	}

	/** Presses the n-th button tagged with row index i (n = 0: the row itself). */
	static void tap(Activity a, String sc, int i, int n) {
		// The tag is compared with a boxed int as _addrow stores it. n counts down over matching
		// buttons: n = 1 skips the first button tagged i and presses the second.
		for (View b : kids(a, sc))
			if (b instanceof Button && Integer.valueOf(i).equals(b.getTag()) && n-- == 0) {
				b.performClick();
				idle();
				return;
			}
		throw new AssertionError("no button " + i + " in " + sc);
	}

	static Bitmap asset(String f) {
		try (InputStream in = app().getAssets().open(f)) {
			return BitmapFactory.decodeStream(in);
		} catch (java.io.IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Whether a view's background is the asset's image. */
	static boolean shows(View v, String f) {
		// The bitmaps are compared pixel by pixel; the background must be a BitmapDrawable or the
		// cast fails.
		return ((BitmapDrawable) v.getBackground()).getBitmap().sameAs(asset(f));
	}

	/** The Back key, as the user presses and releases it. */
	static void back(Activity a) {
		// Key-down and key-up are both sent; viewcontacts posts its Back handling on key-down, and
		// idle runs that post.
		for (int e : new int[] { android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP })
			a.dispatchKeyEvent(new android.view.KeyEvent(e, android.view.KeyEvent.KEYCODE_BACK));
		idle();
	}

	static AlertDialog dialog() {
		// The newest alert dialog, which may already have been dismissed.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static String dialogText() {
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	/** Types into the dialog's edit field, if it has one, and presses a button. */
	static void answer(String input, int which) {
		AlertDialog d = dialog();
		if (input != null)
			find(d.getWindow().getDecorView(), EditText.class).setText(input);
		// Any typing goes into the first EditText in the dialog's view tree before the button is
		// pressed.
		d.getButton(which).performClick();
		idle();
	}

	/** Picks item i of the list dialog that shows. */
	static void pick(int i) {
		shadowOf(dialog()).clickOnItem(i);
		idle();
	}

	/** The date button, and d picked in its dialog. */
	static void date(Activity a, LocalDate d) {
		click(a, "btnchangedate");
		// DatePicker months start at 0, so a LocalDate in March (3) is set as 2.
		find(dialog().getWindow().getDecorView(), DatePicker.class).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
		answer(null, BUTTON_POSITIVE);
	}

	/** A time label, and h:m picked in its dialog. */
	static void time(Activity a, String id, int h, int m) {
		click(a, id);
		TimePicker p = find(dialog().getWindow().getDecorView(), TimePicker.class);
		p.setHour(h);
		p.setMinute(m);
		answer(null, BUTTON_POSITIVE);
	}

	static <T extends View> T find(View v, Class<T> c) {
		if (c.isInstance(v))
			return c.cast(v);
		if (v instanceof ViewGroup g)
			for (int i = 0; i < g.getChildCount(); i++) {
				// Depth-first search in child order; the view itself is checked first and null is
				// returned when nothing matches.
				T t = find(g.getChildAt(i), c);
				if (t != null)
					return t;
			}
		return null;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** What the stand-in holds and recorded. */
	static String state() throws Exception {
		return service("GET", "/_state", "");
	}

	/** The stand-in's state line of a vehicle. */
	static String vehicleState(String regNo) throws Exception {
		// The first state line with the registration number between spaces; get throws when there
		// is none.
		return state().lines().filter(l -> l.contains(" " + regNo + " ")).findFirst().get();
	}

	/** Marks a message of the seeded account read, as another device of the user would. */
	static void read(String id) throws Exception {
		// Sent with the seeded account as a form post, straight to the service and not through the
		// app.
		service("POST", "/m/pushmsgbits.asmx/SetMessageRead", "UserName=" + CELL + "&Password=" + PASSWORD + "&MessageId=" + id);
	}

	static boolean up() {
		try {
			// Any failure to read the state counts as the service being down.
			state();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Stops the stand-in for 3 s (settle() waits until it is back). */
	static void down() throws Exception {
		// The service stops for 3000 ms; the call returns only once requests fail.
		service("POST", "/_down?ms=3000", "");
		until(() -> !up());
	}

	/** Talks to the stand-in's own test interface (/_reset, /_state). */
	static String service(String method, String path, String body) throws Exception {
		// The path is appended to the service's base address, and a POST writes the body as UTF-8.
		HttpURLConnection c = (HttpURLConnection) new URL("https://push.example" + path).openConnection();
		c.setRequestMethod(method);
		if (method.equals("POST")) {
			c.setDoOutput(true);
			try (OutputStream o = c.getOutputStream()) {
				o.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		// The whole reply is read as UTF-8; an error status makes getInputStream throw, which is
		// what up relies on.
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			in.transferTo(b);
			return b.toString(StandardCharsets.UTF_8);
		}
	}
}
