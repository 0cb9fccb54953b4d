/*
 * Holds the process-wide SDK state: the Configuration, the lazily loaded LoginInfo and one
 * LoginSpecific wrapped in a TokenCheck. Each public call is forwarded to them after its name is
 * logged. LoginSpecific reads tokens, device id, context and app version back from this singleton.
 * For that reason init, and for most requests a stored login, must come before network calls.
 * Fingerprint calls go to FingerManager's static methods instead.
 */
package cn.net.talnelin.unify.login;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.LoginInfo;
import cn.net.talnelin.unify.login.entity.ReqCedeEntity;
import cn.net.talnelin.unify.login.entity.ReqGpsEntity;
import cn.net.talnelin.unify.login.entity.ReqQRLoginEntity;
import cn.net.talnelin.unify.login.entity.ReqSmsCedeLoginEntity;
import cn.net.talnelin.unify.login.entity.ReqUserCodeLoginEntity;
import cn.net.talnelin.unify.login.entity.result.BaseResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.unify.login.finger.FingerManager;
import cn.net.talnelin.unify.login.impl.FingerprintApi;
import cn.net.talnelin.unify.login.impl.LoginApi;
import cn.net.talnelin.unify.login.impl.OtherApi;
import cn.net.talnelin.unify.login.impl.XZApi;
import cn.net.talnelin.unify.login.utils.SDKLog;

import java.util.Map;

/**
 * Singleton entry point. Except for updateFingerData, hasFingerprintChang and getLoginInfo, every
 * call needs init first or throws IllegalStateException. Most calls go
 * through loginApi; faceVerified goes straight to loginSpecific so it uses the certifyId cached
 * there.
 */
public class LoginUnite implements LoginApi, FingerprintApi, OtherApi, XZApi {

    /**
     * Double-checked singleton; volatile, so a thread that sees the reference also sees the fully
     * constructed object.
     */
    private static volatile LoginUnite loginUnite;
    /**
     * Null until init; checkInitialize tests only this field.
     */
    private Configuration config;
    /**
     * Also assigns loginSpecific while building the TokenCheck. The later declaration has no
     * initializer, so it keeps this value and both fields share one LoginSpecific.
     */
    private TokenCheck loginApi = new TokenCheck(loginSpecific = new LoginSpecific());
    /**
     * Loaded on first use by getLoginInfo; LoginSpecific sets tokens and the device id on what
     * getLoginInfo returns.
     */
    private volatile LoginInfo loginInfo;
    private LoginSpecific loginSpecific;

    private LoginUnite() {
    }

    public static LoginUnite getInstance() {
        if (loginUnite == null) {
            synchronized (LoginUnite.class) {
                if (loginUnite == null) {
                    loginUnite = new LoginUnite();
                }
            }
        }
        return loginUnite;
    }

    /**
     * Drops the singleton and its parts. The next getInstance builds a new object with a new
     * LoginSpecific, so the cached certifyId and the upload flag start over. Login info is then
     * reloaded from storage, and init must be called again.
     */
    public void destroyInstance() {
        config = null;
        loginApi = null;
        loginSpecific = null;
        loginUnite = null;
    }

    public Configuration getConfig() {
        return config;
    }

    @Override
    public void init(Configuration config) {
        SDKLog.d("init config");
        this.config = config;
    }

    @Override
    public void sendSmsCode(ReqCedeEntity string, Callback2<BaseResult> callback) {
        checkInitialize();
        SDKLog.d("sendSmsCode");
        loginApi.sendSmsCode(string, callback);
    }

    @Override
    public void loginSmsCode(ReqSmsCedeLoginEntity reqEntity, Callback2<SmsLoginResult> callback) {
        checkInitialize();
        SDKLog.d("loginSmsCode");
        loginApi.loginSmsCode(reqEntity, callback);
    }

    @Override
    public void loginUserCode(ReqUserCodeLoginEntity reqEntity, Callback2<SmsLoginResult> callback) {
        checkInitialize();
        SDKLog.d("loginUserCode");
        loginApi.loginUserCode(reqEntity, callback);
    }

    @Override
    public void uploadGps(ReqGpsEntity param, Callback2<BaseResult> callback) {
        checkInitialize();
        SDKLog.d("uploadGps");
        loginApi.uploadGps(param, callback);
    }

    @Override
    public void checkAccessToken(String url, Callback2<BaseResult> callback) {
        checkInitialize();
        SDKLog.d("checkAccessToken");
        loginApi.checkAccessToken(url, callback);
    }

    @Override
    public void refreshToken(Callback2<SmsLoginResult> callback) {
        checkInitialize();
        SDKLog.d("exchangeToken");
        loginApi.refreshToken(callback);
    }

    @Override
    public void loginQrCode(ReqQRLoginEntity reqEntity, Callback2<BaseResult> callback) {
        checkInitialize();
        SDKLog.d("loginQrCode");
        loginApi.loginQrCode(reqEntity, callback);
    }

    @Override
    public void getLoginRecord(ReqQRLoginEntity reqEntity, Callback2<BaseResult> callback) {
        checkInitialize();
        SDKLog.d("getLoginRecord");
        loginApi.getLoginRecord(reqEntity, callback);
    }

    @Override
    public void logout() {
        checkInitialize();
        SDKLog.d("logout");
        loginApi.logout();
    }

    /**
     * Tests only that a configuration was set, not its contents.
     */
    private void checkInitialize() {
        if (config == null) {
            throw new IllegalStateException("请先调用init(Configuration config)初始化！！！");
        }
    }

    @Override
    public FingerManager.SupportResult hasFingerprint(Context context) {
        checkInitialize();
        SDKLog.i("hasFingerprint");
        return FingerManager.checkSupport(context);
    }

    @Override
    public void authenticate(Activity context, FingerManager fingerManager) {
        checkInitialize();
        SDKLog.i("authenticate");
        // Below API 23 (Android M) no listener is started and nothing is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerManager.startListener(context);
        }
    }

    @Override
    public void updateFingerData(Context context) {
        SDKLog.i("updateFingerData");
        FingerManager.updateFingerData(context);
    }

    @Override
    public boolean hasFingerprintChang(Context context) {
        SDKLog.i("hasFingerprintChang");
        return FingerManager.hasFingerprintChang(context);
    }

    @Override
    public LoginInfo getLoginInfo() {
        // Loaded from storage only once, under the same class lock as getInstance; later changes
        // are made on this object and persisted separately through LoginInfoManager.
        if (loginInfo == null) {
            synchronized (LoginUnite.class) {
                if (loginInfo == null) {
                    loginInfo = new LoginInfoManager().getLoginInfo();
                }
            }
        }
        return loginInfo;
    }

    @Override
    public void faceVerified(Activity context, Callback2<BaseResult> callback) {
        checkInitialize();
        SDKLog.i("faceVerified");
        loginSpecific.faceVerified(context, callback);
    }

    @Override
    public void checkDeviceLoginStatus(Callback2<BaseResult> callback) {
        checkInitialize();
        SDKLog.i("checkDeviceLoginStatus");
        loginApi.checkDeviceLoginStatus(callback);
    }

    @Override
    public void queryDeviceStatus(Callback2<BaseResult> callback) {
        checkInitialize();
        SDKLog.i("queryDeviceStatus");
        loginApi.queryDeviceStatus(callback);
    }

    @Override
    public void afreshLogin(Callback2<Map<String, String>> callback) {
        checkInitialize();
        SDKLog.i("afreshLogin");
        // Same as checkDevice; the init check simply runs twice on this path.
        checkDevice(callback);
    }

    @Override
    public void checkDevice(Callback2<Map<String, String>> callback) {
        checkInitialize();
        SDKLog.i("checkDevice");
        loginApi.checkDevice(callback);
    }

    @Override
    public void bind(Callback2<BaseResult> callback) {
        checkInitialize();
        SDKLog.i("bind");
        loginApi.bind(callback);
    }
}
