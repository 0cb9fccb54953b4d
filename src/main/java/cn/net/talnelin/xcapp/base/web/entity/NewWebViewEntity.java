package cn.net.talnelin.xcapp.base.web.entity;

/**
 * A page's newWebView request: the url to open in a new stacked web view.
 */
public class NewWebViewEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
