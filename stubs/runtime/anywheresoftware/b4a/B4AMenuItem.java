// Stand-in for the runtime library's B4AMenuItem, written from its callers.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** One options-menu entry; a click raises eventName + "_click". */
public class B4AMenuItem {
	public final String title;
	public final Drawable drawable;
	public final String eventName;
	public final boolean addToBar;

	public B4AMenuItem(String title, Drawable drawable, String eventName, boolean addToBar) {
		this.title = title;
		this.drawable = drawable;
		this.eventName = eventName;
		this.addToBar = addToBar;
	}
}
