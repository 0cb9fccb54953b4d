/*
 * Fallback bridge handler that logs the incoming data verbosely and, when a callback is given,
 * replies with a fixed string.
 */
package cn.net.talnelin.xcapp.base.web.jsbridge;

import cn.net.talnelin.common.io.MyLog;

public class DefaultHandler implements BridgeHandler {

    /**
     * 默认的接口返回数据实现。
     */
    @Override
    public void handler(String data, CallBackFunction function) {
        MyLog.v(data);
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }

}
