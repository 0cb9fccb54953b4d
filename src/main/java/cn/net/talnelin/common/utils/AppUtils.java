/*
 * Keeps the Application handed to init in a static field and answers app facts from it: the
 * version code and name from the package manager, the label as the app name, and a way to run work
 * on the main thread. init must come before the other calls, since every method except
 * runOnUiThread reads that field.
 */
package cn.net.talnelin.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * The application and facts about the app. BaseApplication calls init first thing.
 */
public final class AppUtils {

    /**
     * Null until init runs; getApplicationContext and getContext then return null, and the other
     * readers throw.
     */
    private static Application application;

    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplicationContext() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // -1 marks that the app's own package info could not be found.
        return info == null ? -1 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static String getAppName() {
        return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
    }

    /**
     * Runs the action at once on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        // A thread without a looper has a null myLooper, which never equals the main looper, so
        // its work is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flags 0 asks for the basic package info, which already carries the version fields.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
