/*
 * Pools BridgeWebView instances so pages can reuse preconfigured views instead of building new
 * ones. init pre-fills the idle list with maxSize views, so setMaxPoolSize must run first or init
 * creates nothing. getWebView takes an idle view, or builds one when none is idle, and moves it to
 * the in-use list. removeWebView detaches and resets a view, then keeps it idle while fewer than
 * maxSize are idle, destroying it otherwise. Both lists and maxSize are static and shared by every
 * caller; getWebView, removeWebView and setMaxPoolSize change them under one shared lock.
 */
package cn.net.talnelin.xcapp.base.web.webview;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeWebView;
import cn.net.talnelin.ylog.web.YLogJSBridge;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WebViewPool {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private volatile static WebViewPool instance = null;
    /**
     * Zero-length array used only as a monitor for list and count changes.
     */
    private static final byte[] lock = new byte[0];
    final private static List<BridgeWebView> available = new ArrayList<>();
    final private static List<BridgeWebView> inUse = new ArrayList<>();
    /**
     * Starts at 0, so until setMaxPoolSize runs, init creates no views and every returned view is
     * destroyed.
     */
    private static int maxSize = 0;
    private static String accountId;
    private static String secretKey;
    private static final long startTimes = 0;
    /**
     * Views handed out minus views returned, counted per instance.
     */
    private int currentSize = 0;
    private static final String APP_CACAHE_DIRNAME = "webCache";

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }
    // Initialized the WebView
    public static void init(Context context, String accid, String seckey) {
        // Each call adds maxSize more idle views built with the given context.
        for (int i = 0; i < maxSize; i++) {
            BridgeWebView webView = new BridgeWebView(context);
            initWebSeting(webView);
            available.add(webView);
        }

    }
    /**
     * Drops both lists' references without destroying the views.
     */
    public static void cleartask() {
        if (available != null) {
            available.clear();
        }
        if (inUse != null) {
            inUse.clear();
        }
    }

    // Returns a WebView
    public BridgeWebView getWebView(Context context) {
        BridgeWebView webView = null;
        synchronized (lock) {
            // Views are taken from the front and returned to the back, so the oldest idle view is
            // reused first.
            if (available.size() > 0) {
                // Obtain an available WebView
                webView = available.get(0);
                available.remove(0);
                currentSize++;
                inUse.add(webView);
            } else {
                // Pool empty: a new view is built and configured here; it may join the idle list
                // when returned.
                WeakReference<Context> weakContext = new WeakReference<Context>(context);
                webView = new BridgeWebView(weakContext.get());
                initWebSeting(webView);
                inUse.add(webView);
                currentSize++;
            }
            // Added on every checkout because removeWebView removes this same interface before a
            // view is reused.
            webView.addJavascriptInterface(new YLogJSBridge(), "android_ylog"); //设置与js交互接口
            return webView;
        }

    }

    // Recycle the WebView
    public void removeWebView(BridgeWebView webView) {
        webView.getContext();
        // Detach from the parent layout if still attached
        ViewParent parent = webView.getParent();
        // A view can have only one parent, so it is detached before it can be attached elsewhere;
        // the parent is assumed to be a ViewGroup.
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        // Loading an empty URL and then stopping drops the current page before clients, cache and
        // history are cleared.
        webView.loadUrl("");
        webView.stopLoading();
        // The following is a common WebView release method
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearCache(true);
        webView.clearHistory();
        webView.removeAllViews();
        webView.removeJavascriptInterface("android_ylog");
        // Cleared so a recycled view no longer reports load status to the page that used it.
        webView.setWebViewLoadStatiuLintener(null);
        synchronized (lock) {
            // Removed from used list
            inUse.remove(webView);
            // Put in idle list
            if (available.size() < maxSize) {
                // Kept only while fewer than maxSize are idle; e.g. with maxSize 3 and 3 already
                // idle, the view is destroyed.
                available.add(webView);
            } else {
                webView.destroy();
            }
            // Decrements whether the view was kept or destroyed.
            currentSize--;
        }

    }

    /**
     * Affects only later init and removeWebView calls; the current idle list is not resized.
     */
    public void setMaxPoolSize(int maxSize) {
        synchronized (lock) {
            WebViewPool.maxSize = maxSize;
        }
    }

    // Web Settings
    private static void initWebSeting(WebView webView) {
        // Views fill their parent, run JavaScript with DOM storage, databases and app cache, may
        // open windows and access files, zoom by gesture without buttons, and skip the HTTP cache.
        LinearLayout.LayoutParams mParams;
        mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(mParams);
        WebSettings webSettings= webView.getSettings();
        webSettings.setJavaScriptEnabled(true);      //enable javascript
        webSettings.setPluginsEnabled(true);
        //Sets the priority of the Render //高优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Auto adaptation screen
        webSettings.setUseWideViewPort(true);                       //可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);                  //缩放至屏幕的大小
        webSettings.setSupportZoom(true);                           //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);                   //设置缩放工具
        webSettings.setDisplayZoomControls(false);                  //不用显示webview缩放按钮
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);         ///设置缓存模式
        webSettings.setLoadsImagesAutomatically(true);               //设置自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置webview加载的页面的编码
        webSettings.setAllowFileAccess(true);                        //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // DB support
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // application caches API
        webSettings.setAppCacheEnabled(true);
        String appCacheDir = webView.getContext().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        webSettings.setAppCachePath(appCacheDir);

    }
}
