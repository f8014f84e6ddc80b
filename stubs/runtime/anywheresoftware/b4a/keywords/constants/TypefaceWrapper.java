// Stand-in for the runtime library's TypefaceWrapper, written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
	public static final Typeface DEFAULT = Typeface.DEFAULT, DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
	public static final int STYLE_BOLD = Typeface.BOLD, STYLE_ITALIC = Typeface.ITALIC;

	public static Typeface CreateNew(Typeface typeface, int style) {
		return Typeface.create(typeface, style);
	}
}
