/*
 * Routes this SDK's log calls to YLog, passing one shared CallerUser built from the default tag as
 * the first argument of every call. Each level v, d, i, w and e has an overload with an explicit
 * tag and one that falls back to the default tag, and w and e also accept a Throwable. The static
 * block registers this class in the YLogConfig singleton as a stack-trace exclusion.
 */
package cn.net.talnelin.unify.login.utils;

import cn.net.talnelin.ylog.CallerUser;
import cn.net.talnelin.ylog.YLog;
import cn.net.talnelin.ylog.YLogConfig;

/**
 * SDK内部日志
 */
@SuppressWarnings("unused")
public final class SDKLog {

    private static final String DEFAULT_TAG = "unite_login";

    /**
     * Shared by every method below, so all output from this class carries the same caller identity
     * whatever tag is passed.
     */
    public static final CallerUser CALLER_SOURCE = new CallerUser(DEFAULT_TAG);

    static {
        // Runs once when the class is loaded, which happens before any of its log methods can
        // execute, so the exclusion is already registered for the first call.
        YLogConfig.getInstance().addStackTraceExclude(SDKLog.class.getName());
    }

    public static void v(String tag, Object msg) {
        YLog.v(CALLER_SOURCE, tag, msg);
    }

    public static void v(Object msg) {
        YLog.v(CALLER_SOURCE, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        YLog.d(CALLER_SOURCE, tag, msg);
    }

    public static void d(Object msg) {
        YLog.d(CALLER_SOURCE, DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        YLog.i(CALLER_SOURCE, tag, msg);
    }

    public static void i(Object msg) {
        YLog.i(CALLER_SOURCE, DEFAULT_TAG, msg);
    }

    public static void w(String tag, Object msg) {
        YLog.w(CALLER_SOURCE, tag, msg);
    }

    public static void w(Object msg) {
        YLog.w(CALLER_SOURCE, DEFAULT_TAG, msg);
    }

    public static void w(String tag, Throwable tr) {
        YLog.w(CALLER_SOURCE, tag, tr);
    }

    public static void w(Throwable tr) {
        YLog.w(CALLER_SOURCE, DEFAULT_TAG, tr);
    }

    public static void e(String tag, Object msg) {
        YLog.e(CALLER_SOURCE, tag, msg);
    }

    public static void e(Object msg) {
        YLog.e(CALLER_SOURCE, DEFAULT_TAG, msg);
    }

    public static void e(String tag, Throwable tr) {
        YLog.e(CALLER_SOURCE, tag, tr);
    }

    public static void e(Throwable tr) {
        YLog.e(CALLER_SOURCE, DEFAULT_TAG, tr);
    }
}
