/*
 * Maps each entry to a folder under rootPath named after its level's long name. One File per
 * absolute path is cached, so repeated calls for the same level and root return the same instance.
 */
package cn.net.talnelin.ylog.disk;

import cn.net.talnelin.ylog.LogEntity;
import cn.net.talnelin.ylog.annotation.LogcatLevel;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 以日志的级别为文件名
 */
public class LevelNameMaker implements FileNameMaker {

    ConcurrentHashMap<String, File> files = new ConcurrentHashMap<>(4);

    @Override
    public File obtainPath(LogEntity logE, String rootPath) {
        String levelName = LogcatLevel.LevelUtils.getLevelLong(logE.getLogcatLevel());
        File folder = new File(rootPath, levelName);
        String folderAbsolutePath = folder.getAbsolutePath();
        if (!files.containsKey(folderAbsolutePath)) {
            files.put(folderAbsolutePath, folder);
        }
        return files.get(folderAbsolutePath);
    }
}
