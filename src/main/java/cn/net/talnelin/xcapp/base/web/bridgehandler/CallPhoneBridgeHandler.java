/*
 * Bridge handler that treats the page's raw data string as a phone number and passes it to
 * IntentUtils.callPhone with the application context. It then answers the page with an empty
 * BaseCallBackData serialized by Gson.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.common.utils.IntentUtils;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.google.gson.Gson;

public class CallPhoneBridgeHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        IntentUtils.callPhone(AppUtils.getApplicationContext(),data);
        BaseCallBackData callBackData = new BaseCallBackData();
        function.onCallBack(new Gson().toJson(callBackData));
    }
}
