// Stand-in for the runtime library's Colors, written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

/** Packed 0xAARRGGBB colours. */
public class Colors {
	public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return alpha << 24 | red << 16 | green << 8 | blue;
	}
}
