// Stand-in for the runtime library's JavaObject, written from its callers.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Calls methods, constructors and fields by name through reflection. Members are looked up by name
 * and argument count, so null arguments work; a null argument array means no arguments.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		setObject(((Constructor<?>) pick(Class.forName(className).getConstructors(), null, a)).newInstance(a));
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		return ((Method) pick(getObject().getClass().getMethods(), name, a)).invoke(getObject(), a);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	public Object GetField(String name) throws Exception {
		return getObject().getClass().getField(name).get(getObject());
	}

	/** The first member with this name and count whose parameters accept the arguments. */
	private static Executable pick(Executable[] all, String name, Object[] a) throws NoSuchMethodException {
		Executable first = null;
		for (Executable e : all) {
			if ((name != null && !e.getName().equals(name)) || e.getParameterCount() != a.length)
				continue;
			if (first == null)
				first = e;
			Class<?>[] p = e.getParameterTypes();
			boolean ok = true;
			for (int i = 0; i < p.length && ok; i++)
				ok = accepts(p[i], a[i]);
			if (ok)
				return e;
		}
		if (first == null)
			throw new NoSuchMethodException(name + " with " + a.length + " arguments");
		return first;
	}

	private static boolean accepts(Class<?> p, Object v) {
		if (v == null)
			return !p.isPrimitive();
		if (!p.isPrimitive())
			return p.isInstance(v);
		if (p == boolean.class)
			return v instanceof Boolean;
		if (p == char.class)
			return v instanceof Character;
		int i = NUM.indexOf(v.getClass());
		return i >= 0 && i <= NUM.indexOf(p) - 6;
	}

	/** Boxed then primitive number types, narrowest first: an argument fits a primitive by widening. */
	private static final List<Class<?>> NUM = Arrays.asList(Byte.class, Short.class, Integer.class, Long.class,
			Float.class, Double.class, byte.class, short.class, int.class, long.class, float.class, double.class);
}
