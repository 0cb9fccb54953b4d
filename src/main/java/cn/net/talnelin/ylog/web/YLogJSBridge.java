package cn.net.talnelin.ylog.web;

/**
 * The object that WebViewPool adds to each web view under the name "android_ylog". No page or
 * class in the app calls a method of it, so it offers none.
 */
public class YLogJSBridge {
}
