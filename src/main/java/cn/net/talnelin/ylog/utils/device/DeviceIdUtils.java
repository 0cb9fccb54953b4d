package cn.net.talnelin.ylog.utils.device;

import android.content.Context;
import android.provider.Settings;

import cn.net.talnelin.ylog.utils.StringUtil;

public final class DeviceIdUtils {

    private DeviceIdUtils() {
    }

    /**
     * Settings.Secure.ANDROID_ID, or null when it cannot be read.
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The id the log server knows this device by: its android id.
     *
     * @throws IllegalStateException when the device has none
     */
    public static String getDeviceId(Context context) {
        String id = getAndroidId(context);
        if (StringUtil.isEmpty(id)) {
            throw new IllegalStateException("no device id");
        }
        return id;
    }
}
