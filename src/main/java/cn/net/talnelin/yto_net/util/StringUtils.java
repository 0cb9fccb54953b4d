/*
 * A null or zero-length string is empty, but whitespace-only text is not.
 */
package cn.net.talnelin.yto_net.util;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
