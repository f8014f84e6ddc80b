// Stand-in for the runtime library's ActivityWrapper, written from its callers in this project.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The activity's root layout (ba.vg), into which layouts are loaded. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/** Adds the views of res/layout/<name lower case>.xml on top of what is there (see LayoutBuilder). */
	public void LoadLayout(String name, BA ba) throws Exception {
		LayoutBuilder.loadLayout(name, ba);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
