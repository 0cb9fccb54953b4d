package cn.net.talnelin.common.http.interceptor.logging;

/**
 * Logging levels for the HTTP logging interceptor.
 */
public enum Level {
    /**
     * Reordering these constants changes ordinal() and compareTo(), which matters to any code that
     * compares levels.
     */
    NONE,
    BASIC,
    HEADERS,
    BODY
}
