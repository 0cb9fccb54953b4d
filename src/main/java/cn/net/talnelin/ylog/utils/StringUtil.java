package cn.net.talnelin.ylog.utils;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null and "" only; blanks count as text.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
