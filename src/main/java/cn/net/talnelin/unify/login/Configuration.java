/*
 * Holds the login library's settings, which can only be built through Builder; the builder rejects
 * a missing app key, authorization, app version, context or sign-out listener. Building also sets
 * the shared endpoint host in Constant, whose URLs stay null until then. When a YLogConfigure is
 * given, building also initializes YLog. After construction, only appVersion can be changed.
 */
package cn.net.talnelin.unify.login;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.net.talnelin.unify.login.impl.SignOutListener;
import cn.net.talnelin.ylog.YLogConfig;

import java.util.ResourceBundle;

/**
 * 配置信息
 */
public class Configuration {

    private Context context;

    /**
     * 是否调试模式，则修改请求地址
     */
    private boolean isDebug;

    /**
     * 应用appKey
     */
    private String appKey;

    /**
     * 授权信息
     */
    private String authorization;

    /**
     * 退出回调
     */
    private SignOutListener signOutListener;

    /**
     * 应用版本
     */
    private String appVersion;

    /**
     * Optional; when null, initYLog returns without touching YLog.
     */
    private YLogConfigure yLogConfigure;

    private boolean isAllCallbackPostMain;

    private Configuration(Builder builder) {
        appKey = builder.appKey;
        authorization = builder.authorization;
        isDebug = builder.isDebug;
        // Only the application context is kept; the builder has already checked that the context
        // is not null.
        context = builder.context.getApplicationContext();
        signOutListener = builder.signOutListener;
        appVersion = builder.appVersion;
        yLogConfigure = builder.yLogConfigure;
        isAllCallbackPostMain = builder.isAllCallbackPostMain;
        // The next line replaces the host this call sets, so the host always ends up coming from
        // servers.properties; isDebug still reaches YLog's debug flag.
        Constant.setHOST(isDebug);
        // The host named under "login" in servers.properties replaces the built-in one.
        Constant.setHOST(ResourceBundle.getBundle("servers").getString("login"));
        initYLog();
    }


    public Context getContext() {
        return context;
    }


    public String getAuthorization() {
        return authorization;
    }

    public String getAppKey() {
        return appKey;
    }


    public SignOutListener getSignOutListener() {
        return signOutListener;
    }


    public String getAppVersion() {
        return appVersion;
    }


    /**
     * Returns this for chaining; the new value does not go through the builder's emptiness check.
     */
    public Configuration setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public boolean isAllCallbackPostMain() {
        return isAllCallbackPostMain;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * The header, app ID and secret key are set on the YLogConfig singleton before init, which
     * receives the application context.
     */
    private void initYLog() {
        if (yLogConfigure == null) {
            return;
        }
        YLogConfig.getInstance()
                .addHeader("unite_login_version", "1.0.7")
                .setAppId(yLogConfigure.appId)
                .setSecretKey(yLogConfigure.secretKey)
                .setDebug(isDebug)
                .init(context.getApplicationContext());
    }

    /**
     * Builder's constructor is private, so this is the only way to get a builder.
     */
    public static Builder newBuilder() {

        return new Builder();
    }

    /**
     * Each setter stores one value and returns the builder for chaining; nothing is validated
     * until builder() runs.
     */
    public static class Builder {

        private Context context;
        private boolean isDebug;
        private String appKey;
        private String authorization;
        private SignOutListener signOutListener;
        private String appVersion;
        private YLogConfigure yLogConfigure;
        private boolean isAllCallbackPostMain;

        private Builder() {
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setContext(Application context) {
            this.context = context;
            return this;
        }

        public Builder setDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        public Builder setAuthorization(String authorization) {
            this.authorization = authorization;
            return this;
        }

        public Builder setSignOutListener(SignOutListener signOutListener) {
            this.signOutListener = signOutListener;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setYLogConfigure(YLogConfigure yLogConfigure) {
            this.yLogConfigure = yLogConfigure;
            return this;
        }

        public Builder setAllCallbackPostMain(boolean allCallbackPostMain) {
            isAllCallbackPostMain = allCallbackPostMain;
            return this;
        }

        /**
         * The checks run in order, so only the first missing value is reported. yLogConfigure and
         * the post-to-main flag are optional and default to null and false.
         */
        public Configuration builder() {
            if (TextUtils.isEmpty(appKey)) {
                throw new IllegalArgumentException("appKey不能为空！！！");
            }
            if (TextUtils.isEmpty(authorization)) {
                throw new IllegalArgumentException("authorization不能为空！！！");
            }
            if (TextUtils.isEmpty(appVersion)) {
                throw new IllegalArgumentException("appVersion不能为空！！！");
            }
            if (context == null) {
                throw new IllegalArgumentException("context不能为空！！！");
            }
            if (signOutListener == null) {
                throw new IllegalArgumentException("signOutListener 不能为空！！！");
            }
            return new Configuration(this);
        }
    }

    /**
     * Carries the YLog app ID and secret key; Configuration's initYLog reads its fields directly.
     */
    public static class YLogConfigure {
        private String appId;
        private String secretKey;

        public YLogConfigure(String appId, String secretKey) {
            this.appId = appId;
            this.secretKey = secretKey;
        }
    }
}
