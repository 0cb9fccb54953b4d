/*
 * Gives callers the current epoch time in milliseconds through a shared, reassignable INSTANCE.
 */
package cn.net.talnelin.module_freeotp.util;

public class Time {
    public static Time INSTANCE = new Time();

    //生成时间戳
    public long current(){
        return System.currentTimeMillis();
    }
}
