/*
 * Reads the device's locale language, brand and Android release string.
 */
package cn.net.talnelin.common.utils;

import android.os.Build;

import java.util.Locale;

public final class SystemUtil {

    private SystemUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Language code, e.g. "zh".
     */
    public static String getSystemLanguage() {
        // Reads the default locale at call time, so the answer changes if the locale changes while
        // the app runs.
        return Locale.getDefault().getLanguage();
    }

    public static String getDeviceBrand() {
        // The brand as set by the device maker.
        return Build.BRAND;
    }

    /**
     * Android version, e.g. "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
