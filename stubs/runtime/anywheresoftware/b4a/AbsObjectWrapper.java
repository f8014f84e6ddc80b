// Stand-in for the runtime library that the generated code calls (no registry serves it).
// Written from the project's own call sites; it does the work over Android's own classes.
package anywheresoftware.b4a;

/**
 * Base of every wrapper: holds one underlying object. A wrapper is "initialized" once it holds
 * an object.
 */
public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** Makes the wrapper hold o and returns the same wrapper. */
	@SuppressWarnings("unchecked")
	public static Object ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(o);
		return wrapper;
	}

	@Override
	public String toString() {
		return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof AbsObjectWrapper)
			return object == ((AbsObjectWrapper<?>) o).object;
		return object == o;
	}

	@Override
	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}
}
