// Stand-in for the runtime library's B4AActivity, written from its callers.
package anywheresoftware.b4a;

/** Implemented by every activity module; receives the items that Activity.AddMenuItem creates. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
