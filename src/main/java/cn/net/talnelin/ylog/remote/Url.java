package cn.net.talnelin.ylog.remote;

import cn.net.talnelin.ylog.YLogConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * des：接口地址
 */
public class Url {
    private static final String HOST_DEBUG = host("ylog.debug");
    private static final String HOST_RELEASE = host("ylog.release");

    /**
     * The base address under key in the settings file servers.properties.
     */
    private static String host(String key) {
        Properties servers = new Properties();
        try (InputStream in = Url.class.getResourceAsStream("/servers.properties")) {
            servers.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return servers.getProperty(key);
    }

    /**
     * The host is picked on every call, so a change of isUploadRelease applies to the next URL
     * built.
     */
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
