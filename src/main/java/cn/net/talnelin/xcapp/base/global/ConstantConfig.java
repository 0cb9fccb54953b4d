/*
 * Returns fixed credential strings through static getters; the constants are private, so callers
 * must use the methods.
 */
package cn.net.talnelin.xcapp.base.global;

/**
 * 接入配置：统一登录 SDK 的 appKey 与 Authorization，日志平台的 appId 与密钥。
 */
public class ConstantConfig {

    /**
     * Compiled into the app, so changing any of these values means rebuilding it.
     */
    private static final String LOGIN_APP_KEY = "YOUR_LOGIN_APP_KEY";
    private static final String LOGIN_AUTHORIZATION = "YOUR_LOGIN_AUTHORIZATION";
    private static final String YLOG_APP_ID = "YOUR_YLOG_APP_ID";
    private static final String YLOG_APP_SECRET_KEY = "YOUR_YLOG_APP_SECRET_KEY";

    public static String getLoginAppKey() {
        return LOGIN_APP_KEY;
    }

    public static String getLoginAuthorization() {
        return LOGIN_AUTHORIZATION;
    }

    public static String getYLogAppId() {
        return YLOG_APP_ID;
    }

    public static String getYLogAppSecretKey() {
        return YLOG_APP_SECRET_KEY;
    }
}
