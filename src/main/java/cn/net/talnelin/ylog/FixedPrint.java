/*
 * Builds log entries with fixed category and level labels for the reload, event-execution, error
 * and APM-lag cases, and hands each one to YLog.printEntity.
 */
package cn.net.talnelin.ylog;

import cn.net.talnelin.ylog.disk.EventExecute;

/****
 *
 *
 * 固定日志格式输出
 *
 */
public final class FixedPrint {

    public static void printReload() {
        YLog.printEntity(new LogEntity(new CallerUser("app_reload"), "CommonReload", "YTODebug", "init ylog sdk !!!"));
    }

    /**
     * Passes no caller; the entry is built from the EventExecute alone.
     */
    public static void printEventExecute(EventExecute eventExecute) {
        YLog.printEntity(new LogEntity(null, eventExecute));
    }

    public static void printError(CallerUser caller, String data) {
        YLog.printEntity(new LogEntity(caller, "CommonError", "YTOError", data));
    }

    public static void printApmLag(CallerUser caller, String data) {
        YLog.printEntity(new LogEntity(caller, "APMLag", "YTOWarning", data));
    }

}
