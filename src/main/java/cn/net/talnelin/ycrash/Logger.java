package cn.net.talnelin.ycrash;

import cn.net.talnelin.ylog.utils.DebugLog;

/**
 * yCrash's own debug output; like DebugLog it writes only while YLogConfig is in debug mode.
 */
final class Logger {

    private Logger() {
    }

    static void d(String tag, String msg) {
        DebugLog.d(tag, msg);
    }
}
