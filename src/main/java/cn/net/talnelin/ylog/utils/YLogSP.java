package cn.net.talnelin.ylog.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.talnelin.ylog.YLogConfig;

/**
 * ylog's own preferences. Built from YLogConfig's context, so getInstance() is null until
 * YLogConfig.init has run.
 */
public final class YLogSP {

    private static final String SP_NAME = "ylog_sp";
    private static volatile YLogSP instance;
    private final SharedPreferences sp;

    private YLogSP(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static YLogSP getInstance() {
        if (instance == null) {
            Context context = YLogConfig.getInstance().getContext();
            if (context == null) {
                return null;
            }
            synchronized (YLogSP.class) {
                if (instance == null) {
                    instance = new YLogSP(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
