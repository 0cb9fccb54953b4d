/*
 * Holds first-entry flags as static booleans with static getters and setters. All state is static,
 * so the instance from getInstance carries none of it. Every caller shares the same fields, which
 * start as false when the class loads, and no access is synchronized.
 */
package cn.net.talnelin.xcapp.base.utils;

/**
 * 提供共享变量
 */
public class CommVariable {

    public static boolean isfirstInto = false;
    /**
     * Package-private, so code in other packages must use the static accessors.
     */
    static boolean monitor_isfirstInto = false;//首页
    static boolean monitor_isfirstInto2 = false;//报表
    static boolean monitor_isfirstInto3 = false;//排名

    /**
     * Holder idiom: INSTANCE is created only when getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static CommVariable INSTANCE = new CommVariable();
    }

    public static CommVariable getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static boolean isIsfirstInto() {
        return isfirstInto;
    }

    public static void setIsfirstInto(boolean isfirstInto) {
        CommVariable.isfirstInto = isfirstInto;
    }

    public static boolean isMonitor_isfirstInto() {
        return monitor_isfirstInto;
    }

    public static void setMonitor_isfirstInto(boolean monitor_isfirstInto) {
        CommVariable.monitor_isfirstInto = monitor_isfirstInto;
    }

    public static boolean isMonitor_isfirstInto2() {
        return monitor_isfirstInto2;
    }

    public static void setMonitor_isfirstInto2(boolean monitor_isfirstInto2) {
        CommVariable.monitor_isfirstInto2 = monitor_isfirstInto2;
    }

    public static boolean isMonitor_isfirstInto3() {
        return monitor_isfirstInto3;
    }

    public static void setMonitor_isfirstInto3(boolean monitor_isfirstInto3) {
        CommVariable.monitor_isfirstInto3 = monitor_isfirstInto3;
    }
}
