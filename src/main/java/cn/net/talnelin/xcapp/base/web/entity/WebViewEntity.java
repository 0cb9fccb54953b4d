package cn.net.talnelin.xcapp.base.web.entity;

import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeWebView;

/**
 * One page on a web host's stack: its url and the web view showing it.
 */
public class WebViewEntity {

    private final String url;
    private final BridgeWebView webView;

    public WebViewEntity(String url, BridgeWebView webView) {
        this.url = url;
        this.webView = webView;
    }

    public BridgeWebView getWebView() {
        return webView;
    }
}
