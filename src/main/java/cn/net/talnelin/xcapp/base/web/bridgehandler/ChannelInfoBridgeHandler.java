/*
 * Bridge handler that answers the page with a plain JSON object describing the app: a fixed
 * channel, the app version name and the platform. deviceId and model are left as empty strings. A
 * handler built with a callBackData replies with that object serialized by Gson instead.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelInfoBridgeHandler implements BridgeHandler {
    private final Activity activity;
    private final BaseCallBackData<Object> callBackData;

    public ChannelInfoBridgeHandler( Activity activity) {
        this.activity = activity;
        this.callBackData = null;
    }

    public ChannelInfoBridgeHandler( Activity activity, BaseCallBackData<Object> callBackData) {
        this.activity = activity;
        this.callBackData = callBackData;
    }


    @Override
    public void handler(String data, CallBackFunction function) {
        if (callBackData != null) {
            function.onCallBack(new Gson().toJson(callBackData));
            return;
        }
        // Unlike the other handlers here that reply, this one does not wrap its answer in
        // BaseCallBackData, so the page reads these keys at the top level.
        JSONObject object = new JSONObject();

        try {
            object.put("channel", "APP-XC-SERVER");
            object.put("deviceId", "");
            object.put("model", "");
            object.put("version", AppUtils.getVersionName());
            object.put("platform", "Android");

            function.onCallBack(object.toString());
        } catch (JSONException e) {
            // If any put throws, the page gets no callback at all.
            e.printStackTrace();
        }
    }
}
