/*
 * Holds a parity check on ints.
 */
package cn.net.talnelin.common.utils;

public final class NumberUtil {

    private NumberUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isOdd(int n) {
        // Compares with != 0 so negative odd numbers, whose remainder is -1, count as odd too.
        return n % 2 != 0;
    }
}
