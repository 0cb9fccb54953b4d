package cn.net.talnelin.ylog.annotation;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The android.util.Log levels; LevelUtils names them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LogcatLevel {

    final class LevelUtils {

        private LevelUtils() {
        }

        /**
         * "V", "D", "I", "W", "E" or "A"; any other value (such as -1, no level) gives "U".
         */
        public static String getLevelShort(int level) {
            return getLevelLong(level).substring(0, 1);
        }

        public static String getLevelLong(int level) {
            switch (level) {
                case Log.VERBOSE:
                    return "VERBOSE";
                case Log.DEBUG:
                    return "DEBUG";
                case Log.INFO:
                    return "INFO";
                case Log.WARN:
                    return "WARN";
                case Log.ERROR:
                    return "ERROR";
                case Log.ASSERT:
                    return "ASSERT";
                default:
                    return "UNKNOWN";
            }
        }
    }
}
