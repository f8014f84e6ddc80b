// Stand-in for the runtime library's Common keywords, written from their callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** Set from the display metrics by the first BA. */
	public static float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
	public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
	public static final Bit Bit = new Bit();
	public static final Application Application = new Application();

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		View v = root(ba);
		return (int) (percent / 100 * (v != null ? v.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels));
	}

	public static int PerYToCurrent(float percent, BA ba) {
		View v = root(ba);
		return (int) (percent / 100 * (v != null ? v.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels));
	}

	private static View root(BA ba) {
		if (ba.vg != null)
			return ba.vg;
		Activity a = ba.currentActivity();
		return a == null ? null : a.getWindow().getDecorView();
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	/**
	 * Ignores id and color and prints the message to standard output, unlike the B4A runtime,
	 * whose Log writes to the Android log.
	 */
	public static void LogImpl(String id, String message, int color) {
		System.out.println(message);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Object LastException(BA ba) {
		return ba.getLastException();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** target is a module Class or an Intent. */
	public static void StartActivity(BA ba, Object target) {
		Intent i = target instanceof Intent ? (Intent) target : new Intent(ba.context, moduleClass(ba, target));
		Activity a = ba.currentActivity();
		Context c = a != null && !a.isFinishing() ? a : ba.context;
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	/** Android would end the process; here every known activity is finished. */
	public static void ExitApplication() {
		BA.finishActivities();
	}

	private static Class<?> moduleClass(BA ba, Object module) {
		if (module instanceof Class)
			return (Class<?>) module;
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.') + 1);
		try {
			return Class.forName(pkg + String.valueOf(module).toLowerCase(BA.cul));
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	private static Object staticField(Class<?> c, String name) {
		try {
			java.lang.reflect.Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (Exception e) {
			return null;
		}
	}

	/** Runs sub of module (its name) now through its process BA. An activity that is not current is skipped. */
	public static Object CallSubNew(BA ba, Object module, String sub) {
		Class<?> c = moduleClass(ba, module);
		BA t = c == null ? null : (BA) staticField(c, "processBA");
		if (t == null || (Activity.class.isAssignableFrom(c) && staticField(c, "mostCurrent") == null))
			return null;
		return t.raiseEvent(null, sub);
	}

	public static void CallSubDelayed(BA ba, Object module, String sub) {
		callSubDelayed(ba, module, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
		callSubDelayed(ba, module, sub, new Object[] { arg });
	}

	/** Queues the call until the target module runs; a target that does not exist yet is started. */
	private static void callSubDelayed(BA ba, Object module, String sub, Object[] args) {
		Class<?> c = moduleClass(ba, module);
		BA t = (BA) staticField(c, "processBA");
		if (t != null) {
			t.callSubDelayed(sub, args);
			return;
		}
		BA.callSubDelayed(c.getName(), sub, args);
		if (Service.class.isAssignableFrom(c))
			ba.context.startService(new Intent(ba.context, c));
		else if (Activity.class.isAssignableFrom(c))
			StartActivity(ba, c);
	}

	/** Only registers: rsub.resume(ba, eventParams) runs when the event is raised on ba's module. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
		BA.waitFor(event, ba, rsub, senderFilter);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
		BA.returnFromResumableSub(rsub, value);
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		showDialog(ba, "msgbox_result", null, title, message, null, null, "OK", "", "", true);
	}

	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
		return showDialog(ba, "msgbox_result", null, title, message, null, icon == null ? null : icon.getObject(), positive, cancel,
				negative, cancelable);
	}

	/** Raises inputlist_result with the chosen index, or DialogResponse.CANCEL. */
	public static void InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
		Activity a = ba.currentActivity();
		if (a == null) {
			BA.LogInfo("InputListAsync: no activity");
			return;
		}
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setCancelable(cancelable)
				.setOnCancelListener(d -> ba.raiseEvent(null, "inputlist_result", DialogResponse.CANCEL));
		DialogInterface.OnClickListener l = (d, which) -> {
			d.dismiss();
			ba.raiseEvent(null, "inputlist_result", which);
		};
		if (checkedItem < 0)
			b.setItems(texts, l);
		else
			b.setSingleChoiceItems(texts, checkedItem, l);
		b.show();
	}

	/**
	 * Shows an AlertDialog on ba's activity with the buttons whose text is not empty; a button or a
	 * cancel raises event (sender: sender, or the dialog) with the DialogResponse value.
	 */
	public static AlertDialog showDialog(final BA ba, final String event, Object sender, CharSequence title, CharSequence message,
			View view, Bitmap icon, String positive, String cancel, String negative, boolean cancelable) {
		Activity a = ba.currentActivity();
		if (a == null) {
			BA.LogInfo(event + ": no activity to show the dialog on");
			return null;
		}
		AlertDialog.Builder b = new AlertDialog.Builder(a).setView(view).setCancelable(cancelable);
		if (title != null && title.length() > 0)
			b.setTitle(title);
		if (message != null && message.length() > 0)
			b.setMessage(message);
		if (icon != null)
			b.setIcon(new android.graphics.drawable.BitmapDrawable(a.getResources(), icon));
		AlertDialog d = b.create();
		final Object s = sender == null ? d : sender;
		DialogInterface.OnClickListener l = (di, which) -> ba.raiseEvent(s, event, which);
		if (positive.length() > 0)
			d.setButton(DialogResponse.POSITIVE, positive, l);
		if (cancel.length() > 0)
			d.setButton(DialogResponse.CANCEL, cancel, l);
		if (negative.length() > 0)
			d.setButton(DialogResponse.NEGATIVE, negative, l);
		d.setOnCancelListener(di -> ba.raiseEvent(s, event, DialogResponse.CANCEL));
		d.show();
		return d;
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static class Bit {
		public static int And(int a, int b) {
			return a & b;
		}

		public static int Or(int a, int b) {
			return a | b;
		}

		public static int ShiftLeft(int n, int shift) {
			return n << shift;
		}
	}

	public static class Application {
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}
}
