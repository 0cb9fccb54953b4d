/*
 * Deletes the files in the log folder whose last-modified time is older than a configurable age.
 * The age is given in milliseconds and defaults to fifteen days. It can be replaced with the
 * chained setter before removeAllExpired scans the folder returned by FilePathManager.
 */
package cn.net.talnelin.ylog.disk;

import cn.net.talnelin.ylog.utils.DebugLog;
import cn.net.talnelin.ylog.utils.FilePathManager;
import cn.net.talnelin.ylog.utils.FileUtil;
import cn.net.talnelin.ylog.utils.StringUtil;

import java.io.File;

public class ClearLogFileManager {
    private long expiredTime;
    public static final long SAVE_MAX_DAY = 1000L * 60 * 60 * 24 * 15;//15 天

    public ClearLogFileManager() {
        this(SAVE_MAX_DAY);
    }

    public ClearLogFileManager(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public ClearLogFileManager setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
        return this;
    }

    public void removeAllExpired() {
        String savePath = FilePathManager.logFilePath();
        if (StringUtil.isEmpty(savePath)) {
            return;
        }
        removeExpiredDir(new File(savePath));
    }

    public void removeExpiredFile(File file) {
        // A file is expired once lastModified plus expiredTime is earlier than now. For example,
        // with the fifteen-day default, a file last modified sixteen days ago is deleted and one
        // from ten days ago is kept.
        if (file.lastModified() + expiredTime < System.currentTimeMillis()) {
            FileUtil.deleteFile(file);
        } else {
            DebugLog.d(file.getAbsolutePath() + " 还未过期");
        }
    }

    public void removeExpiredDir(File file) {
        if (file == null) {
            return;
        }
        // listFiles returns null when the path is not a readable directory. Only direct entries
        // are visited, so a subfolder is passed to removeExpiredFile as a whole rather than
        // scanned.
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File packet : files) {
            removeExpiredFile(packet);
        }
    }

}
