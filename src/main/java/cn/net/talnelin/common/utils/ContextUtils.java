/*
 * Android Context helpers. They hold an application context in a static field, start activities
 * from any context, check whether an Activity is still usable, build thread names from the app
 * version, and identify the current process by matching its pid against the running processes.
 */
package cn.net.talnelin.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Android Context 工具类。
 */

public class ContextUtils {




    /**
     * Volatile, so a context stored by setApplicationContext on one thread is visible to reads on
     * other threads.
     */
    private static volatile Context sApplicationContext;
    /**
     * Initialize the context utils.
     *
     * @param appContext the application context.
     */
    public static void setApplicationContext(Context appContext) {
        sApplicationContext = appContext;
    }

    public static void startActivity(Context context, Intent intent) {
        // Any Throwable from startActivity is swallowed, so the caller gets no signal when the
        // launch fails; a null intent does nothing.
        try {
            if (intent != null) {
                if (context instanceof Activity) {
                    context.startActivity(intent);
                } else {
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags already set on the
                    // intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * 严格检验Activity是否存在
     */
    public static boolean checkActivityExist(final Activity act) {
        if (act == null || act.isFinishing() || act.isRestricted()) {
            return false;
        }
        // isDestroyed exists only from JELLY_BEAN_MR1, so older releases return true once the
        // finishing and restricted checks pass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return true;
        }
        try {
            if (act.isDestroyed()) {
                return false;
            }
        } catch (Throwable e) {
            // If isDestroyed throws, the trace is printed and the method still returns true.
            e.printStackTrace();
        }
        return true;
    }


    public static String getThreadName(String name) {
        StringBuilder builder = new StringBuilder();
        // For example, version name "1.2.0" and name "upload" give "yto/sdk-1.2.0-upload".
        builder.append("yto/sdk-")
                .append(getSdkAndRemoteVersion())
                .append("-").append(name);

        return builder.toString();
    }

    private static String getSdkAndRemoteVersion() {
        return AppUtils.getVersionName();
    }

    public static boolean isMainProcess(Context context) {
        String mainPackageName = context.getApplicationContext().getPackageName();
        String currentProcessName = getCurrentProcessName(context);
        // True only when the process name equals the package name; an empty lookup result
        // therefore gives false.
        return mainPackageName.equals(currentProcessName);
    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // If no entry has this pid, the name stays empty; if several do, the last one wins.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }
}
