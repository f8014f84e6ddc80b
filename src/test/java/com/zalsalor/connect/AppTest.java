package com.zalsalor.connect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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
	static final String[] MODULES = { "main", "starter", "addvehicle", "violations", "viewnotifications",
			"trackvehicle", "timedlockacknowledge", "unlockprompt", "viewtrips", "followme", "highriskareas",
			"licensereminder", "panichealth", "timelock", "vehiclelist", "viewcontacts", "firebasemessaging" };
	/** Seeded account of the stand-in (stubs/webservices/seed.xml). */
	static final String CELL = "0821111111", PASSWORD = "1111";

	/** Class statics outlive a test in Robolectric's sandbox; a new process starts with none set. */
	@Before
	public void newProcess() throws Exception {
		for (String m : MODULES) {
			Class<?> c = Class.forName("com.zalsalor.connect." + m);
			for (String f : new String[] { "processBA", "mostCurrent", "isFirst", "afterFirstLayout", "processGlobalsRun" }) {
				try {
					Field fd = c.getDeclaredField(f);
					fd.setAccessible(true);
					fd.set(null, fd.getType() == boolean.class ? f.equals("isFirst") : null);
				} catch (NoSuchFieldException e) {
				}
			}
		}
		anywheresoftware.b4a.BA.applicationContext = null;
		Field sr = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class.getDeclaredField("startRequested");
		sr.setAccessible(true);
		sr.set(null, false);
		for (String f : new String[] { "waits", "returned", "pending", "activities" }) {
			Field fd = anywheresoftware.b4a.BA.class.getDeclaredField(f);
			fd.setAccessible(true);
			Object v = fd.get(null);
			if (v instanceof java.util.Map)
				((java.util.Map<?, ?>) v).clear();
			else
				((java.util.Collection<?>) v).clear();
		}
		service("POST", "/_reset", "");
	}

	/** Web calls still running finish in their own test, so that their replies don't reach the next one. */
	@After
	public void settle() {
		until(() -> {
			idle();
			return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> java.util.Arrays.stream(t.getStackTrace())
					.anyMatch(f -> f.getClassName().equals(httputils2service.class.getName())))
					&& shadowOf(Looper.getMainLooper()).isIdle();
		});
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper, with its delayed posts, until nothing is left for now. */
	static void idle() {
		for (int i = 0; i < 10; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** Runs the main looper until the condition holds (web calls answer on another thread). */
	static void until(BooleanSupplier condition) {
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
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	/** Builds the next activity that the program started, as Android would. */
	static Activity follow() {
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
		android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(
				new java.io.File(app().getFilesDir(), "bidtrackcred.db"), null);
		db.execSQL("CREATE TABLE IF NOT EXISTS Cred (UserId INTEGER PRIMARY KEY, UserName TEXT, Password TEXT)");
		db.execSQL("INSERT INTO Cred (UserId, UserName, Password) VALUES (1, ?, ?)", new Object[] { b64(cell), b64(password) });
		db.close();
		main m = start(main.class, null);
		until(() -> main._username.equals(cell));
		return m;
	}

	/** A column of the one Cred row in the app's credentials database. */
	static String cred(String column) {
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

	/** The label texts of a scroll view's rows, in order. */
	static java.util.List<String> rows(Activity a, String sc) {
		android.view.ViewGroup p = (android.view.ViewGroup) ((android.widget.ScrollView) view(a, sc)).getChildAt(0);
		java.util.List<String> l = new java.util.ArrayList<>();
		for (int i = 0; i < p.getChildCount(); i++)
			if (p.getChildAt(i) instanceof android.widget.TextView t && !(t instanceof android.widget.Button))
				l.add(t.getText().toString());
		return l;
	}

	/** The views that code added to a scroll view's panel, in order. */
	static java.util.List<View> kids(Activity a, String sc) {
		android.view.ViewGroup p = (android.view.ViewGroup) ((android.view.ViewGroup) view(a, sc)).getChildAt(0);
		java.util.List<View> l = new java.util.ArrayList<>();
		for (int i = 0; i < p.getChildCount(); i++)
			l.add(p.getChildAt(i));
		return l;
	}

	/** The Back key, as the user presses it. */
	static void back(Activity a) {
		a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		idle();
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static String dialogText() {
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	/** Types into the dialog's edit field, if it has one, and presses a button. */
	static void answer(String input, int which) {
		AlertDialog d = dialog();
		if (input != null) {
			EditText e = findEdit(d.getWindow().getDecorView());
			e.setText(input);
		}
		d.getButton(which).performClick();
		idle();
	}

	private static EditText findEdit(View v) {
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Talks to the stand-in's own test interface (/_reset, /_state). */
	static String service(String method, String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("https://push.example" + path).openConnection();
		c.setRequestMethod(method);
		if (method.equals("POST")) {
			c.setDoOutput(true);
			try (OutputStream o = c.getOutputStream()) {
				o.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			in.transferTo(b);
			return b.toString(StandardCharsets.UTF_8);
		}
	}
}
