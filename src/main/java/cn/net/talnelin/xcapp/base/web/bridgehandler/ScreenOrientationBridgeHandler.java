/*
 * Bridge handler that lets a page lock its host activity to landscape or portrait. It then replies
 * with a success code serialized as JSON.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import cn.net.talnelin.xcapp.base.web.JsConstants;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;

/**
 * 横竖屏幕切换：data 为 "landscape" 时横屏，否则竖屏
 */
public class ScreenOrientationBridgeHandler implements BridgeHandler {

    private final Activity activity;

    public ScreenOrientationBridgeHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // Only the exact string landscape selects landscape. Null, empty, other casing or any
        // other value locks portrait, so after any call the orientation no longer follows the
        // sensor.
        if ("landscape".equals(data)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        BaseCallBackData<Object> callBackData = new BaseCallBackData<>();
        callBackData.setCode(JsConstants.CALL_BACK_SUCCESS);
        function.onCallBack(new Gson().toJson(callBackData));
    }
}
