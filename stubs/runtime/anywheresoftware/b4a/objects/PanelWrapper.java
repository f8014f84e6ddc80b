// Stand-in for the runtime library's PanelWrapper, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A panel is a BALayout that places its children at given pixel positions. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	/**
	 * Only the base click and long-click wiring applies here; the library's Panel also raises
	 * eventName_Touch(Action, X, Y).
	 */
	@Override
	protected ViewGroup make(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	/** Every descendant view, parents before their children. */
	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> all = new ArrayList<>();
		collect(getObject(), all);
		return new BA.IterableList() {
			public Object Get(int index) {
				return all.get(index);
			}

			public int getSize() {
				return all.size();
			}
		};
	}

	private static void collect(ViewGroup g, ArrayList<View> all) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			all.add(v);
			if (v instanceof ViewGroup)
				collect((ViewGroup) v, all);
		}
	}
}
