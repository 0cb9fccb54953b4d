/*
 * Supplies the application Context, cached in a volatile static after a one-time lookup through
 * Reflect or set directly. It also judges whether the app is in the background from the process
 * importance combined with ActivityStack.
 */
package cn.net.talnelin.ylog.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import cn.net.talnelin.ylog.ActivityStack;
import cn.net.talnelin.ylog.reflect.Reflect;

public class ContextUtils {
    private static volatile Context sApplicationContext;
    public static Context getAppContext() {
        if (sApplicationContext == null) {
            synchronized (ContextUtils.class) { // 双检索加锁
                // The second check under the lock keeps concurrent first callers from both doing
                // the lookup. A null result leaves the field null, so a later call tries again.
                if (sApplicationContext == null) {
                    try {
                        sApplicationContext = (Context) Reflect.on("android.app.ActivityThread").call("currentActivityThread").call("getApplication").get();
                    } catch (Throwable e) {
                        // Fallback when the first chain throws; if this one throws too, the error
                        // leaves getAppContext.
                        sApplicationContext = (Context)Reflect.on("android.app.ActivityThread").call("currentApplication").get();
                        e.printStackTrace();
                    }
                }
            }
        }
        return sApplicationContext;
    }

    public static void setApplicationContext(Context context) {
    	// Overwrites without locking; if called before the first get, the reflective lookup never
    	// runs.
    	sApplicationContext = context;
    }

    /**
     * 获取当前app是否处理后台运行状态中
     * @return true：后台，false：前台
     */
    public static boolean isInBackground(){
        long t = SystemClock.elapsedRealtime();
        boolean result = false;
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        if (Build.VERSION.SDK_INT >= 16) {
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // Any importance other than foreground, such as visible, counts as background.
            if (runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                result = true;
        }else
            result = !ActivityUtils.isAppRunningForeground(ContextUtils.getAppContext());
        DebugLog.d("isInBackground:" + result + " costtime:" + (SystemClock.elapsedRealtime() - t));
        // Reports background if either this process check or ActivityStack says so.
        return  (result || ActivityStack.getInstance().isInBackGround());
    }
}
