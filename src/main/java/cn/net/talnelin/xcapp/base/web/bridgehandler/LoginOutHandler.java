/*
 * Bridge handler for the page's logout request. It replies success first and only then calls
 * UserInfoUtils.logOut, so the page's callback fires before the logout runs. When built with a
 * callBackData, it only echoes that object and does not log out.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.xcapp.base.utils.UserInfoUtils;
import cn.net.talnelin.xcapp.base.web.JsConstants;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;

public class LoginOutHandler implements BridgeHandler {

    private final Activity activity;
    private final BaseCallBackData<Object> callBackData;

    public LoginOutHandler(Activity activity) {
        this.activity = activity;
        this.callBackData = null;
    }


    public LoginOutHandler(Activity activity, BaseCallBackData<Object> callBackData) {
        this.activity = activity;
        this.callBackData = callBackData;
    }

    /**
     * h5请求退出
     */
    @Override
    public void handler(String data, CallBackFunction function) {
        if (callBackData != null) {
            function.onCallBack(new Gson().toJson(callBackData));
            return;
        }

        BaseCallBackData loginOutBack = new BaseCallBackData();
        loginOutBack.setCode(JsConstants.CALL_BACK_SUCCESS);
        function.onCallBack(new Gson().toJson(loginOutBack));

        UserInfoUtils.getInstance().logOut();
    }
}
