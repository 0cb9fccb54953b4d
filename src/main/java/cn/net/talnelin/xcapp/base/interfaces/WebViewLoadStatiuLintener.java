/*
 * Four callbacks: three for page-level stages and one for each loaded resource URL.
 */
package cn.net.talnelin.xcapp.base.interfaces;

/**
 * 网页加载状态：开始、出错、完成，以及每个资源的加载。
 */
public interface WebViewLoadStatiuLintener {
    void webLoadStart();

    void webLoadError();

    void webLoadComplete();

    void onLoadResource(String url);
}
