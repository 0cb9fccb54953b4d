/*
 * Declares SDK set-up from a Configuration, reading the stored LoginInfo, face verification
 * started from an Activity, and afreshLogin, which answers with a string map.
 */
package cn.net.talnelin.unify.login.impl;

import android.app.Activity;

import cn.net.talnelin.unify.login.Configuration;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.LoginInfo;
import cn.net.talnelin.unify.login.entity.result.BaseResult;

import java.util.Map;

/**
 * Set-up, stored login and face verification.
 */
public interface OtherApi {
    void init(Configuration config);

    LoginInfo getLoginInfo();

    void faceVerified(Activity context, Callback2<BaseResult> callback);

    void afreshLogin(Callback2<Map<String, String>> callback);
}
