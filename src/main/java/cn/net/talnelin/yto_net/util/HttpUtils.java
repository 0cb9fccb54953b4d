package cn.net.talnelin.yto_net.util;

import android.os.Build;

public class HttpUtils {
    public static String formatUri(String url){
        if (Build.VERSION.SDK_INT <= 22) // force https -> http for android 5.1
            return url.replace("https:", "http:");
        else return url;
    }
}
