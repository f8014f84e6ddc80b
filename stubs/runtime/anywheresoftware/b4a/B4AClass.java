// Stand-in for the runtime library's B4AClass, written from its callers.
package anywheresoftware.b4a;

public interface B4AClass {
	/** Base of every class module; ba is created by the module's first _initialize. */
	public static class ImplB4AClass {
		public BA ba;

		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
