/*
 * Bridge handler that posts two events on the default EventBus, first an exitwebandcheckytk
 * CommEventNotice and then a NeedReCallYkt. Subscribers use them to leave the web page and query
 * the class state again.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.xcapp.base.entity.CommEventNotice;
import cn.net.talnelin.xcapp.base.entity.NeedReCallYkt;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import org.greenrobot.eventbus.EventBus;

/**
 * 课堂页返回（TPXCAppBackArrowYKT）：退出网页，并让首页重新查询课堂状态
 */
public class YtoClassHandler implements BridgeHandler {

    private final Activity activity;

    public YtoClassHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // function is never called, so the page receives no reply to this call.
        EventBus.getDefault().post(new CommEventNotice("exitwebandcheckytk"));
        EventBus.getDefault().post(new NeedReCallYkt());
    }
}
