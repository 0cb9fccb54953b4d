package cn.net.talnelin.ylog.utils;

import java.io.File;

public final class LogFileUtils {

    private LogFileUtils() {
    }

    /**
     * The log files under FilePathManager.logFilePath(); never null.
     */
    public static File[] getAllLogFile() {
        return getDirInternalFile(FilePathManager.logFilePath());
    }

    /**
     * The plain files directly in dir; empty when dir is unset, missing or not a folder.
     */
    public static File[] getDirInternalFile(String dir) {
        if (StringUtil.isEmpty(dir)) {
            return new File[0];
        }
        File[] files = new File(dir).listFiles(File::isFile);
        return files == null ? new File[0] : files;
    }
}
