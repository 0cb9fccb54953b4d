/*
 * Static helpers that ask Android system services and the package manager for carrier, country
 * code, network type, Wi-Fi state and app version or label. A nested helper reads system
 * properties and a vendor OS brand through reflection. Apart from isWifiEnabled, each method
 * returns a fallback such as unknown, null, 0, an empty string or a default when its lookup fails.
 */
package cn.net.talnelin.ylog.disk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class DeviceInfoUtils {

    /**
     * Returns unknown when no SIM is detected. Otherwise it returns a carrier label with the
     * operator code in brackets.
     */
    public static String getNetworkOperatorName(Context context) {
        // 判断sim卡是否存在，若存在才能获得运营商信息
        boolean hasSim = hasSim(context.getApplicationContext());
        if (!hasSim) {
            // 没有sim卡，表示运行商获取错误
            return "unknown";
        }
        String operatorName = "unknown";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager.getSimOperator();
            // The SIM operator code is matched against three fixed lists to pick one of three
            // carrier labels. Any other code is kept as unknown(code), and the label stays unknown
            // if the lookup throws.
            if ("46001".equals(operator) || "46006".equals(operator) || "46009".equals(operator)) {
                operatorName = "中国联通(" + operator + ")";
            } else if ("46000".equals(operator) || "46002".equals(operator) || "46004".equals(operator) || "46007".equals(operator)) {
                operatorName = "中国移动(" + operator + ")";
            } else if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
                operatorName = "中国电信(" + operator + ")";
            } else {
                operatorName = "unknown(" + operator + ")";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return operatorName;
    }

    /**
     * 无权限 会报错
     */
    public static String getCountryCode(Context context){
        try {
            // Unlike getNetworkOperatorName, this method uses the passed context directly, not the
            // application context.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null){
                String operator = telephonyManager.getNetworkOperator();

                // The network operator string begins with the three-digit mobile country code,
                // which is returned. The method returns null when the string is shorter than three
                // characters, when the service is missing, or when the lookup throws, for example
                // because a permission is absent.
                if (operator.length() >= 3){
                    return operator.substring(0, 3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 判断sim卡是否存在，返回值，true表示sim卡存在，false表示sim卡不存在
     */
    private static boolean hasSim(Context context) {
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simOperator = mTelephonyManager.getSimOperator();
            if (!TextUtils.isEmpty(simOperator)) {
                // sim卡存在
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断Mobile Data是否开启
     */
    public static boolean isMobileDataEnabled(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            // The method returns true only when an active network exists, is available and is of
            // mobile type. With Wi-Fi as the active network it returns false even if mobile data
            // is switched on.
            return (info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_MOBILE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the SSID exactly as WifiInfo reports it, without trimming the quotes Android may
     * wrap it in. It returns null when there is no connection info or the call throws.
     */
    public static String getWifiName(Context context) {

        try {
            WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
            if (mWifiInfo != null) {
                String ssid = mWifiInfo.getSSID();
                return ssid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true only when the Wi-Fi radio is enabled and the Wi-Fi network info reports
     * connected. No exception is caught here, so errors from the system services reach the caller.
     */
    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return networkInfo.isConnected();
        } else {
            return false;
        }
    }


    /**
     * Falls back to 0 when the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Falls back to an empty string when the package cannot be found. The GET_ACTIVITIES flag only
     * asks for extra data that is not read here.
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Builds the app label followed by the package name in parentheses. For example, label Demo
     * and package a.b give Demo(a.b). If the lookup fails, only (a.b) is returned.
     */
    public static String getApplicationName(Context context) {
        String appPackage = "";
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            if (applicationInfo != null) {
                appPackage = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appPackage += "(" + context.getPackageName() + ")";
        return appPackage;
    }

    /**
     * Helpers for detecting the OS brand and reading its version strings through system
     * properties.
     */
    public static class HarmonyUtils {

        /**
         * Reflectively calls the static getOsBrand of a vendor build class and compares the result
         * to Harmony, ignoring case. Any throwable, including the class being absent, gives false.
         */
        public static boolean isHarmonyOs() {
            try {
                Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
                Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
                return "Harmony".equalsIgnoreCase(osBrand.toString());
            } catch (Throwable e) {
            }
            return false;
        }

        public static String getHarmonyVersion() {
            return getProp("hw_sc.build.platform.version", "");
        }

        /**
         * Reads a property through reflection on the hidden SystemProperties.get(String). A null
         * or empty value, or any failure, returns defaultValue instead.
         */
        private static String getProp(String property, String defaultValue) {
            try {
                Class<?> spClz = Class.forName("android.os.SystemProperties");
                Method method = spClz.getDeclaredMethod("get", String.class);
                String value = (String) method.invoke(spClz, property);
                if (TextUtils.isEmpty(value)) {
                    value = defaultValue;
                }
                return value;

            } catch (Throwable e) {
                e.printStackTrace();
            }

            return defaultValue;
        }

        public static String getHarmonyDisplayVersion() {
            // Uses Build.DISPLAY when the display id property is absent or empty.
            return getProp("ro.huawei.build.display.id", Build.DISPLAY);
        }
    }
}
