/*
 * Small Android helpers: a version check for whether job services should be used, a service start
 * that logs instead of throwing, and a lookup of whether a component is declared as a service.
 */
package cn.net.talnelin.ylog.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.net.talnelin.ylog.CallerUser;
import cn.net.talnelin.ylog.YLog;

/**
 * apk工具类
 */

public class CompatUtils {
    public static boolean useJobService() {
        // True from Android 8.0 (API 26, O) upward, false below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return false;
        else
            return true;
    }

    /**
     * 启动一个service服务，
     *
     * @param context 上下文
     * @param intent  要启动服务的intent
     */
    public static void startService(Context context, Intent intent) {
        try {
            // A null context or intent is silently skipped, and any Exception from startService is
            // logged through YLog instead of being passed on.
            if (context != null && intent != null)
                context.startService(intent);
        } catch (Exception e) {
            YLog.e(new CallerUser("gsn"), e.getMessage());
        }
    }

    /**
     * 判断 app 是否有JobService服务
     *
     * @return true 有 ，false，无
     */
    public static boolean hasJobService(Context context, ComponentName componentName) {
        if (context == null)
            return false;

        if (componentName == null)
            return false;

        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            try {
                // getServiceInfo throws when the component is not declared, which lands in the
                // catch and gives false.
                if (pm.getServiceInfo(componentName, 131072) == null)
                    return false;
                else
                    return true;
            } catch (Exception e) {
                YLog.e(new CallerUser("gsn"), "APKUtils_hasJobService_Error:" + e.getMessage());
            }
        }

        return false;
    }

}
