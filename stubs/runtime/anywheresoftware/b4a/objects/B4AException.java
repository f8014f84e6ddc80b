// Stand-in for the runtime library's B4AException, written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps the exception handed to Application_Error. */
public class B4AException extends AbsObjectWrapper<Throwable> {
}
