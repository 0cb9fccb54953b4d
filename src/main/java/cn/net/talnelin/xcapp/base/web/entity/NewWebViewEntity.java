package cn.net.talnelin.xcapp.base.web.entity;

import android.net.Uri;

/**
 * A page's newWebView request: the url to open in a new stacked web view.
 */
public class NewWebViewEntity {

    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * True when url has the scheme, host and port of the page that asks: only such a page may be
     * opened by a page, since the new web view is handed the user's tokens.
     */
    public static boolean isSameOrigin(String url, String pageUrl) {
        Uri target = Uri.parse(String.valueOf(url));
        Uri page = Uri.parse(String.valueOf(pageUrl));
        return target.getHost() != null && target.getHost().equalsIgnoreCase(page.getHost())
                && String.valueOf(target.getScheme()).equalsIgnoreCase(page.getScheme()) && target.getPort() == page.getPort();
    }
}
