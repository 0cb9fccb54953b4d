/*
 * Bridge handler for the pending-items unread count. It parses the number and posts an unreadmsg
 * CommEventNotice with position 2 on the default EventBus, leaving the badge update to the
 * subscriber. It replies success, or fail when parsing fails.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.xcapp.base.entity.CommEventNotice;
import cn.net.talnelin.xcapp.base.web.JsConstants;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 待办未读提醒（TPXCPendUnreadApplication）：data 为未读数，更新“待办”标签的角标
 */
public class UnReadRmindDoHandler implements BridgeHandler {

    private final Activity activity;

    public UnReadRmindDoHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        BaseCallBackData<Object> callBackData = new BaseCallBackData<>();
        int count;
        try {
            // Negative values such as -3 parse and are posted unchanged; null and non-numeric text
            // end in the fail reply.
            count = Integer.parseInt(String.valueOf(data).trim());
        } catch (NumberFormatException e) {
            callBackData.setCode(JsConstants.CALL_BACK_FAIL);
            function.onCallBack(new Gson().toJson(callBackData));
            return;
        }
        CommEventNotice notice = new CommEventNotice("unreadmsg");
        notice.setNum(count);
        // Position 2 is what tells this notice apart from the work-order count, which posts the
        // same unreadmsg name with position 1.
        notice.setPoi(2);
        EventBus.getDefault().post(notice);

        callBackData.setCode(JsConstants.CALL_BACK_SUCCESS);
        function.onCallBack(new Gson().toJson(callBackData));
    }
}
