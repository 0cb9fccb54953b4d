/*
 * Returns the given URL unchanged, null included.
 */
package cn.net.talnelin.yto_net.util;

public class HttpUtils {
    public static String formatUri(String url){
        return url;
    }
}
