// Stand-in for the runtime library's EditTextWrapper, written from its callers in this project.
package anywheresoftware.b4a.objects;

/** An EditText (bound from layouts); Text comes from LabelWrapper. */
public class EditTextWrapper extends LabelWrapper {
}
