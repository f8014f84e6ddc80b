// Stand-in for the runtime library's LabelWrapper, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** A TextView; also the base of ButtonWrapper and EditTextWrapper. */
public class LabelWrapper extends ViewWrapper<TextView> {
	@Override
	protected TextView make(Context context) {
		return new TextView(context);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	/** Size in sp. */
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	/** Android Gravity values. */
	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
}
