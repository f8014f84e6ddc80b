// Stand-in for the runtime library's BA (a module's event dispatcher), written from its callers.
package anywheresoftware.b4a;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Raises events on the subs (_name methods) of one module: static subs for an activity or service
 * BA (an activity BA shares its process BA's subs), instance subs of the target for a class-module
 * BA. Raising an event first resumes a resumable sub that waits (WaitFor) for it on that module.
 */
public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private static final ArrayList<Object[]> waits = new ArrayList<Object[]>();
	private static final HashMap<ResumableSub, Object> returned = new HashMap<ResumableSub, Object>();
	private static final HashMap<String, ArrayList<Object[]>> pending = new HashMap<String, ArrayList<Object[]>>();
	private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public final Context context;
	public Activity activity;
	public BALayout vg;
	public BA processBA;
	public Service service;
	public HashMap<String, Method> htSubs;
	public final SharedProcessBA sharedProcessBA = new SharedProcessBA();
	public final String className;
	private final BA parent;
	private final Object target;
	private boolean paused;
	private Exception lastException;
	private final ArrayList<Object[]> delayed = new ArrayList<Object[]>();

	/** A process BA (vg and processBA null) or an activity BA. */
	public BA(Context context, BALayout vg, BA processBA, String pkg, String cls) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = cls;
		parent = null;
		target = null;
		if (context instanceof Activity)
			activity = (Activity) context;
		setContext(context);
		if (processBA != null) {
			htSubs = processBA.htSubs;
			activities.add(new WeakReference<Activity>(activity));
		} else {
			ArrayList<Object[]> p = pending.remove(cls);
			if (p != null) {
				delayed.addAll(p);
				handler.post(this::flush);
			}
		}
	}

	/** A class-module BA: subs are instance methods of target. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String cls) {
		this.context = parent.context;
		this.parent = parent;
		this.target = target;
		this.htSubs = htSubs;
		this.className = cls;
		activity = parent.activity;
		vg = parent.vg;
		setContext(context);
	}

	private static void setContext(Context c) {
		if (applicationContext == null && c != null) {
			applicationContext = c.getApplicationContext() == null ? c : c.getApplicationContext();
			anywheresoftware.b4a.keywords.Common.Density = applicationContext.getResources().getDisplayMetrics().density;
		}
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	private HashMap<String, Method> subs() {
		return processBA != null ? processBA.htSubs : htSubs;
	}

	/** The BA that owns this module's waits, delayed calls and last exception. */
	private BA owner() {
		return processBA != null ? processBA : this;
	}

	public boolean subExists(String event) {
		HashMap<String, Method> s = subs();
		return s != null && s.containsKey(event.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Callers' two flags change nothing here: the sub runs now, and a missing sub gives null. */
	public Object raiseEvent2(Object sender, boolean flag1, String event, boolean flag2, Object... params) {
		// In the library, the first flag lets the event run while the activity is paused and the
		// second makes a missing sub raise an error. Here the paused state is never checked on
		// this path.
		event = event.toLowerCase(cul);
		if (resumeWait(owner(), sender, event, params))
			return null;
		HashMap<String, Method> s = subs();
		Method m = s == null ? null : s.get(event);
		if (m == null)
			return null;
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args(m.getParameterTypes(), params));
		} catch (Exception e) {
			throw unchecked(e);
		} finally {
			senderHolder.set(old);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}

	public void raiseEventFromDifferentThread(Object sender, Object unused1, int unused2, String event, boolean unused3, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	public static RuntimeException unchecked(Throwable e) {
		if (e instanceof InvocationTargetException)
			e = e.getCause();
		if (e instanceof RuntimeException)
			return (RuntimeException) e;
		if (e instanceof Error)
			throw (Error) e;
		return new RuntimeException(e);
	}

	/** Boxed event arguments to the sub's parameter types; missing ones get defaults. */
	private static Object[] args(Class<?>[] types, Object[] params) {
		Object[] a = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object o = params != null && i < params.length ? params[i] : null;
			Class<?> t = types[i];
			if (t.isPrimitive()) {
				if (o == null)
					o = t == boolean.class ? (Object) false : (Object) 0;
				if (o instanceof Number) {
					Number n = (Number) o;
					o = t == int.class ? n.intValue() : t == long.class ? n.longValue() : t == float.class ? n.floatValue()
							: t == double.class ? n.doubleValue() : t == short.class ? n.shortValue() : t == byte.class ? (Object) n.byteValue() : o;
				}
			} else if (o != null && !t.isInstance(o) && AbsObjectWrapper.class.isAssignableFrom(t)) {
				try {
					o = AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) t.getDeclaredConstructor().newInstance(), o);
				} catch (Exception e) {
					throw unchecked(e);
				}
			}
			a[i] = o;
		}
		return a;
	}

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
	}

	/** Registers rsub to be resumed (on ba) when event is raised on ba's module by sender (any when null). */
	public static void waitFor(String event, BA ba, ResumableSub rsub, Object senderFilter) {
		event = event.toLowerCase(cul);
		final Object key = unwrap(senderFilter);
		if (event.equals("complete") && returned.containsKey(key)) {
			final Object value = returned.remove(key);
			handler.post(() -> resume(ba, rsub, new Object[] { value }));
			return;
		}
		waits.add(new Object[] { event, ba, rsub, senderFilter });
	}

	/** Resumes the most recent matching waiter; owner null matches a waiter on any module. */
	private static boolean resumeWait(BA owner, Object sender, String event, Object[] params) {
		for (int i = waits.size() - 1; i >= 0; i--) {
			Object[] w = waits.get(i);
			BA ba = (BA) w[1];
			if (!event.equals(w[0]) || (owner != null && ba.owner() != owner))
				continue;
			if (w[3] != null && w[3] != sender && unwrap(w[3]) != unwrap(sender))
				continue;
			waits.remove(i);
			resume(ba, (ResumableSub) w[2], params);
			return true;
		}
		return false;
	}

	private static void resume(BA ba, ResumableSub rsub, Object[] params) {
		try {
			rsub.resume(ba, params);
		} catch (Exception e) {
			throw unchecked(e);
		}
	}

	/** Delivers "complete" with value to whoever waits on rsub, now or when the wait arrives. */
	public static void returnFromResumableSub(final ResumableSub rsub, final Object value) {
		handler.post(() -> {
			if (!resumeWait(null, rsub, "complete", new Object[] { value }))
				returned.put(rsub, value);
		});
	}

	public void setActivityPaused(boolean value) {
		paused = value;
		if (!value && !delayed.isEmpty())
			handler.post(this::flush);
	}

	private void flush() {
		while (!paused && !delayed.isEmpty()) {
			Object[] c = delayed.remove(0);
			raiseEvent(null, (String) c[0], (Object[]) c[1]);
		}
	}

	/** Runs the sub later, once this module is not paused. */
	public void callSubDelayed(String sub, Object[] args) {
		owner().delayed.add(new Object[] { sub, args });
		if (!owner().paused)
			handler.post(owner()::flush);
	}

	/** Keeps a delayed call for a module whose process BA does not exist yet. */
	public static void callSubDelayed(String cls, String sub, Object[] args) {
		ArrayList<Object[]> p = pending.get(cls);
		if (p == null)
			pending.put(cls, p = new ArrayList<Object[]>());
		p.add(new Object[] { sub, args });
	}

	/** The activity this module shows its dialogs on, or null. */
	public Activity currentActivity() {
		if (activity != null)
			return activity;
		if (parent != null)
			return parent.currentActivity();
		WeakReference<BA> r = sharedProcessBA.activityBA;
		BA a = r == null ? null : r.get();
		return a == null ? null : a.activity;
	}

	public static void finishActivities() {
		for (WeakReference<Activity> r : activities) {
			Activity a = r.get();
			if (a != null && !a.isFinishing())
				a.finish();
		}
		activities.clear();
	}

	public void setLastException(Exception e) {
		owner().lastException = e;
	}

	public Exception getLastException() {
		return parent != null ? parent.getLastException() : owner().lastException;
	}

	/**
	 * Does nothing, whereas the library's BA hands the result to the callback that
	 * startActivityForResult registered, so such callbacks never run here.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		// Prints to standard output, where the library's LogInfo writes to the Android log.
		System.out.println(text);
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static int switchObjectToInt(Object value, Object... options) {
		for (int i = 0; i < options.length; i++)
			if (options[i].equals(value))
				return i;
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	/** Plain decimal text that Double.parseDouble reads back; whole numbers have no ".0". */
	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e18)
			return Long.toString((long) d);
		if (Double.isNaN(d) || Double.isInfinite(d))
			return Double.toString(d);
		return java.math.BigDecimal.valueOf(d).toPlainString();
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	/** "[field=value, ...]" over the public fields of a record type. */
	public static String TypeToString(Object o, boolean custom) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw unchecked(e);
			}
		}
		return sb.append(']').toString();
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		Object Get(int index);

		int getSize();
	}
}
