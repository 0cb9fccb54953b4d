/*
 * Wraps one shared Gson for reading reply text as a plain class or as a generic Type.
 * TypeReference and ParameterizedTypeImpl are two ways to obtain such a Type: one captures it from
 * an anonymous subclass, the other assembles it from parts at run time.
 */
package cn.net.talnelin.unify.login.utils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * Reads the server's JSON replies. Parse errors are thrown to the caller (CommonCallback turns them
 * into status -2).
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Returns Object because a Type carries no compile-time type, so the caller casts the result,
     * for example to List<X> after passing new TypeReference<List<X>>() {}.getType().
     */
    public static Object jsonToObject(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Subclass it anonymously to capture T: new TypeReference&lt;X&gt;() {}.getType() is X.
     */
    public abstract static class TypeReference<T> {
        public Type getType() {
            // Needs a direct subclass with a type argument; a raw subclass makes the cast throw
            // ClassCastException.
            return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
    }

    /**
     * rawType&lt;actualTypeArguments&gt;, built at run time.
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        private final Type[] actualTypeArguments;
        private final Type ownerType;
        private final Type rawType;

        public ParameterizedTypeImpl(Type[] actualTypeArguments, Type ownerType, Type rawType) {
            this.actualTypeArguments = actualTypeArguments;
            this.ownerType = ownerType;
            this.rawType = rawType;
        }

        @Override
        public Type[] getActualTypeArguments() {
            // Returns a copy, so callers cannot change this type's arguments.
            return actualTypeArguments.clone();
        }

        @Override
        public Type getOwnerType() {
            return ownerType;
        }

        @Override
        public Type getRawType() {
            return rawType;
        }

        @Override
        public String toString() {
            // With raw type List and argument String, this prints "java.util.List[class
            // java.lang.String]".
            return rawType.getTypeName() + Arrays.toString(actualTypeArguments);
        }
    }
}
