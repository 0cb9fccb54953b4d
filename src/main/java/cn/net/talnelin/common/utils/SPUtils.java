/*
 * Hands out one cached wrapper per preferences file name and reads or writes typed values through
 * it. Each call looks up the file again through the application context from AppUtils, so
 * AppUtils.init must have run first; the wrapper keeps only the name.
 */
package cn.net.talnelin.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences by name, one SPUtils per name. Missing keys read as -1, -1L, false and "" unless
 * a default is given.
 */
public final class SPUtils {

    private static final String DEFAULT_NAME = "spUtils";
    /**
     * Touched only inside synchronized getInstance, so two threads asking for one name at once get
     * the same object.
     */
    private static final Map<String, SPUtils> instances = new HashMap<>();
    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    private SharedPreferences sp() {
        // Private mode keeps the file readable by this app alone.
        return AppUtils.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static synchronized SPUtils getInstance(String spName) {
        SPUtils spUtils = instances.get(spName);
        if (spUtils == null) {
            spUtils = new SPUtils(spName);
            instances.put(spName, spUtils);
        }
        return spUtils;
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value, but no write error is reported.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public int getInt(String key) {
        // A missing key and a stored -1 read the same; pass a default when the two must be told
        // apart.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        // False is the only default for booleans here; no overload takes another.
        return sp().getBoolean(key, false);
    }
}
