/*
 * Bridge handler that makes a page request act like the back key on the hosting activity. It
 * ignores the request data and never calls back.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;

import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

public class BackBridgeHandler implements BridgeHandler {
    private final Activity activity;

    public BackBridgeHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        activity.onBackPressed();
    }
}
