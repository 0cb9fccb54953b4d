/*
 * Bridge handler that replies to the page with a success BaseCallBackData whose data is a newly
 * built DeviceIdEntity, serialized by Gson. A handler built with a callBackData skips this and
 * echoes that object instead.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.xcapp.base.web.JsConstants;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.entity.DeviceIdEntity;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;

public class DeviceIdBridgeHandler implements BridgeHandler {

    private final Activity activity;
    private final BaseCallBackData<Object> callBackData;

    public DeviceIdBridgeHandler(Activity activity) {
        this.activity = activity;
        this.callBackData = null;
    }

    public DeviceIdBridgeHandler(Activity activity, BaseCallBackData<Object> callBackData) {
        this.activity = activity;
        this.callBackData = callBackData;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        if (callBackData != null) {
            function.onCallBack(new Gson().toJson(callBackData));
            return;
        }
        // This local shadows the field of the same name. The early return guarantees the field is
        // null by this point.
        BaseCallBackData callBackData = new BaseCallBackData();
        callBackData.setData(new DeviceIdEntity());
        callBackData.setCode(JsConstants.CALL_BACK_SUCCESS);
        function.onCallBack(new Gson().toJson(callBackData));
    }
}
