/*
 * Sends a message to a java.util.logging logger named by the tag. Priority 4 logs at INFO, and
 * every other priority, including unknown values, logs at WARNING.
 */
package cn.net.talnelin.common.http.interceptor.logging;

class HttpLogHelper {
    protected HttpLogHelper() {
        // hide
        throw new UnsupportedOperationException();
    }

    static void log(int priority, String tag, String message) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(tag);
        // 4 is android.util.Log.INFO
        if (priority == 4) {
            logger.log(java.util.logging.Level.INFO, message);
        } else {
            logger.log(java.util.logging.Level.WARNING, message);
        }
    }
}
