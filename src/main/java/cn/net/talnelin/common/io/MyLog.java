/*
 * Static facade that forwards verbose, debug, info, warn and error messages to YLog. Every call
 * passes the shared CALLER_SOURCE, and the one-argument forms fall back to DEFAULT_TAG. The static
 * block runs once, when the class is first loaded and before any of these methods can run, and
 * adds this class's name to YLogConfig's stack-trace exclusions.
 */
package cn.net.talnelin.common.io;

import cn.net.talnelin.ylog.CallerUser;
import cn.net.talnelin.ylog.YLog;
import cn.net.talnelin.ylog.YLogConfig;

public class MyLog {

    private static final String DEFAULT_TAG = "xc_tag";
    /**
     * Public, and passed unchanged as the caller source on every forwarded call.
     */
    public static final CallerUser CALLER_SOURCE = new CallerUser("XCApp");

    static {
        YLogConfig.getInstance().addStackTraceExclude(MyLog.class.getName());
    }

    public static void v( Object object) {
        YLog.v(CALLER_SOURCE, DEFAULT_TAG, object);
    }

    public static void v(String tag, Object object) {
        YLog.v(CALLER_SOURCE, tag, object);
    }


    public static void d( Object object) {
        YLog.d(CALLER_SOURCE, DEFAULT_TAG, object);
    }

    public static void d(String tag, Object object) {
        YLog.d(CALLER_SOURCE, tag, object);
    }

    public static void i( Object object) {
        YLog.i(CALLER_SOURCE, DEFAULT_TAG, object);
    }

    public static void i(String tag, Object object) {
        YLog.i(CALLER_SOURCE, tag, object);
    }


    public static void w( Object object) {
        YLog.w(CALLER_SOURCE, DEFAULT_TAG, object);
    }

    public static void w(String tag, Object object) {
        YLog.w(CALLER_SOURCE, tag, object);
    }

    /**
     * For an argument whose static type is Throwable, Java picks this overload over w(Object), so
     * YLog receives the exception itself.
     */
    public static void w(Throwable e) {
        YLog.w(CALLER_SOURCE, DEFAULT_TAG, e);
    }

    public static void w(String tag, Throwable e) {
        YLog.w(CALLER_SOURCE, tag, e);
    }


    public static void e( Object object) {
        YLog.e(CALLER_SOURCE, DEFAULT_TAG, object);
    }

    public static void e(String tag, Object object) {
        YLog.e(CALLER_SOURCE, tag, object);
    }


    public static void e(Throwable e) {
        YLog.e(CALLER_SOURCE, DEFAULT_TAG, e);
    }

    public static void e(String tag, Throwable e) {
        YLog.e(CALLER_SOURCE, tag, e);
    }

}
