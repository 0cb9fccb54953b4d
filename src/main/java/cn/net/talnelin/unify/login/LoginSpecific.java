/*
 * Implements the SDK's login and device calls as HTTP POSTs through NetUtils. Each call answers
 * through the caller's Callback2 and logs a failure before passing it on. Successful logins and
 * token refreshes store the new tokens and expiry in LoginUnite's LoginInfo and persist them
 * through LoginInfoManager. Logins then run a device check, whose map sets the device id and
 * whether face verification is needed. Later requests read the access token and device id back
 * from that shared LoginInfo, so a login must come first. The certifyId field carries a pending
 * verification id from checkDevice or bind to a later faceVerified call.
 */
package cn.net.talnelin.unify.login;

import android.app.Activity;
import android.text.TextUtils;

import cn.net.talnelin.unify.login.callback.Callback;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.callback.CommonCallback;
import cn.net.talnelin.unify.login.entity.LoginInfo;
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
import cn.net.talnelin.unify.login.network.NetUtils;
import cn.net.talnelin.unify.login.utils.SDKLog;
import cn.net.talnelin.unify.login.verified.FaceVerified;
import cn.net.talnelin.ylog.YLogConfig;
import cn.net.talnelin.ylog.remote.RemoteManager;
import cn.net.talnelin.ylog.remote.UploadCallback;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LoginUnite creates one instance and holds it both directly and inside a TokenCheck, so the two
 * fields below live as long as that singleton.
 */
class LoginSpecific implements LoginApi, XZApi {
    /**
     * Set after the first successful log upload; from then on sendSmsCode stops uploading logs,
     * for this instance only.
     */
    private boolean isUploadLog;
    /**
     * Verification id cached by checkDevice (overwritten on every success, null when the reply has
     * none) or by bind (when its data is a String); faceVerified uses it once and clears it.
     */
    private String certifyId;

    @Override
    public void sendSmsCode(ReqCedeEntity param, Callback2<BaseResult> callback) {
        // On success the result is handed on first and the log upload starts after; on failure the
        // upload starts before the callback. Neither path waits for the upload to finish.
        NetUtils.create()
                .httpPost(Constant.SEND_SMS_CODE, null, param,
                        new CommonCallback<BaseResult>() {
                            @Override
                            public void success(BaseResult baseResult) {
                                callback.onSuccess(baseResult);
                                updateLogFiles();
                            }

                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                SDKLog.d(errorResult);
                                updateLogFiles();
                                callback.onFailure(errorResult);
                            }

                            // Starts an upload of all logs unless one has already succeeded; a
                            // failed upload leaves the flag false, so the next SMS request tries
                            // again.
                            private void updateLogFiles() {
                                if (!isUploadLog) {
                                    RemoteManager.getInstance().sendLogAll(new UploadCallback<String, String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                            SDKLog.i(s);
                                            isUploadLog = true;
                                        }

                                        @Override
                                        public void onFail(String s) {
                                            SDKLog.e(s);
                                        }
                                    });
                                }
                            }
                        });
    }

    @Override
    public void loginSmsCode(final ReqSmsCedeLoginEntity reqEntity, final Callback2<SmsLoginResult> callback) {
        NetUtils.create()
                .httpPost(Constant.SMS_CODE_LOGIN, null, reqEntity,
                        new CommonCallback<SmsLoginResult>() {
                            @Override
                            public void success(SmsLoginResult baseResult) {
                                // Records the user code with the logging library before the device
                                // check, so logs written from here on carry it.
                                YLogConfig.getInstance().setUserCode(reqEntity.getUserCode());
                                onLoginSuccess(baseResult, callback);
                            }

                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                SDKLog.d(errorResult);
                                callback.onFailure(errorResult);
                            }
                        });
    }

    /**
     * Shared tail of the SMS and user-code logins. The tokens are stored first because checkDevice
     * reads the access token from LoginUnite's login info when it builds its request. The caller
     * gets the login result only after the device check succeeds; if the check fails, the tokens
     * stay stored but the caller sees only the error.
     */
    private void onLoginSuccess(final SmsLoginResult loginResult, final Callback2<SmsLoginResult> callback) {
        saveLoginInfo(loginResult);
        new TokenCheck(LoginSpecific.this).checkDevice(new Callback2<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> result) {
                SDKLog.i(result);
                String deviceId = result.get("deviceId");
                // An empty deviceId keeps the one already stored; a non-empty one is set in memory
                // and persisted.
                if (!TextUtils.isEmpty(deviceId)) {
                    LoginUnite.getInstance().getLoginInfo().setDeviceId(deviceId);
                    new LoginInfoManager().setDeviceId(deviceId);
                }
                // A non-empty certifyId from the check means the user still has to pass face
                // verification; the whole map is attached for the caller as well.
                loginResult.setNeedFaceVerified(!TextUtils.isEmpty(result.get("certifyId")));
                loginResult.setCheckResult(result);
                callback.onSuccess(loginResult);
            }

            @Override
            public void onFailure(ErrorResult errorResult) {
                SDKLog.d(errorResult);
                callback.onFailure(errorResult);
            }
        });
    }

    @Override
    public void loginQrCode(ReqQRLoginEntity reqEntity, Callback2<BaseResult> callback) {

    }

    @Override
    public void loginUserCode(final ReqUserCodeLoginEntity reqEntity, final Callback2<SmsLoginResult> callback) {
        NetUtils.create()
                .httpPost(Constant.USERCODE_LOGIN, null, reqEntity,
                        new CommonCallback<SmsLoginResult>() {
                            @Override
                            public void success(SmsLoginResult baseResult) {
                                YLogConfig.getInstance().setUserCode(reqEntity.getUsercode());
                                onLoginSuccess(baseResult, callback);
                            }

                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                SDKLog.d(errorResult);
                                callback.onFailure(errorResult);
                            }
                        });
    }

    @Override
    public void getLoginRecord(ReqQRLoginEntity Entity, Callback2<BaseResult> callback) {

    }

    @Override
    public void uploadGps(ReqGpsEntity param, final Callback2<BaseResult> callback) {
        // Copies the device id and access token from the stored login into the caller's entity
        // before sending, so the caller need not set them.
        LoginInfo loginInfo = LoginUnite.getInstance().getLoginInfo();
        param.setDeviceId(loginInfo.getDeviceId())
                .setToken(loginInfo.getAccessToken());
        NetUtils.create()
                .httpPost(Constant.GPS_UPLOAD, null, param,
                        new CommonCallback<BaseResult>() {
                            @Override
                            public void success(BaseResult baseResult) {
                                callback.onSuccess(baseResult);
                            }

                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                SDKLog.d(errorResult);
                                callback.onFailure(errorResult);
                            }
                        });

    }

    @Override
    public void checkAccessToken(String url, final Callback2<BaseResult> callback) {
        Map<String, String> param = new LinkedHashMap<>();
        // Sends the token stored by the last login or refresh; LinkedHashMap keeps the parameters
        // in insertion order.
        param.put("access_token", LoginUnite.getInstance().getLoginInfo().getAccessToken());
        param.put("url", url);
        NetUtils.create()
                .httpPost(Constant.CHECK_ACCESS_TOKEN, null, param,
                        new CommonCallback<BaseResult>() {
                            @Override
                            public void success(BaseResult baseResult) {
                                callback.onSuccess(baseResult);
                            }

                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                SDKLog.d(errorResult);
                                callback.onFailure(errorResult);
                            }
                        });
    }

    @Override
    public void refreshToken(final Callback2<SmsLoginResult> callback) {
        // Exchanges the stored refresh token for new tokens; unlike a login, no device check
        // follows.
        Map<String, String> param = new LinkedHashMap<>();
        param.put("refresh_token", LoginUnite.getInstance().getLoginInfo().getRefreshToken());
        param.put("grant_type", "refresh_token");
        NetUtils.create()
                .httpPost(Constant.REFRESH_TOKEN, null, param,
                        new CommonCallback<SmsLoginResult>() {
                            @Override
                            public void success(SmsLoginResult loginResult) {
                                // The new tokens are stored before the callback, so code run from
                                // it sees them.
                                saveLoginInfo(loginResult);
                                callback.onSuccess(loginResult);
                            }

                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                SDKLog.d(errorResult);
                                callback.onFailure(errorResult);
                            }
                        });
    }

    /**
     * Example: an expires_in of 7200 gives an access-token time 5,400,000 ms (90 minutes) from now
     * and an expiresIn of 7,200,000 ms. The refresh token is replaced as well, and the result is
     * written to storage through LoginInfoManager.
     */
    private void saveLoginInfo(SmsLoginResult loginResult) {
        // the token is treated as due after 75% of its lifetime
        long time = System.currentTimeMillis() + (long) (loginResult.getExpires_in() * 1000L * 0.75f);
        SDKLog.i("ak过期时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(time));
        LoginInfo loginInfo = LoginUnite.getInstance().getLoginInfo()
                .setAccessToken(loginResult.getAccess_token())
                .setAccessTokenTime(time)
                .setExpiresIn(loginResult.getExpires_in() * 1000L)
                .setRefreshToken(loginResult.getRefresh_token());
        new LoginInfoManager().updateLoginInfo(loginInfo);
    }

    /**
     * Clears the stored login, in memory and in "login_info": tokens, their times and the device id.
     */
    @Override
    public void logout() {
        LoginInfo loginInfo = LoginUnite.getInstance().getLoginInfo()
                .setAccessToken(null)
                .setAccessTokenTime(0)
                .setExpiresIn(0)
                .setRefreshToken(null)
                .setDeviceId(null);
        new LoginInfoManager().updateLoginInfo(loginInfo);
    }

    /**
     * With no cached certifyId, asks the server through a device check. A null map fails with
     * status 500, and an empty certifyId is answered as success with a message and no
     * verification. Otherwise verification starts with the new id. A cached id is used directly
     * and then cleared, so the following call queries the server again.
     */
    public void faceVerified(final Activity context, final Callback2<BaseResult> callback) {
        if (TextUtils.isEmpty(this.certifyId)) {
            new TokenCheck(LoginSpecific.this).checkDevice(new Callback2<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> result) {
                    if (result == null) {
                        callback.onFailure(new ErrorResult<String>(500, "服务异常！！ \ncheckDevice-> result is null."));
                        return;
                    }
                    String certifyId = result.get("certifyId");
                    if (TextUtils.isEmpty(certifyId)) {
                        callback.onSuccess(new BaseResult<Map>().setStatus(Constant.STATUS_SUCCESS).setMessage("已经认证过，无需再次认证!"));
                        return;
                    }
                    LoginSpecific.this.startVerified(context, certifyId, callback);
                }

                @Override
                public void onFailure(ErrorResult errorResult) {
                    SDKLog.d(errorResult);
                    callback.onFailure(errorResult);
                }
            });
        } else {
            startVerified(context, this.certifyId, callback);
            // Cleared only after startVerified has taken the id as an argument, so the running
            // verification keeps it.
            this.certifyId = null;
        }
    }

    /**
     * Runs the face check in the given activity; on success it posts the certifyId to the server
     * with faceLogin. A failure with status 2006 also goes on to faceLogin; any other failure goes
     * to the caller.
     */
    private void startVerified(final Activity context, final String certifyId, final Callback2<BaseResult> callback) {
        FaceVerified faceVerified = new FaceVerified(context);

        faceVerified.startVerified(certifyId, new Callback<Object, ErrorResult>() {
            @Override
            public void onSuccess(Object faceResult) {
                faceLogin(certifyId, callback);
            }

            @Override
            public void onFailure(ErrorResult errorResult) {
                SDKLog.d(errorResult);
                if (errorResult.getStatus() == 2006) {
                    faceLogin(certifyId, callback);
                } else {
                    callback.onFailure(errorResult);
                }
            }
        });
    }

    /**
     * Sends the stored access token and device id together with the certifyId; the server's reply
     * is passed to the caller unchanged.
     */
    private void faceLogin(String certifyId, final Callback2<BaseResult> callback) {

        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", LoginUnite.getInstance().getLoginInfo().getAccessToken());
        param.put("deviceId", LoginUnite.getInstance().getLoginInfo().getDeviceId());
        param.put("certifyId", certifyId);
        NetUtils.create()
                .httpPost(Constant.FACE_DESC, null, param,
                        new CommonCallback<BaseResult>() {
                            @Override
                            public void success(BaseResult result) {
                                callback.onSuccess(result);
                            }

                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                SDKLog.d(errorResult);
                                callback.onFailure(errorResult);
                            }
                        });

    }

    /**
     * Succeeds only if the status query and then a device check both succeed. The query's result
     * is not inspected, and the caller gets a fresh BaseResult holding only STATUS_SUCCESS. The
     * device check still refreshes the cached certifyId on the way.
     */
    @Override
    public void checkDeviceLoginStatus(final Callback2<BaseResult> callback) {
        queryDeviceStatus(new Callback2<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // Calls this instance's checkDevice directly, not through TokenCheck.
                checkDevice(new Callback2<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> result) {
                        callback.onSuccess(new BaseResult<>().setStatus(Constant.STATUS_SUCCESS));
                    }

                    @Override
                    public void onFailure(ErrorResult checkError) {
                        SDKLog.d(checkError);
                        callback.onFailure(checkError);
                    }
                });
            }

            @Override
            public void onFailure(ErrorResult errorResult) {
                SDKLog.d(errorResult);
                callback.onFailure(errorResult);
            }
        });
    }

    /**
     * Reads the context and app version from LoginUnite's configuration, so init must have run;
     * metaInfos comes from a FaceVerified built on that context.
     */
    @Override
    public void checkDevice(final Callback2<Map<String, String>> callback) {
        FaceVerified faceVerified = new FaceVerified(LoginUnite.getInstance().getConfig().getContext());
        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", LoginUnite.getInstance().getLoginInfo().getAccessToken());
        param.put("deviceId", LoginUnite.getInstance().getLoginInfo().getDeviceId());
        param.put("deviceType", "ANDROID");
        param.put("metaInfos", faceVerified.getMetaInfos());
        param.put("appVersion", LoginUnite.getInstance().getConfig().getAppVersion());
        NetUtils.create()
                .httpPost(Constant.CHECK_DEVICE, null, param,
                        new CommonCallback<Map<String, String>>() {
                            @Override
                            public void success(Map<String, String> result) {
                                // Every successful check overwrites the cached id, clearing it
                                // when the reply has no certifyId.
                                LoginSpecific.this.certifyId = result.get("certifyId");
                                callback.onSuccess(result);
                            }

                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                SDKLog.d(errorResult);
                                callback.onFailure(errorResult);
                            }
                        });
    }

    /**
     * Sends the same device fields as checkDevice except appVersion.
     */
    @Override
    public void bind(final Callback2<BaseResult> callback) {
        FaceVerified faceVerified = new FaceVerified(LoginUnite.getInstance().getConfig().getContext());
        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", LoginUnite.getInstance().getLoginInfo().getAccessToken());
        param.put("deviceId", LoginUnite.getInstance().getLoginInfo().getDeviceId());
        param.put("deviceType", "ANDROID");
        param.put("metaInfos", faceVerified.getMetaInfos());
        NetUtils.create()
                .httpPost(Constant.BIND_DEVICE, null, param,
                        new CommonCallback<BaseResult>() {
                            @Override
                            public void success(BaseResult result) {
                                // Only String data is taken as a new certifyId; any other data
                                // leaves the cached one untouched.
                                if (result.getData() instanceof String) {
                                    LoginSpecific.this.certifyId = (String) result.getData();
                                }
                                callback.onSuccess(result);
                            }

                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                SDKLog.d(errorResult);
                                callback.onFailure(errorResult);
                            }
                        });
    }

    /**
     * Sends only the stored access token and device id; the reply goes to the caller as it is.
     */
    @Override
    public void queryDeviceStatus(final Callback2<BaseResult> callback) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", LoginUnite.getInstance().getLoginInfo().getAccessToken());
        param.put("deviceId", LoginUnite.getInstance().getLoginInfo().getDeviceId());
        NetUtils.create()
                .httpPost(Constant.DEVICE_STATUS, null, param,
                        new CommonCallback<BaseResult>() {
                            @Override
                            public void success(BaseResult result) {
                                callback.onSuccess(result);
                            }

                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                SDKLog.d(errorResult);
                                callback.onFailure(errorResult);
                            }
                        });
    }
}
