package cn.net.talnelin.ylog.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class JSONUtils {

    private JSONUtils() {
    }

    /**
     * Each element as text; null gives an empty list.
     */
    public static List<String> arrayToList(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
