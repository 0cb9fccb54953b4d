/*
 * Bridge handler that, on a page's back request, posts a CommEventNotice tagged "exitweb" on the
 * default EventBus for any subscriber to act on. It sends the page no reply. When built with a
 * callBackData, it only echoes that object and posts nothing.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.xcapp.base.entity.CommEventNotice;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 返回事件
 */
public class GetBackFinishWeb implements BridgeHandler {

    private final Activity activity;
    private final BaseCallBackData<Object> callBackData;

    public GetBackFinishWeb(Activity activity) {
        this.activity = activity;
        this.callBackData = null;
    }


    public GetBackFinishWeb(Activity activity, BaseCallBackData<Object> callBackData) {
        this.activity = activity;
        this.callBackData = callBackData;
    }

    @Override
    public void handler(String data, CallBackFunction function) {

        if (callBackData != null) {
            function.onCallBack(new Gson().toJson(callBackData));
            return;
        }


        CommEventNotice commEventNotice = new CommEventNotice("exitweb");
        EventBus.getDefault().post(commEventNotice);
    }
}
