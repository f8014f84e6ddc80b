// Stand-in for the runtime library's Gravity, written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

/** Android's Gravity values. */
public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER, CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL,
			CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, FILL = android.view.Gravity.FILL, LEFT = android.view.Gravity.LEFT,
			RIGHT = android.view.Gravity.RIGHT, TOP = android.view.Gravity.TOP, BOTTOM = android.view.Gravity.BOTTOM;
}
