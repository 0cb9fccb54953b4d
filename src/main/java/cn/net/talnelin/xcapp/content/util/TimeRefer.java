/*
 * Halves a time but never goes below 2000: 10000 gives 5000, and 3000 gives 2000.
 */
package cn.net.talnelin.xcapp.content.util;

public class TimeRefer {

    public static long calculateLongerRefreshInterval(long time) {
        return Math.max(2000, time / 2);
    }

}
