package cn.net.talnelin.common.utils;

import java.util.regex.Pattern;

public final class RegexUtils {

    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");
    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * One or more digits and nothing else.
     */
    public static boolean isNumeric(String s) {
        return s != null && NUMERIC.matcher(s).matches();
    }

    public static boolean isMobileExact(CharSequence s) {
        return s != null && MOBILE_EXACT.matcher(s).matches();
    }
}
