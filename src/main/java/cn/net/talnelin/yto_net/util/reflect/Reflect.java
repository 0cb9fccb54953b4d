package cn.net.talnelin.yto_net.util.reflect;

import java.lang.reflect.Method;

/**
 * Chained reflection: on(className) wraps a class, call(name) invokes a no-argument method (static
 * on a class, else on the wrapped object) and wraps its result, get() returns the wrapped value.
 * Failures are thrown as RuntimeException.
 */
public class Reflect {
    private final Object object;
    private final boolean isClass;

    private Reflect(Object object, boolean isClass) {
        this.object = object;
        this.isClass = isClass;
    }

    public static Reflect on(String name) {
        try {
            return new Reflect(Class.forName(name), true);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public Reflect call(String name) {
        Class<?> type = isClass ? (Class<?>) object : object.getClass();
        try {
            Method method = findMethod(type, name);
            method.setAccessible(true);
            return new Reflect(method.invoke(isClass ? null : object), false);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    private static Method findMethod(Class<?> type, String name) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name);
            } catch (NoSuchMethodException ignore) {
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name + "()");
    }
}
