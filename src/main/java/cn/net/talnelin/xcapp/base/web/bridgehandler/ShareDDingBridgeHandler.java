/*
 * Bridge handler that parses the page's share payload into a ShareInfoEvent and posts it on the
 * default EventBus for whichever subscriber performs the share. It then replies success, which
 * confirms only that the event was posted, not that sharing succeeded.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.xcapp.base.entity.ShareInfoEvent;
import cn.net.talnelin.xcapp.base.web.JsConstants;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频分享：data 为 {type, url, title, content, thumburl}，交给页面宿主分享（钉钉）
 */
public class ShareDDingBridgeHandler implements BridgeHandler {

    private final Activity activity;

    public ShareDDingBridgeHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        ShareInfoEvent event;
        // Malformed JSON is caught here, and Gson returns null for null or empty input. Both cases
        // reach the fail reply below without posting anything.
        try {
            event = new Gson().fromJson(data, ShareInfoEvent.class);
        } catch (JsonParseException e) {
            event = null;
        }
        BaseCallBackData<Object> callBackData = new BaseCallBackData<>();
        if (event == null) {
            callBackData.setCode(JsConstants.CALL_BACK_FAIL);
            function.onCallBack(new Gson().toJson(callBackData));
            return;
        }
        EventBus.getDefault().post(event);

        callBackData.setCode(JsConstants.CALL_BACK_SUCCESS);
        function.onCallBack(new Gson().toJson(callBackData));
    }
}
