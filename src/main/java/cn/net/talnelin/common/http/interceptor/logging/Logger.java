package cn.net.talnelin.common.http.interceptor.logging;

import okhttp3.internal.platform.Platform;

/**
 * Destination for HTTP log output. {@link #DEFAULT} writes to the platform logger.
 */
public interface Logger {
    Logger DEFAULT = new Logger() {
        @Override
        public void log(int priority, String tag, String msg) {
            // The tag is dropped here. Only the message and priority reach the platform logger,
            // and no throwable is passed.
            Platform.get().log(msg, priority, null);
        }
    };

    void log(int priority, String tag, String message);
}
