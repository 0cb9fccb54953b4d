/*
 * Static key-value access to one preference store named "cn.net.talnelin.ytolib", obtained from
 * MMKVHelper on first use. getString and asyncPutString open the store lazily, and writes go
 * through one shared editor that is committed with apply. isSupportMMKV, which MMKVHelper also
 * calls, probes once for the MMKV class by reflection and caches the answer in a three-state int.
 */
package cn.net.talnelin.yto_net.util;

import android.content.SharedPreferences;

import cn.net.talnelin.yto_net.mmkv.MMKVHelper;

public abstract class UniBundle {
    private static SharedPreferences shrPref;
    private static SharedPreferences.Editor shrPrefEditor;
    private static volatile SharedPreferences mQukanSharedPreferences = null;

    private static final String SHRPREF_PREFIX = "cn.net.talnelin.ytolib";
    public static final String SP_AB_CONFIG = "sp_ab_config";
    private static int supportMMKV = -1; // -1 for init, 0 for false, 1 for true;

    public static boolean isPrepared() {
        return shrPref != null && shrPrefEditor != null;
    }

    public static String getString(String key, String value) {
        checkAndMakeSureNotNull();

        return shrPref != null ? shrPref.getString(key, value) : "";
    }

    public static void asyncPutString(String key, String value) {
        checkAndMakeSureNotNull();

        // apply returns without waiting for the write to reach storage.
        shrPrefEditor.putString(key, value);
        applyData();
    }

    public static boolean isSupportMMKV() {
        // -1 means not yet probed. Afterwards the stored 0 or 1 answers without calling
        // Class.forName again.
        if (supportMMKV != -1) {
            return supportMMKV == 1;
        }
        try {
            Class.forName("com.tencent.mmkv.MMKV");
            supportMMKV = 1;
            return true;
        } catch (Throwable e) {
            supportMMKV = 0;
            return false;
        }
    }

    private static void applyData() {
        shrPrefEditor.apply();
    }

    private static void checkAndMakeSureNotNull() {
        if (shrPref == null || shrPrefEditor == null) {
            shrPref = MMKVHelper.getSharedPreferences(
                    SHRPREF_PREFIX);
            shrPrefEditor = shrPref.edit();
        }
    }

}
