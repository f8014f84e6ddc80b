// Stand-in for the runtime library's LayoutValues, written from its callers in this project.
package anywheresoftware.b4a.keywords;

/** Passed to the designer scripts, which never read it. */
public class LayoutValues {
}
