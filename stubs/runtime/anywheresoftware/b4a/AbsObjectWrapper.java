// Stand-in for the runtime library's AbsObjectWrapper, written from its callers.
package anywheresoftware.b4a;

/** Base of every wrapper: holds one underlying object. */
public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	/** Makes the wrapper hold o and returns the same wrapper. */
	@SuppressWarnings("unchecked")
	public static Object ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(o);
		return wrapper;
	}

	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
