package cn.net.talnelin.common.utils;

import com.alibaba.fastjson.JSON;

public final class JSONUtils {

    private JSONUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The object the JSON text describes, or null for empty text.
     */
    public static Object toObj(String json, Class<?> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String toJSON(Object object) {
        return JSON.toJSONString(object);
    }
}
