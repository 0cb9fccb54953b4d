/*
 * Contract for sending data to the web page, optionally naming a handler, adding JSON and awaiting
 * a reply.
 */
package cn.net.talnelin.xcapp.base.web.jsbridge;

public interface WebViewJavascriptBridge {
    void send(String data);

    void send(String data, CallBackFunction responseCallback);

    void send(String handlerName, String data, String json, CallBackFunction responseCallback);
}
