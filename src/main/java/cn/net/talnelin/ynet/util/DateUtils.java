package cn.net.talnelin.ynet.util;

import cn.net.talnelin.ylog.utils.YLogSP;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * True when the day last seen for prefKey is not today (or none was seen yet); today then
     * becomes the day seen, so later calls on the same day answer false. The day is kept in YLogSP
     * under prefKey + "_day", beside whatever the caller stores under prefKey itself.
     */
    public static boolean isNewDay(String prefKey) {
        String key = prefKey + "_day";
        String today = getDay();
        if (today.equals(YLogSP.getInstance().getString(key, null))) {
            return false;
        }
        YLogSP.getInstance().put(key, today);
        return true;
    }
}
