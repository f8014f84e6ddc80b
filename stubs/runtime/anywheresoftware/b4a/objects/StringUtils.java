// Stand-in for the runtime library's StringUtils, written from its callers.
package anywheresoftware.b4a.objects;

import java.util.Base64;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
	/** Standard Base64 with '=' padding and no line breaks. */
	public String EncodeBase64(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public byte[] DecodeBase64(String data) {
		return Base64.getDecoder().decode(data);
	}

	/** Height in pixels of text wrapped at the view's current width (its set width before layout). */
	public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
		int w = tv.getWidth();
		ViewGroup.LayoutParams lp = tv.getLayoutParams();
		if (lp != null && lp.width > 0)
			w = lp.width;
		w = Math.max(0, w - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), w)
				.setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
				.setIncludePad(tv.getIncludeFontPadding()).build().getHeight();
	}
}
