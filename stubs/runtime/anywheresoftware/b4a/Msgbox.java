// Stand-in for the runtime library's Msgbox, written from its callers.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** Called when an activity pauses. The async dialogs stay with their activity, as on Android. */
	public static void dismiss(boolean closeAll) {
	}
}
