/*
 * Persists login tokens and the device ID in the private "login_info" SharedPreferences file.
 * updateLoginInfo writes all five values in one commit, and getLoginInfo reads them back into a
 * new LoginInfo. Each single-value setter commits on its own. The constructor takes its context
 * from LoginUnite's configuration, so that configuration must be set before a manager is created.
 */
package cn.net.talnelin.unify.login;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.talnelin.unify.login.entity.LoginInfo;

public class LoginInfoManager {

    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_ACCESS_TOKEN_TIME = "access_token_time";
    public static final String KEY_EXPIRES_IN = "expires_in";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";
    public static final String SP_NAME = "login_info";
    public static final String KEY_DEVICE_ID = "deviceId";
    private final SharedPreferences sp;

    public LoginInfoManager() {
        sp = LoginUnite.getInstance().getConfig().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void updateLoginInfo(LoginInfo loginInfo) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_ACCESS_TOKEN, loginInfo.getAccessToken());
        editor.putLong(KEY_ACCESS_TOKEN_TIME, loginInfo.getAccessTokenTime());
        editor.putLong(KEY_EXPIRES_IN, loginInfo.getExpiresIn());
        editor.putString(KEY_REFRESH_TOKEN, loginInfo.getRefreshToken());
        editor.putString(KEY_DEVICE_ID,loginInfo.getDeviceId());
        // commit writes before returning, on the calling thread, and applies the five puts as one
        // batch.
        editor.commit();
    }

    public LoginInfo getLoginInfo() {
        // Each value is read by its own getter, so missing keys come back as null for the strings
        // and 0 for the two longs.
        return new LoginInfo()
                .setAccessToken(getAccessToken())
                .setAccessTokenTime(getAccessTokenTime())
                .setExpiresIn(getExpiresIn())
                .setRefreshToken(getRefreshToken())
                .setDeviceId(getDeviceId());
    }


    public void setAccessToken(String accessToken) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_ACCESS_TOKEN, accessToken);
        editor.commit();
    }

    public String getAccessToken() {
        // Null means no token has been stored yet.
        return sp.getString(KEY_ACCESS_TOKEN, null);
    }

    public void setAccessTokenTime(long accessTokenTime) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(KEY_ACCESS_TOKEN_TIME, accessTokenTime);
        editor.commit();
    }


    public void setExpiresIn(long expiresIn) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(KEY_EXPIRES_IN, expiresIn);
        editor.commit();
    }

    public long getAccessTokenTime() {
        // Both time values return 0 when nothing is stored, so a stored 0 cannot be told apart
        // from an absent one.
        return sp.getLong(KEY_ACCESS_TOKEN_TIME, 0);
    }

    public long getExpiresIn() {
        return sp.getLong(KEY_EXPIRES_IN, 0);
    }

    public void setRefreshToken(String refreshToken) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_REFRESH_TOKEN, refreshToken);
        editor.commit();
    }

    public String getRefreshToken() {
        return sp.getString(KEY_REFRESH_TOKEN, null);
    }

    public void setDeviceId(String deviceId){
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_DEVICE_ID, deviceId);
        editor.commit();
    }

    public String getDeviceId(){
        return sp.getString(KEY_DEVICE_ID, null);
    }
}
