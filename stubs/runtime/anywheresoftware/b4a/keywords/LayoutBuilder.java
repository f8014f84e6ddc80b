// Stand-in for the runtime library's LayoutBuilder, written from its callers in this project.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.*;

/** Loads XML layouts into an activity and runs their designer scripts. */
public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;
	private static float scale = 1;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Multiplies each view's set position and size by 1 + rate * (d - 1), d being the layout's
	 * diagonal in dip over that of the 360 x 640 dip screen that the layout files are drawn for.
	 */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * (Math.hypot(width, height) / scale / Math.hypot(360, 640) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> v = a.vw;
			ViewGroup.LayoutParams p = v.getObject().getLayoutParams();
			v.setLeft((int) (v.getLeft() * f));
			v.setTop((int) (v.getTop() * f));
			if (p.width >= 0)
				v.setWidth((int) (p.width * f));
			if (p.height >= 0)
				v.setHeight((int) (p.height * f));
		}
	}

	/**
	 * Inflates res/layout/<name lower case>.xml into ba.vg (on top of its views), sets each activity
	 * field _<id> to a wrapper of its declared type, wires events by id and runs
	 * designerscripts.LS_<name lower case>.LS_general with ba.vg's pixel size.
	 */
	public static void loadLayout(String name, BA ba) throws Exception {
		String lower = name.toLowerCase(BA.cul);
		Context c = ba.context;
		BALayout vg = ba.vg;
		int first = vg.getChildCount();
		// Inflates an XML layout from the app's resources, unlike B4A, which loads its own .bal
		// layout files from the assets.
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(lower, "layout", c.getPackageName()), vg, true);
		HashMap<String, ViewWrapperAndAnchor> views = new HashMap<>();
		for (int i = first; i < vg.getChildCount(); i++)
			bind(vg.getChildAt(i), ba, views);
		width = vg.getWidth();
		height = vg.getHeight();
		scale = BALayout.getDeviceScale();
		try {
			Class.forName(c.getPackageName() + ".designerscripts.LS_" + lower)
					.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
					.invoke(null, ba, vg, new LayoutValues(), new HashMap<String, Object>(), views, width, height, scale);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	@SuppressWarnings("unchecked")
	private static void bind(View v, BA ba, Map<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String id = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			ViewWrapper<View> w = (ViewWrapper<View>) wrapperFor(v);
			w.setObject(v);
			w.innerInitialize(ba, id);
			views.put(id, new ViewWrapperAndAnchor(w));
			Field f = null;
			try {
				f = ba.activity.getClass().getField("_" + id);
			} catch (NoSuchFieldException e) {
			}
			if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType()))
				f.set(ba.activity, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) f.getType().getDeclaredConstructor().newInstance(), v));
		}
		if (v instanceof ViewGroup && !(v instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views);
	}

	private static ViewWrapper<?> wrapperFor(View v) {
		if (v instanceof ScrollView)
			return new ScrollViewWrapper();
		if (v instanceof Spinner)
			return new SpinnerWrapper();
		if (v instanceof ListView)
			return new ListViewWrapper();
		if (v instanceof WebView)
			return new WebViewWrapper();
		if (v instanceof EditText)
			return new EditTextWrapper();
		if (v instanceof Button)
			return new ButtonWrapper();
		if (v instanceof TextView)
			return new LabelWrapper();
		if (v instanceof ImageView)
			return new ImageViewWrapper();
		if (v instanceof ViewGroup)
			return new PanelWrapper();
		return new ConcreteViewWrapper();
	}
}
