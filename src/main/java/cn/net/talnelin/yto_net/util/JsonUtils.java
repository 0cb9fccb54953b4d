/*
 * Converts between JSON text and plain Java objects by reflection, reading with org.json and
 * writing with android.util.JsonWriter. Reading builds the target with its no-argument
 * constructor, then handles each JSON key that names a field declared on that class. Nested
 * objects are parsed recursively, arrays become lists through parseJsonToBeanList, other values
 * are assigned as org.json returns them, and unknown keys are ignored. Writing walks a list or an
 * object's non-static declared fields. Strings, numbers, booleans and lists are written directly,
 * and other values recurse as objects.
 */
package cn.net.talnelin.yto_net.util;

import android.text.TextUtils;
import android.util.JsonWriter;

import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtils {
    //将对象列表转换成json格式的字符串
    public static <T> String beanListToJson(List<T> oList) throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter jw = new JsonWriter(out);
        writeJsonArray(jw, oList);
        return out.toString();
    }

    //将json格式的字符串转换成对象或对象列表
    public static Object parseJson(String source, Type type) throws Exception {
        // Only List<X> is handled. Other parameterized types, such as Map<K,V>, return null, and a
        // type argument that is not a Class, such as List<List<String>>, fails the cast with
        // ClassCastException.
        if (type instanceof ParameterizedType) {
            ParameterizedType ptype = (ParameterizedType) type;
            Class<?> rawType = (Class<?>) ptype.getRawType();
            if (rawType == List.class) {
                Class<?> cls =
                        (Class<?>) ptype.getActualTypeArguments()[0];
                return parseJsonToBeanList(source, cls);
            }
            return null;
        }
        // A plain Class is parsed as one JSON object; a wildcard or type variable fails this cast.
        return parseJsonToBean(source, (Class<?>) type);
    }

    public static <T> T parseJsonToBean(String src, Class<T> cls) throws Exception {
        JSONObject json = new JSONObject(src);
        return parseJsonToBean(json, cls);
    }

    public static <T> T parseJsonToBean(JSONObject json, Class<T> cls) throws Exception {
        Iterator<String> it = json.keys();
        T result;
        // newInstance needs an accessible no-argument constructor; if there is none, this throws
        // and nothing is parsed.
        result = cls.newInstance();
        while (it.hasNext()) {
            String key = it.next();
            Field field = null;
            try {
                // Only fields declared on cls itself match, not inherited ones. A key with no such
                // field throws NoSuchFieldException, which is swallowed so the key is skipped.
                field = cls.getDeclaredField(key);
            } catch (Exception e) {
            }
            if (field != null) {
                field.setAccessible(true);
                Object subJsonObj = json.get(key);
                if (subJsonObj instanceof JSONArray) {
                    // An array is assigned only to a generic field such as List<Foo>, with its
                    // elements parsed as Foo; a raw or array-typed field is left unset. The loop
                    // sets the field once per type argument, which is once for List.
                    if (ParameterizedType.class
                            .isAssignableFrom(field.getGenericType().getClass())) {
                        ParameterizedType pt =
                                (ParameterizedType) field.getGenericType();
                        for (Type tType : pt.getActualTypeArguments()) {
                            field.set(result, parseJsonToBeanList(((JSONArray) subJsonObj).toString(),
                                    (Class<?>) tType));
                        }
                    }
                } else if (subJsonObj instanceof JSONObject) {
                    Object subJavaObj = parseJsonToBean((JSONObject) subJsonObj, field.getType());
                    field.set(result, subJavaObj);
                } else {
                    try {
                        // The value must fit the field's type. For example, JSON 5 arrives as an
                        // Integer, so it fits an int or long field but not a Long or String field.
                        // JSON null arrives as JSONObject.NULL and fits no typed field. A failed
                        // set is printed, and the field keeps its default.
                        field.set(result, subJsonObj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }


    //将Json数据转换成对象列表
    public static <T> List<T> parseJsonToBeanList(String source, Class<T> cls) throws Exception {
        // Null or empty text returns null, and so does JSON that is not an array, such as "{}".
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        JSONTokener jsonParser = new JSONTokener(source);
        Object json = jsonParser.nextValue();

        List<T> result = null;
        if (json instanceof JSONArray) {
            result = new ArrayList<T>();
            for (int x = 0; x < ((JSONArray) json).length(); x++) {
                Object obj = ((JSONArray) json).get(x);
                if (obj instanceof JSONObject) {
                    T t = parseJsonToBean((JSONObject) obj, cls);
                    result.add(t);
                } else {
                    // Elements that are not objects, such as numbers or strings, are added
                    // unconverted, whatever cls is.
                    result.add((T) obj);
                }
            }
        }
        return result;
    }

    /**
     * 将列表写成json数组
     */
    private static <T> void writeJsonArray(JsonWriter jw, List<T> list) throws Exception {
        jw.beginArray();
        for (int i = 0; i < list.size(); i++) {
            T ob = list.get(i);
            // Types are tested in this order. A null element becomes JSON null, a nested List
            // becomes a nested array, and anything else is written as an object of its fields.
            if (ob instanceof String) {
                jw.value((String) ob);
            } else if (ob instanceof Number) {
                jw.value((Number) ob);
            } else if (ob instanceof Boolean) {
                jw.value(((Boolean) ob).booleanValue());
            } else if (ob == null) {
                jw.nullValue();
            } else if (ob instanceof List) {
                writeJsonArray(jw, (List<?>) ob);
            } else {
                writeJsonObject(jw, ob);
            }
        }
        jw.endArray();
    }

    /**
     * 将对象的非静态字段写成json对象
     */
    private static <T> void writeJsonObject(JsonWriter jw, T ob) throws Exception {
        jw.beginObject();
        // getDeclaredFields covers only the object's own class, so superclass fields are not
        // written.
        Field[] flds = ob.getClass().getDeclaredFields();
        for (Field f : flds) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            String fieldsName = f.getName();
            f.setAccessible(true);
            Object objValue = f.get(ob);
            if (objValue instanceof String) {
                jw.name(fieldsName).value((String) objValue);
            } else if (objValue instanceof Number) {
                jw.name(fieldsName).value((Number) objValue);
            } else if (objValue instanceof Boolean) {
                jw.name(fieldsName).value(((Boolean) objValue).booleanValue());
            } else if (objValue instanceof List) {
                jw.name(fieldsName);
                writeJsonArray(jw, (List<?>) objValue);
            } else {
                // Unlike null list elements, null fields are left out entirely rather than written
                // as JSON null.
                if (objValue != null) {
                    jw.name(fieldsName);
                    writeJsonObject(jw, objValue);
                }
            }
        }
        jw.endObject();
    }

    //将一个对象转换成Json数据
    public static <T> String beanToJson(T bean) throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter jw = new JsonWriter(out);
        writeJsonObject(jw, bean);
        return out.toString();
    }

    public static Map<String, Serializable> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Serializable> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                // JSONObject, JSONArray and JSONObject.NULL are not Serializable, so nested
                // structures are stored as JSON text and a JSON null is stored as "null".
                valueMap.put(key, value instanceof Serializable ? (Serializable) value : value.toString());
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> HashMap<String, T> getMapForJsonObject(JSONObject jsonObject) {
        try {
            HashMap<String, T> jsonHashMap = new HashMap<String, T>();
            Iterator<?> keyitr = jsonObject.keys();
            String str;
            while (keyitr.hasNext()) {
                str = keyitr.next().toString();
                // Values are cast to T unchecked, so a wrong T shows up only when an entry is
                // read. Nested values stay JSONObject or JSONArray.
                jsonHashMap.put(str, (T) jsonObject.get(str));
            }
            return jsonHashMap;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> jsonArrayToList(JSONArray jsonArray, Class cls) {
        List<T> list = new ArrayList<T>();
        try {
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add((T) jsonArray.get(i));
                }
            } else {
                // Null or empty arrays and read errors return the immutable
                // Collections.emptyList(); otherwise the result is a new, modifiable ArrayList.
                return Collections.emptyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
        return list;
    }
}
