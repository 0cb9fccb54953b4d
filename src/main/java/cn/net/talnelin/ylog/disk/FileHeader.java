/*
 * Collects device, OS and app details into one JSONObject, which can be read back as a string map
 * or as JSON wrapped under a "head" key. The constructor fills the entries that need no Context:
 * OS name, SDK version string, Build fields, ABIs and HarmonyOS details. initContextHeader adds
 * the entries that need a Context, and addHead adds custom string entries. Every method reads or
 * writes the same object, so putting an existing key again replaces its value.
 */
package cn.net.talnelin.ylog.disk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.net.talnelin.ylog.utils.StringUtil;
import cn.net.talnelin.ylog.utils.device.DeviceIdUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：title file header
 */
public class FileHeader {

    /**
     * The single store for every entry; JSONObject keeps one value per key.
     */
    private final JSONObject header;

    /** key */
    public static String KEY_OS = "os";
    /**
     * These keys are public and not final, so they can be reassigned; entries already put stay
     * under the old name.
     */
    public static String KEY_YLOG_SDK_VERSION = "ylogSdkVersion";
    public static String KEY_BRAND = "brand";
    public static String KEY_MODEL = "model";
    public static String KEY_SYSTEM_VERSION = "systemNVersion";
    public static String KEY_MAKER = "maker";
    public static String KEY_SDK_INT = "sdk";
    public static String KEY_DISPLAY_VERSION = "displayVersion";
    public static String KEY_CPU_ABI = "CPU_ABI";
    public static String KEY_IS_HARMONY_OS = "isHarmonyOs";
    public static String KEY_HARMONY_VERSION = "harmonyVersion";
    public static String KEY_HARMONY_DISPLAY_VERSION = "harmonyDisplayVersion";
    public static String KEY_CARRIER = "carrier";
    public static String KEY_WIFI_SSID = "wifiSSID";
    public static String KEY_MOBILE_DATA_ENABLED = "mobileDataEnabled";
    public static String KEY_APP_VERSION = "appVersion";
    public static String KEY_APP_NAME = "appName";
    public static String KEY_USER_CODE = "userCode";
    public static String KEY_ANDROID_ID = "androidId";

    private static final int JSON_INDENT = 0;

    public FileHeader() {
        header = new JSONObject();
        // All constructor puts share one try, so if one throws, the keys after it are skipped and
        // only the earlier ones stay in the header.
        try {
            header.put(KEY_OS, "Android");
            header.put(KEY_YLOG_SDK_VERSION, "1.2.0");
            // build
            header.put(KEY_BRAND, Build.BRAND);
            header.put(KEY_MODEL, Build.MODEL);
            header.put(KEY_SYSTEM_VERSION, Build.VERSION.RELEASE);
            header.put(KEY_MAKER, Build.MANUFACTURER);
            header.put(KEY_SDK_INT, Build.VERSION.SDK_INT);
            header.put(KEY_DISPLAY_VERSION, Build.DISPLAY);
            // Arrays.toString gives one string such as "[arm64-v8a, armeabi-v7a]", not a JSON
            // array.
            String cpuAbi = Arrays.toString(supportedAbis());
            header.put(KEY_CPU_ABI, cpuAbi);
            // harmony
            boolean isHarmonyOs = DeviceInfoUtils.HarmonyUtils.isHarmonyOs();
            header.put(KEY_IS_HARMONY_OS, isHarmonyOs);
            // The two Harmony version keys exist only on devices reported as HarmonyOS, so readers
            // must allow for them to be missing.
            if (isHarmonyOs) {
                header.put(KEY_HARMONY_VERSION, DeviceInfoUtils.HarmonyUtils.getHarmonyVersion());
                header.put(KEY_HARMONY_DISPLAY_VERSION, DeviceInfoUtils.HarmonyUtils.getHarmonyDisplayVersion());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses SUPPORTED_ABIS on API 21 and up when it is not empty; otherwise it falls back to
     * CPU_ABI, adding CPU_ABI2 only when that is not empty. For example, a device below API 21
     * with an empty CPU_ABI2 gives a one-element array.
     */
    public String[] supportedAbis() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        } else if (!StringUtil.isEmpty(Build.CPU_ABI2)) {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        } else {
            return new String[]{Build.CPU_ABI};
        }
    }

    /**
     * A null context leaves the header unchanged; calling this again refreshes the values because
     * puts overwrite.
     */
    public void initContextHeader(Context context) {
        if (context == null) {
            return;
        }
        try {
            // context
            header.put(KEY_CARRIER, DeviceInfoUtils.getNetworkOperatorName(context));
            header.put(KEY_WIFI_SSID, DeviceInfoUtils.getWifiName(context));
            header.put(KEY_MOBILE_DATA_ENABLED, DeviceInfoUtils.isMobileDataEnabled(context));
            header.put(KEY_APP_VERSION, DeviceInfoUtils.getVersionName(context));
            header.put(KEY_APP_NAME, DeviceInfoUtils.getApplicationName(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A separate try, so a JSONException in the group above still lets the Android ID be
        // written.
        try {
            String androidId = DeviceIdUtils.getAndroidId(context);
            // A null or empty ID is stored as the literal string "null", so this key is present
            // even without a real ID.
            header.put(KEY_ANDROID_ID, TextUtils.isEmpty(androidId) ? "null": androidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any entry with the same key, including the built-in ones set above.
     */
    public void addHead(String key, String value) {
        try {
            header.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Map<String, String> getHeaderMap() {
        // LinkedHashMap keeps the order of header.keys(); String.valueOf turns a boolean or int
        // into text such as "true" or "23".
        Map<String, String> map = new LinkedHashMap<>(header.length());
        try {
            for (Iterator<String> it = header.keys(); it.hasNext();) {
                String k = it.next();
                map.put(k, String.valueOf(header.get(k)));
            }
        } catch (JSONException e) {
            // On failure, the entries copied so far are still returned.
            e.printStackTrace();
        }
        return map;
    }


    @Override
    public String toString() {
        // Gives, for example, {"head":{"os":"Android",...}}; if the put fails, the empty wrapper
        // "{}" is returned.
        JSONObject json = new JSONObject();
        try {
            json.put("head", header);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return json.toString();
        }
    }
}
