/*
 * Builds the log service endpoint URLs from hosts read once from the servers resource bundle.
 * getHost chooses the release or debug host on each call, so a change to the config flag applies
 * to the next URL.
 */
package cn.net.talnelin.ylog.remote;

import cn.net.talnelin.ylog.YLogConfig;

import java.util.ResourceBundle;

/**
 * des：接口地址
 */
public class Url {
    /**
     * Loaded when the class initialises; a missing bundle or key makes the class fail to load.
     */
    private static final ResourceBundle SERVERS = ResourceBundle.getBundle("servers");
    private static final String HOST_DEBUG = SERVERS.getString("ylog.debug");
    private static final String HOST_RELEASE = SERVERS.getString("ylog.release");

    public static String getHost() {
        boolean isRelease = YLogConfig.getInstance().isUploadRelease();
        return isRelease ? HOST_RELEASE : HOST_DEBUG;
    }

    /**
     * 查询日志开关
     */
    public static String urlUploadStatus() {
        return getHost() + "/logUp/uploadStatus";
    }

    public static String urlToken() {
        return getHost() + "/logUp/token";
    }

    public static String urlUploadFile() {
        return getHost() + "/logUp/upload/file";
    }

    public static String urlUploadJson() {
        return getHost() + "/logUp/upload";
    }
}
