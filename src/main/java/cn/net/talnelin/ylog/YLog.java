/*
 * A static facade that maps each method to an android.util.Log level and forwards the call to the
 * PrinterDispatch held by the YLogConfig singleton. The tagless overloads fall back to the
 * configured default tag. The Throwable overloads first turn the throwable into its stack-trace
 * text.
 */
package cn.net.talnelin.ylog;

import android.util.Log;

import cn.net.talnelin.ylog.utils.StackTraceUtil;

/**
 * 接口类，用于用户使用
 */
public class YLog {

    public static final String TAG = "Y-Log";

    /**
     * Captured once when the class loads; pDispatch is assigned only in YLogConfig's constructor,
     * so printers that init registers later are still reached, and calls made before init are
     * dropped.
     */
    private static final PrinterDispatch dispatch = YLogConfig.getInstance().getDispatch();

    public static void v(CallerUser callerUser, Object object) {
        dispatch.println(callerUser, Log.VERBOSE, object);
    }

    public static void v(CallerUser callerUser,  String tag, Object object) {
        dispatch.println(callerUser, Log.VERBOSE, tag, object);
    }

    public static void d(CallerUser callerUser, Object object) {
        dispatch.println(callerUser, Log.DEBUG, object);
    }

    public static void d(CallerUser callerUser,  String tag, Object object) {
        dispatch.println(callerUser, Log.DEBUG, tag, object);
    }

    public static void i(CallerUser callerUser, Object object) {
        dispatch.println(callerUser, Log.INFO, object);
    }

    public static void i(CallerUser callerUser,  String tag, Object object) {
        dispatch.println(callerUser, Log.INFO, tag, object);
    }

    public static void w(CallerUser callerUser, Object object) {
        dispatch.println(callerUser, Log.WARN, object);
    }

    public static void w(CallerUser callerUser,  String tag, Object object) {
        dispatch.println(callerUser, Log.WARN, tag, object);
    }

    /**
     * Overloads are chosen by the static type, so a Throwable passed as an Object goes through the
     * Object overload and prints only its toString.
     */
    public static void w(CallerUser callerUser, Throwable throwable) {
        dispatch.println(callerUser, Log.WARN, StackTraceUtil.getStackTraceString(throwable));
    }

    public static void w(CallerUser callerUser,  String tag, Throwable throwable) {
        dispatch.println(callerUser, Log.WARN, tag, StackTraceUtil.getStackTraceString(throwable));
    }

    public static void e(CallerUser callerUser, Object object) {
        dispatch.println(callerUser, Log.ERROR, object);
    }

    public static void e(CallerUser callerUser,  String tag, Object object) {
        dispatch.println(callerUser, Log.ERROR, tag, object);
    }

    public static void e(CallerUser callerUser, Throwable throwable) {
        dispatch.println(callerUser, Log.ERROR, StackTraceUtil.getStackTraceString(throwable));
    }

    public static void e(CallerUser callerUser,  String tag, Throwable throwable) {
        dispatch.println(callerUser, Log.ERROR, tag, StackTraceUtil.getStackTraceString(throwable));
    }

    /**
     * Sends a ready-made entry straight to the printers, skipping message conversion and the
     * default tag.
     */
    public static void printEntity(LogEntity entity) {
        dispatch.println(entity);
    }

}
