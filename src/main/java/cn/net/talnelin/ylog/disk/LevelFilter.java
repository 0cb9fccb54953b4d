/*
 * Returns null for entries at VERBOSE or DEBUG level and hands back every other entry unchanged.
 */
package cn.net.talnelin.ylog.disk;

import android.util.Log;

import cn.net.talnelin.ylog.Filter;
import cn.net.talnelin.ylog.LogEntity;

public class LevelFilter implements Filter {
    /**
     * Drops verbose and debug entries.
     */
    @Override
    public LogEntity filter(LogEntity entity) {
        if (entity.getLogcatLevel() == Log.VERBOSE || entity.getLogcatLevel() == Log.DEBUG) {
            return null;
        }
        return entity;
    }
}
