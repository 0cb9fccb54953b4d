/*
 * Bridge handler that refreshes the login tokens through LoginUnite and passes the new ones to the
 * page. On success it copies the access and refresh tokens from LoginUnite's login info into the
 * cached UserInfoEntity and saves the user object. It then replies with a success payload whose
 * data is a JSON string of tokens, authorization, expiry and a nested loginUser string. On failure
 * it shows a toast on the current activity and replies "fail". The page's request data is never
 * read.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantConfig;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取token
 */
public class GetReferToken implements BridgeHandler {
    private final Activity activity;
    private final BaseCallBackData<Object> callBackData;

    public GetReferToken(Activity activity) {
        this.activity = activity;
        this.callBackData = null;
    }


    public GetReferToken(Activity activity, BaseCallBackData<Object> callBackData) {
        this.activity = activity;
        this.callBackData = callBackData;
    }

    @Override
    public void handler(String data, CallBackFunction function) {

        if (callBackData != null) {
            function.onCallBack(new Gson().toJson(callBackData));
            return;
        }

        BaseCallBackData<Object> baseCallBackData = new BaseCallBackData<>();
        // The payload is created before the asynchronous refresh and shared by both callbacks. One
        // sets its data, the other turns its code to "fail".
        baseCallBackData.setCode("ok");

        // The reply is sent only from inside these callbacks, so the page waits until the refresh
        // finishes either way.
        LoginUnite.getInstance().refreshToken(new Callback2<SmsLoginResult>() {

            @Override
            public void onSuccess(SmsLoginResult result) {
                UserInfoEntity mUserInfo = UserInfoSeriable.getInstance().getmUserInfo();
                if (mUserInfo != null) {
                    mUserInfo.setAccess_token(LoginUnite.getInstance().getLoginInfo().getAccessToken());
                    mUserInfo.setRefresh_token(LoginUnite.getInstance().getLoginInfo().getRefreshToken());
                }
                // The user object is saved even when no user is cached.
                UserInfoSeriable.SaveShareUSERObject();

                JSONObject objectData = new JSONObject();
                try {

                    // With no cached user the token keys are left out, but loginUser is still
                    // added.
                    if (mUserInfo!=null) {
                        objectData.put("accessToken", mUserInfo.getAccess_token());
                        objectData.put("refreshToken", mUserInfo.getRefresh_token());
                        objectData.put("authorization", ConstantConfig.getLoginAuthorization());
                        objectData.put("expiresAt", mUserInfo.getExpires_in());
                    }

                    JSONObject asd = new JSONObject();
                    LoginInfo ll = UserInfoSeriable.getInstance().getmLoginInfo();
                    if (ll!=null) {
                        asd.put("userCode", ll.getUserCode());
                        asd.put("userName", ll.getUserName());
                        asd.put("cellphone", ll.getCellphone());
                        asd.put("deptName", ll.getDeptName());
                        asd.put("title", ll.getTitle());
                        asd.put("avatar", ll.getAvatar());
                        asd.put("isLeadership", ll.isLeadership());
                    }

                    // loginUser is stored as a string holding JSON, not as a nested object, for
                    // example {"loginUser":"{\"userCode\":...}"}. The page has to parse it a
                    // second time.
                    objectData.put("loginUser", asd.toString());
                } catch (JSONException e) {
                    // If a put throws, the keys added so far are still sent below.
                    e.printStackTrace();
                }
                // data is itself JSON text, so the page receives JSON inside the Gson-encoded
                // payload and must decode twice.
                baseCallBackData.setData(objectData.toString());
                function.onCallBack(new Gson().toJson(baseCallBackData));
            }

            @Override
            public void onFailure(ErrorResult errorResult) {
                // The toast goes to whichever activity is current, not necessarily the one stored
                // in the activity field.
                ToastUtils.showToastTipsShort(AppManager.getAppManager().currentActivity(), "网页失效，返回重新加载！");
                baseCallBackData.setCode("fail");
                function.onCallBack(new Gson().toJson(baseCallBackData));
            }

        });

    }
}
