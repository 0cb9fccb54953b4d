/*
 * Holds the process-wide application Context and small process helpers. getAppContext fills a
 * volatile field lazily, using double-checked locking and reflection on the platform's
 * ActivityThread: first currentActivityThread().getApplication(), then currentApplication().
 * Because the check is on null, a null result is looked up again on the next call.
 * setApplicationContext can replace the value at any time. getCurrentProcessName finds this pid
 * among the running app processes, and isMainProcess compares that name with the package name.
 */
package cn.net.talnelin.yto_net.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.Iterator;

import cn.net.talnelin.yto_net.util.reflect.Reflect;

public class ContextUtils {
    // thread-safety single instance
    private static volatile Context sApplicationContext;


    /**
     * Get ApplicationContext.
     * 获取当前环境的ApplicationContext实例.
     */
    public static Context getAppContext() {
        if (sApplicationContext == null) {
            synchronized (ContextUtils.class) {
                if (sApplicationContext == null) {
                    try {
                        sApplicationContext = (Context) Reflect.on("android.app.ActivityThread")
                                .call("currentActivityThread")
                                .call("getApplication")
                                .get();
                    } catch (Throwable e) {
                        sApplicationContext = (Context) Reflect.on("android.app.ActivityThread")
                                .call("currentApplication")
                                .get();
                        e.printStackTrace();
                    }
                }
            }
        }

        return sApplicationContext;
    }

    public static String getThreadName(String businessAbbrStr) {
        // For example, "net" yields "yto/sdk-abconfig-net", and null yields
        // "yto/sdk-abconfig-null".
        return "yto/sdk-abconfig-" + businessAbbrStr;
    }

    public static void setApplicationContext(Context context) {
        sApplicationContext = context;
    }


    public static boolean isMainProcess(Context context) {
        return context.getApplicationContext().getPackageName().equals(getCurrentProcessName(context));
    }

    public static String getCurrentProcessName(Context appContext) {
        int currentProcessId = Process.myPid();
        Iterator iterator = ((ActivityManager) appContext.getApplicationContext().
                getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();
        // If no process matches the pid, this stays empty, so isMainProcess returns false.
        String processName = "";
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                    (ActivityManager.RunningAppProcessInfo) iterator.next();
            if (runningAppProcessInfo.pid == currentProcessId) {
                processName = runningAppProcessInfo.processName;
            }
        }
        return processName;
    }
}
