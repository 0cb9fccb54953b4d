package cn.net.talnelin.ylog.reflect;

import java.lang.reflect.Method;

/**
 * Chained reflection: on(className) starts at a class, call(name) runs a no-argument method
 * (static on a class, else on the object held) and holds its result, get() gives it back.
 * Failures are thrown as ReflectException.
 */
public class Reflect {

    private final Class<?> type;
    private final Object object;

    private Reflect(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static Reflect on(String className) {
        try {
            return new Reflect(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    public Reflect call(String name) {
        Class<?> t = object == null ? type : object.getClass();
        for (; t != null; t = t.getSuperclass()) {
            try {
                Method method = t.getDeclaredMethod(name);
                method.setAccessible(true);
                Object result = method.invoke(object);
                return new Reflect(result == null ? Object.class : result.getClass(), result);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                throw new ReflectException(e);
            }
        }
        throw new ReflectException(new NoSuchMethodException(name));
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    public static class ReflectException extends RuntimeException {
        public ReflectException(Throwable cause) {
            super(cause);
        }
    }
}
