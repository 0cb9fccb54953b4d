/*
 * Returns one SharedPreferences store per name. The store is backed by multi-process MMKV when
 * UniBundle finds the MMKV class and opening it succeeds; otherwise it uses the platform's
 * multi-process SharedPreferences. Each store is cached by name for later lookups.
 */
package cn.net.talnelin.yto_net.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.talnelin.yto_net.util.ContextUtils;
import cn.net.talnelin.yto_net.util.UniBundle;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKVHelper {
    private static Map<String, SharedPreferences> cache = new ConcurrentHashMap<>();

    public static SharedPreferences getSharedPreferences(String name) {
        if (cache.containsKey(name)) return cache.get(name);
        SharedPreferences sharedPreferences;
        if (UniBundle.isSupportMMKV()) {
            try {
                sharedPreferences = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE);
            } catch (Throwable t) {
                sharedPreferences = ContextUtils.getAppContext().getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
            }
        } else {
            sharedPreferences = ContextUtils.getAppContext().getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
        }
        cache.put(name, sharedPreferences);
        return sharedPreferences;
    }
}
