package cn.net.talnelin.ylog.disk;

import cn.net.talnelin.ylog.LogEntity;

import java.io.File;

/**
 * description：可自定义存入到文件的文件夹名称
 */
public interface FileNameMaker {

    /**
     * 获取文件名名称策略
     */
    File obtainPath(LogEntity logE, String rootPath);
}
