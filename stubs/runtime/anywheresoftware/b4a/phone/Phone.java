// Stand-in for the runtime library's Phone, written from its callers.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class Phone {
	/** The API level. */
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** Hides the soft keyboard of the activity's window. */
	public void HideKeyboard(ActivityWrapper activity) {
		View v = (View) activity.getObject();
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
