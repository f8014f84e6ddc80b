// Stand-in for the runtime library's ConcreteViewWrapper, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.view.View;

/** Wraps any view. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
