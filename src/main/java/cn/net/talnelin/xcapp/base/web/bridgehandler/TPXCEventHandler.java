/*
 * Bridge handler that wraps the page's data string, unparsed, in a NoticeToCallBack and posts it
 * on the default EventBus for the subscriber that relays it. It always replies success.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.xcapp.base.entity.NoticeToCallBack;
import cn.net.talnelin.xcapp.base.web.JsConstants;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 网页事件（TPXCEvent）：原样转给首页标签里的网页
 */
public class TPXCEventHandler implements BridgeHandler {

    private final Activity activity;

    public TPXCEventHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        NoticeToCallBack notice = new NoticeToCallBack();
        // The data goes through as it arrived, including null, so any checking of its content is
        // left to the subscriber.
        notice.setInfo(data);
        EventBus.getDefault().post(notice);

        BaseCallBackData<Object> callBackData = new BaseCallBackData<>();
        callBackData.setCode(JsConstants.CALL_BACK_SUCCESS);
        function.onCallBack(new Gson().toJson(callBackData));
    }
}
