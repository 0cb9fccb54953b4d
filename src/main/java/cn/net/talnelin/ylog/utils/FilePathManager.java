/*
 * Derives four log directories from one root path and holds them in static fields for the getters.
 * Before any setRootPath call, every getter returns null.
 */
package cn.net.talnelin.ylog.utils;

import java.io.File;

/**
 * 文件路径管理类,提供额外的对文件路径处理功能
 */

public class FilePathManager {

    private static String rootPath;
    private static String logFilePath;
    private static String logFileApmInfoPath;
    private static String logFileBackupPath;
    private static String logFileZipPath;

    public static void setRootPath(String rootPath) {

        // Once StringUtil sees a non-empty root stored, later calls change nothing, so the first
        // real path wins.
        if (!StringUtil.isEmpty(FilePathManager.rootPath))
        {
            return;
        }

        if (rootPath == null || rootPath.isEmpty())
        {
            // Null or empty input blanks every path but leaves the root empty, so a later call
            // with a real path still takes effect.
            FilePathManager.rootPath = "";
            logFilePath = "";
            logFileApmInfoPath = "";
            logFileBackupPath = "";
            logFileZipPath = "";
            return;
        }

        FilePathManager.rootPath = rootPath;
        // For root /sdcard/app this gives /sdcard/app/ylog, and the other three paths follow the
        // same pattern.
        logFilePath = rootPath + File.separatorChar + "ylog";
        logFileApmInfoPath = rootPath + File.separatorChar + "ylog-apminfo";
        logFileBackupPath = rootPath + File.separatorChar + "tmp-backup";
        logFileZipPath = rootPath + File.separatorChar + "backup-zip";
    }

    private static String rootPath() {
        return rootPath;
    }

    public static String logFilePath() {
        return logFilePath;
    }

    public static String logFileApmInfoPath() {
        return logFileApmInfoPath;
    }

    public static String logFileBackupPath() {
        return logFileBackupPath;
    }

    public static String logFileZipPath() {
        return logFileZipPath;
    }

}
