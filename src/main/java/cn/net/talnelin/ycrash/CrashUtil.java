/*
 * Static helpers for the crash handlers: they look up the app's version name and the name of a
 * process by its pid. Each returns a fallback value when the lookup yields nothing.
 */
package cn.net.talnelin.ycrash;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

final class CrashUtil {

    private CrashUtil() {
    }

    /**
     * versionName of the app, or "unknown".
     */
    static String getAppVersion(Context ctx) {
        // Any failure, such as the package not being found, also yields "unknown".
        try {
            String version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
            return version == null ? "unknown" : version;
        } catch (Exception e) {
            return "unknown";
        }
    }

    /**
     * Name of the process with this pid, or null when it is not listed.
     */
    static String getProcessName(Context ctx, int pid) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or process list is treated like an unlisted pid, so the method
        // returns null.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
