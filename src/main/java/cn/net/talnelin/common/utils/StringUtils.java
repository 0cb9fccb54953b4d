/*
 * Null-tolerant checks for empty and equal character sequences.
 */
package cn.net.talnelin.common.utils;

public final class StringUtils {

    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Null or of length 0.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Same characters, or both null.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        // The same reference, including both null, is equal without comparing characters.
        if (a == b) {
            return true;
        }
        // toString lets a String compare with any CharSequence type, such as a StringBuilder
        // holding the same text.
        return a != null && b != null && a.toString().contentEquals(b);
    }
}
