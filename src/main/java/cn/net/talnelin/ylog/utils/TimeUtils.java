package cn.net.talnelin.ylog.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Now as the log records' "d" field writes it: yyyy-MM-dd HH:mm:ss.SSS.
     */
    public static String getCurrentTimeD() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }
}
