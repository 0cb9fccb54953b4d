/*
 * Bridge handler that opens an address from the page in a new WebActivity through ARouter. The
 * page's JSON data must carry a "url" field. A relative value is appended to
 * ConstantURL.BASE_URL_SIT_l, and an absolute one is used as is. When the handler is built with a
 * canned callBackData, it only echoes that object back and opens nothing.
 */
package cn.net.talnelin.xcapp.base.web.bridgehandler;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.entity.NewWebViewEntity;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeWebView;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

/**
 * 通用跳转
 */

public class CallToJumpHandler implements BridgeHandler {


    private static final String TAG = "CallToJumpHandler";
    private final Activity activity;
    /**
     * When non-null, handler replies with this fixed payload and skips all navigation.
     */
    private final BaseCallBackData<Object> callBackData;
    private final BridgeWebView webView;

    public CallToJumpHandler(Activity activity) {
        // The cast selects the BridgeWebView overload, because a bare null would be ambiguous with
        // the BaseCallBackData constructor.
        this(activity, (BridgeWebView) null);
    }

    /**
     * webView is the page that asks: an absolute address opens only on its site.
     */
    public CallToJumpHandler(Activity activity, BridgeWebView webView) {
        this.activity = activity;
        this.callBackData = null;
        this.webView = webView;
    }

    public CallToJumpHandler(Activity activity, BaseCallBackData<Object> callBackData) {
        this.activity = activity;
        this.callBackData = callBackData;
        this.webView = null;
    }

    @Override
    public void handler(String data, CallBackFunction function) {

        if (callBackData != null) {
            function.onCallBack(new Gson().toJson(callBackData));
            return;
        }

        Log.e("sx", "---------data----------->" + data);

        JSONObject jsonObject = JSONObject.parseObject(data);

        // 单独回调给web
        BaseCallBackData<Object> baseCallBackData = new BaseCallBackData<>();
        baseCallBackData.setCode("ok");
        // The page is told "ok" before the url is examined, so it gets success even when the
        // cross-site check below returns without navigating.
        function.onCallBack(new Gson().toJson(baseCallBackData));

        Bundle bundle = new Bundle();
        // The data must be a JSON object with a url key. Otherwise get returns null and toString
        // throws, after the page has already had its reply.
        String urlVar = jsonObject.get("url").toString();
        String baseUrl;
        if (!urlVar.contains("http:") && !urlVar.contains("https:")) {
            baseUrl = ConstantURL.BASE_URL_SIT_l + urlVar;
        } else {
            baseUrl = urlVar;
            // The new screen hands its page the user's tokens, so another site is not opened.
            if (webView != null && !NewWebViewEntity.isSameOrigin(urlVar, webView.getUrl())) {
                return;
            }
        }
        bundle.putString("WEB_VIEW_BASE_URL", baseUrl);
        ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();


    }
}
