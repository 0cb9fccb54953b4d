package cn.net.talnelin.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats (one per thread, as SimpleDateFormat is not thread-safe) and conversions.
 */
public final class TimeUtils {

    public static final ThreadLocal<SimpleDateFormat> HHmm = format("HH:mm");
    public static final ThreadLocal<SimpleDateFormat> MMdd = format("MM-dd");
    public static final ThreadLocal<SimpleDateFormat> yyyyMMdd = format("yyyy-MM-dd");
    public static final ThreadLocal<SimpleDateFormat> yyyyMMddHHmmss = format("yyyy-MM-dd HH:mm:ss");

    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static ThreadLocal<SimpleDateFormat> format(final String pattern) {
        return ThreadLocal.withInitial(() -> new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * The time in another format, e.g. "2024-03-05" from yyyyMMdd to MMdd gives "03-05". A time
     * that does not parse is returned as it is.
     */
    public static String translateDateFormat(String time, DateFormat from, DateFormat to) {
        Date date = string2Date(time, from);
        return date == null ? time : to.format(date);
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    /**
     * The date, or null when time is null or does not parse.
     */
    public static Date string2Date(String time, DateFormat format) {
        if (time == null) {
            return null;
        }
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static int getYear(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getMonth(Date date) {
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The date that many days before today, as yyyy-MM-dd; 0 is today.
     */
    public static String getDayBefore(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return yyyyMMdd.get().format(calendar.getTime());
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
