/*
 * Callback that receives a single string result, such as a handler's reply data.
 */
package cn.net.talnelin.xcapp.base.web.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
