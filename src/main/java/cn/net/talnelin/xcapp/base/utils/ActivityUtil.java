/*
 * Reports whether a service with a given class name is among the running services that
 * ActivityManager returns.
 */
package cn.net.talnelin.xcapp.base.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Activity / Service 相关工具
 */
public class ActivityUtil {

    /**
     * 服务是否在运行
     *
     * @param serviceClassName 服务的完整类名
     */
    public static boolean isServiceWork(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many running services as the system will report. The
        // comparison is an exact equals on the fully qualified class name, so a simple class name
        // never matches.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }
}
