package cn.net.talnelin.xcapp.base.web.jsbridge;

/**
 * Handles one call from the page: data is the page's payload, function sends the single reply.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
