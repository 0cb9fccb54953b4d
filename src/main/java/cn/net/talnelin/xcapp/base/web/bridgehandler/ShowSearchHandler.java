/*
 * Bridge handler that turns the page's showSearch JSON into a ShowSearchEventNotice and posts it
 * on the default EventBus, so a subscriber can show or hide a search button. It replies with
 * success or fail.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.xcapp.base.entity.ShowSearchEventNotice;
import cn.net.talnelin.xcapp.base.web.JsConstants;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.greenrobot.eventbus.EventBus;

/**
 * 是否显示搜索按钮：data 为 {"showSearch":0|1}
 */
public class ShowSearchHandler implements BridgeHandler {

    private final Activity activity;

    public ShowSearchHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        BaseCallBackData<Object> callBackData = new BaseCallBackData<>();
        ShowSearchEventNotice notice;
        try {
            // Only a JsonParseException is caught; it sends the fail reply and skips the post.
            // Fields missing from valid JSON keep their Java defaults.
            notice = new Gson().fromJson(data, ShowSearchEventNotice.class);
        } catch (JsonParseException e) {
            callBackData.setCode(JsConstants.CALL_BACK_FAIL);
            function.onCallBack(new Gson().toJson(callBackData));
            return;
        }
        EventBus.getDefault().post(notice);

        callBackData.setCode(JsConstants.CALL_BACK_SUCCESS);
        function.onCallBack(new Gson().toJson(callBackData));
    }
}
