/*
 * Declares the sign-in server calls: SMS code send and login, user-code login, GPS upload, token
 * check and refresh, QR login, login records, device login status and logout. Every call except
 * logout hands its answer to a Callback2 typed with the result it expects. Logout takes no
 * callback, so it gives its caller no result.
 */
package cn.net.talnelin.unify.login.impl;

import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.ReqCedeEntity;
import cn.net.talnelin.unify.login.entity.ReqGpsEntity;
import cn.net.talnelin.unify.login.entity.ReqQRLoginEntity;
import cn.net.talnelin.unify.login.entity.ReqSmsCedeLoginEntity;
import cn.net.talnelin.unify.login.entity.ReqUserCodeLoginEntity;
import cn.net.talnelin.unify.login.entity.result.BaseResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;

/**
 * Login and token calls of the sign-in server.
 */
public interface LoginApi {
    void sendSmsCode(ReqCedeEntity reqEntity, Callback2<BaseResult> callback);

    void loginSmsCode(ReqSmsCedeLoginEntity reqEntity, Callback2<SmsLoginResult> callback);

    /**
     * Answers with the same SmsLoginResult type as SMS login, so both login paths hand back one
     * result shape.
     */
    void loginUserCode(ReqUserCodeLoginEntity reqEntity, Callback2<SmsLoginResult> callback);

    void uploadGps(ReqGpsEntity reqEntity, Callback2<BaseResult> callback);

    /**
     * Takes the address to check directly, unlike the other calls, which take a request entity or
     * nothing.
     */
    void checkAccessToken(String url, Callback2<BaseResult> callback);

    /**
     * Takes no request entity; a 401 answer to this refresh is the case SignOutListener reports.
     */
    void refreshToken(Callback2<SmsLoginResult> callback);

    void loginQrCode(ReqQRLoginEntity reqEntity, Callback2<BaseResult> callback);

    void getLoginRecord(ReqQRLoginEntity reqEntity, Callback2<BaseResult> callback);

    void logout();

    void checkDeviceLoginStatus(Callback2<BaseResult> callback);
}
