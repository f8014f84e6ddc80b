// Stand-in for the runtime library's ButtonWrapper, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/** A Button, with the text members of LabelWrapper. */
public class ButtonWrapper extends LabelWrapper {
	@Override
	protected Button make(Context context) {
		return new Button(context);
	}
}
