/*
 * Wraps another LoginApi so that calls needing a valid access token first compare the current time
 * with the expiry time held in LoginUnite's login info. When the token has expired, refreshToken
 * runs on the wrapped API, and the original call is repeated with the same arguments once the
 * refresh succeeds. A failed refresh with STATUS_TOKEN_EXPIRED first notifies the configured
 * sign-out listener, then hands the error to the caller. Login, SMS, token-check, refresh and
 * logout calls pass straight through without the check. The device methods also require the
 * wrapped object to implement XZApi, and fail with INTERNAL_ERROR otherwise.
 */
package cn.net.talnelin.unify.login;

import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.ReqCedeEntity;
import cn.net.talnelin.unify.login.entity.ReqGpsEntity;
import cn.net.talnelin.unify.login.entity.ReqQRLoginEntity;
import cn.net.talnelin.unify.login.entity.ReqSmsCedeLoginEntity;
import cn.net.talnelin.unify.login.entity.ReqUserCodeLoginEntity;
import cn.net.talnelin.unify.login.entity.result.BaseResult;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.unify.login.impl.LoginApi;
import cn.net.talnelin.unify.login.impl.XZApi;

import java.util.Map;

/**
 * Package-private decorator whose only own state is the delegate; the token expiry time and
 * sign-out listener are read from the LoginUnite singleton on each call.
 */
class TokenCheck implements LoginApi, XZApi {
    /**
     * Receives every real request; the device methods also cast it to XZApi.
     */
    private final LoginApi loginApi;

    public TokenCheck(LoginApi loginApi) {
        this.loginApi = loginApi;
    }

    /**
     * TOKEN 时间判断是否失效，失效时刷新
     *
     * @param callback
     */
    public void checkToken(Callback2<Boolean> callback) {
        // Reports true at once while the token is unexpired, and true again after a successful
        // refresh; the shown code never calls onSuccess with false, so failure arrives only
        // through onFailure.
        if (checkAccessTokenTime()) {
            callback.onSuccess(true);
        } else {
            refreshToken(new Callback2<SmsLoginResult>() {
                @Override
                public void onSuccess(SmsLoginResult smsLoginResult) {
                    callback.onSuccess(true);
                }

                @Override
                public void onFailure(ErrorResult error) {
                    // Only the token-expired status triggers the sign-out listener; any other
                    // refresh error reaches the caller alone.
                    if (error.getStatus() == Constant.STATUS_TOKEN_EXPIRED) {
                        LoginUnite.getInstance().getConfig().getSignOutListener()
                                .onNeedSignOut(error.getStatus(), error.getHintMessage());
                    }
                    // Runs after the listener, so sign-out handling is started before the caller
                    // sees the error.
                    callback.onFailure(error);
                }
            });
        }
    }

    @Override
    public void sendSmsCode(ReqCedeEntity reqEntity, Callback2<BaseResult> callback) {
        // Passes through without the expiry check, as do both login methods below.
        loginApi.sendSmsCode(reqEntity, callback);
    }

    @Override
    public void loginSmsCode(ReqSmsCedeLoginEntity entity, Callback2<SmsLoginResult> callback) {
        loginApi.loginSmsCode(entity, callback);
    }

    @Override
    public void loginUserCode(ReqUserCodeLoginEntity entity, Callback2<SmsLoginResult> callback) {
        loginApi.loginUserCode(entity, callback);
    }

    @Override
    public void uploadGps(ReqGpsEntity reqEntity, Callback2<BaseResult> callback) {
        // Same check-then-refresh-then-retry pattern used by every guarded method in this class.
        if (checkAccessTokenTime()) {
            loginApi.uploadGps(reqEntity, callback);
        } else {
            refreshToken(new Callback2<SmsLoginResult>() {
                @Override
                public void onSuccess(SmsLoginResult smsLoginResult) {
                    // Retries with the same reqEntity object; its token field is not updated here.
                    loginApi.uploadGps(reqEntity, callback);
                }

                @Override
                public void onFailure(ErrorResult error) {
                    if (error.getStatus() == Constant.STATUS_TOKEN_EXPIRED) {
                        LoginUnite.getInstance().getConfig().getSignOutListener()
                                .onNeedSignOut(error.getStatus(), error.getHintMessage());
                    }
                    callback.onFailure(error);
                }
            });
        }
    }

    @Override
    public void checkAccessToken(String token, Callback2<BaseResult> callback) {
        // Not guarded: the token to verify is passed explicitly.
        loginApi.checkAccessToken(token, callback);
    }

    @Override
    public void refreshToken(Callback2<SmsLoginResult> callback) {
        // The guarded methods call this to refresh, so the refresh itself never goes through the
        // expiry check and cannot loop back into another refresh.
        loginApi.refreshToken(callback);
    }

    @Override
    public void loginQrCode(ReqQRLoginEntity reqEntity, Callback2<BaseResult> callback) {
        if (checkAccessTokenTime()) {
            loginApi.loginQrCode(reqEntity, callback);
        } else {
            refreshToken(new Callback2<SmsLoginResult>() {
                @Override
                public void onSuccess(SmsLoginResult smsLoginResult) {
                    loginApi.loginQrCode(reqEntity, callback);
                }

                @Override
                public void onFailure(ErrorResult error) {
                    if (error.getStatus() == Constant.STATUS_TOKEN_EXPIRED) {
                        LoginUnite.getInstance().getConfig().getSignOutListener()
                                .onNeedSignOut(error.getStatus(), error.getHintMessage());
                    }
                    callback.onFailure(error);
                }
            });
        }

    }

    @Override
    public void getLoginRecord(ReqQRLoginEntity reqEntity, Callback2<BaseResult> callback) {
        if (checkAccessTokenTime()) {
            loginApi.getLoginRecord(reqEntity, callback);
        } else {
            refreshToken(new Callback2<SmsLoginResult>() {
                @Override
                public void onSuccess(SmsLoginResult smsLoginResult) {
                    loginApi.getLoginRecord(reqEntity, callback);
                }

                @Override
                public void onFailure(ErrorResult error) {
                    if (error.getStatus() == Constant.STATUS_TOKEN_EXPIRED) {
                        LoginUnite.getInstance().getConfig().getSignOutListener()
                                .onNeedSignOut(error.getStatus(), error.getHintMessage());
                    }
                    callback.onFailure(error);
                }
            });
        }
    }


    @Override
    public void logout() {
        // Only delegates; nothing in this class clears the stored login info.
        loginApi.logout();
    }


    /**
     * 判断accessToken 是否超时
     *
     * @return true 未超时，false 已超时
     */
    private boolean checkAccessTokenTime() {
        // Compares against an absolute time in epoch milliseconds: with a stored time of 1000000,
        // now = 999999 gives true and now = 1000000 gives false, so equality counts as expired. No
        // margin is subtracted, so a token a few milliseconds from expiry is still treated as
        // valid.
        return System.currentTimeMillis() < LoginUnite.getInstance().getLoginInfo().getAccessTokenTime();
    }


    @Override
    public void checkDeviceLoginStatus(Callback2<BaseResult> callback) {
        if (checkAccessTokenTime()) {
            loginApi.checkDeviceLoginStatus(callback);
        } else {
            refreshToken(new Callback2<SmsLoginResult>() {
                @Override
                public void onSuccess(SmsLoginResult smsLoginResult) {
                    loginApi.checkDeviceLoginStatus(callback);
                }

                @Override
                public void onFailure(ErrorResult error) {
                    if (error.getStatus() == Constant.STATUS_TOKEN_EXPIRED) {
                        LoginUnite.getInstance().getConfig().getSignOutListener()
                                .onNeedSignOut(error.getStatus(), error.getHintMessage());
                    }
                    callback.onFailure(error);
                }
            });
        }
    }

    @Override
    public void checkDevice(Callback2<Map<String, String>> callback) {
        // If the delegate does not implement XZApi, the caller gets an INTERNAL_ERROR failure
        // synchronously and no refresh is attempted.
        if (loginApi instanceof XZApi) {
            // Cast once into a local so the anonymous refresh callback can capture it for the
            // retry.
            XZApi finalXzApi = (XZApi) loginApi;
            if (checkAccessTokenTime()) {
                finalXzApi.checkDevice(callback);
            } else {
                refreshToken(new Callback2<SmsLoginResult>() {
                    @Override
                    public void onSuccess(SmsLoginResult smsLoginResult) {
                        finalXzApi.checkDevice(callback);
                    }

                    @Override
                    public void onFailure(ErrorResult error) {
                        if (error.getStatus() == Constant.STATUS_TOKEN_EXPIRED) {
                            LoginUnite.getInstance().getConfig().getSignOutListener()
                                    .onNeedSignOut(error.getStatus(), error.getHintMessage());
                        }
                        callback.onFailure(error);
                    }
                });
            }
        } else {
            callback.onFailure(new ErrorResult(Constant.ErrCode.INTERNAL_ERROR, "XZApi接口不对"));
        }
    }

    @Override
    public void bind(Callback2<BaseResult> callback) {
        // Same XZApi guard and refresh-retry flow as checkDevice.
        if (loginApi instanceof XZApi) {
            XZApi finalXzApi = (XZApi) loginApi;
            if (checkAccessTokenTime()) {
                finalXzApi.bind(callback);
            } else {
                refreshToken(new Callback2<SmsLoginResult>() {
                    @Override
                    public void onSuccess(SmsLoginResult smsLoginResult) {
                        finalXzApi.bind(callback);
                    }

                    @Override
                    public void onFailure(ErrorResult error) {
                        if (error.getStatus() == Constant.STATUS_TOKEN_EXPIRED) {
                            LoginUnite.getInstance().getConfig().getSignOutListener()
                                    .onNeedSignOut(error.getStatus(), error.getHintMessage());
                        }
                        callback.onFailure(error);
                    }
                });
            }
        } else {
            callback.onFailure(new ErrorResult(Constant.ErrCode.INTERNAL_ERROR, "XZApi接口不对"));
        }

    }

    @Override
    public void queryDeviceStatus(Callback2<BaseResult> callback) {
        // Same XZApi guard and refresh-retry flow as checkDevice.
        if (loginApi instanceof XZApi) {
            XZApi finalXzApi = (XZApi) loginApi;
            if (checkAccessTokenTime()) {
                finalXzApi.queryDeviceStatus(callback);
            } else {
                refreshToken(new Callback2<SmsLoginResult>() {
                    @Override
                    public void onSuccess(SmsLoginResult smsLoginResult) {
                        finalXzApi.queryDeviceStatus(callback);
                    }

                    @Override
                    public void onFailure(ErrorResult error) {
                        if (error.getStatus() == Constant.STATUS_TOKEN_EXPIRED) {
                            LoginUnite.getInstance().getConfig().getSignOutListener()
                                    .onNeedSignOut(error.getStatus(), error.getHintMessage());
                        }
                        callback.onFailure(error);
                    }
                });
            }
        } else {
            callback.onFailure(new ErrorResult(Constant.ErrCode.INTERNAL_ERROR, "XZApi接口不对"));
        }
    }
}
