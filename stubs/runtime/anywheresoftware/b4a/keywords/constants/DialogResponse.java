// Stand-in for the runtime library's DialogResponse, written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/** The result values of the dialogs: the button that closed them (cancel is the neutral button). */
public class DialogResponse {
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL,
			NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
