package cn.net.talnelin.xcapp.base.web.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;

import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.xcapp.base.interfaces.WebViewLoadStatiuLintener;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with a two-way message bridge to the page.
 * <p>
 * When a page finishes loading, the asset script {@link #BRIDGE_SCRIPT} is run in it. It defines
 * window.WebViewJavascriptBridge (registerHandler, callHandler, send) and fires the document event
 * "WebViewJavascriptBridgeReady". Both sides exchange JSON messages
 * {handlerName, data, callbackId} and replies {responseId, responseData}: the page posts them to the
 * Java object {@link #NATIVE_INTERFACE}, the app hands them to
 * WebViewJavascriptBridge._handleMessageFromNative. A page message names a handler registered with
 * {@link #registerHandler}; one without a registered name goes to the default handler. Messages the
 * app sends while a startup list is set wait in it until the page has the bridge.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    public static final String BRIDGE_SCRIPT = "WebViewJavascriptBridge.js";
    public static final String NATIVE_INTERFACE = "WebViewJavascriptBridgeNative";
    private static final String TAG = "BridgeWebView";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<String> startupMessage;
    private long uniqueId = 0;
    private WebViewLoadStatiuLintener loadStatiuLintener;
    private final Gson gson = new Gson();

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeInterface(), NATIVE_INTERFACE);
        setWebViewClient(new BridgeWebViewClient());
    }

    public void setWebViewLoadStatiuLintener(WebViewLoadStatiuLintener lintener) {
        this.loadStatiuLintener = lintener;
    }

    /**
     * Messages sent from now on wait in this list until the next page has loaded the bridge.
     */
    public void setStartupMessage(List<String> startupMessage) {
        this.startupMessage = startupMessage;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler handlerName with data; its reply arrives in responseCallback.
     */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        doSend(handlerName, data, null, responseCallback);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, null, responseCallback);
    }

    @Override
    public void send(String handlerName, String data, String json, CallBackFunction responseCallback) {
        doSend(handlerName, data, json, responseCallback);
    }

    private void doSend(String handlerName, String data, String json, CallBackFunction responseCallback) {
        Message message = new Message();
        message.handlerName = handlerName;
        message.data = data;
        message.json = json;
        if (responseCallback != null) {
            String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(callbackId, responseCallback);
            message.callbackId = callbackId;
        }
        queueMessage(gson.toJson(message));
    }

    private void queueMessage(String messageJson) {
        if (startupMessage != null) {
            startupMessage.add(messageJson);
        } else {
            dispatchMessage(messageJson);
        }
    }

    private void dispatchMessage(String messageJson) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + gson.toJson(messageJson) + ");", null);
    }

    /**
     * One message from the page: a reply to an earlier call of the app, or a call of a handler.
     */
    void handleMessageFromPage(String messageJson) {
        Message message = gson.fromJson(messageJson, Message.class);
        if (message == null) {
            return;
        }
        if (message.responseId != null) {
            CallBackFunction function = responseCallbacks.remove(message.responseId);
            if (function != null) {
                function.onCallBack(message.responseData);
            }
            return;
        }
        final String callbackId = message.callbackId;
        CallBackFunction responder = responseData -> {
            if (callbackId != null) {
                Message response = new Message();
                response.responseId = callbackId;
                response.responseData = responseData;
                queueMessage(gson.toJson(response));
            }
        };
        BridgeHandler handler = message.handlerName == null ? null : messageHandlers.get(message.handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(message.data, responder);
        }
    }

    private void loadBridgeScript() {
        try (InputStream in = getContext().getAssets().open(BRIDGE_SCRIPT)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            evaluateJavascript(new String(out.toByteArray(), StandardCharsets.UTF_8), null);
        } catch (IOException e) {
            MyLog.w(e);
        }
        List<String> waiting = startupMessage;
        startupMessage = null;
        if (waiting != null) {
            for (String messageJson : waiting) {
                dispatchMessage(messageJson);
            }
        }
    }

    private class NativeInterface {
        @JavascriptInterface
        public void postMessage(String messageJson) {
            // Called on the page's thread; handlers run on the main thread.
            post(() -> handleMessageFromPage(messageJson));
        }
    }

    private class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (loadStatiuLintener != null) {
                loadStatiuLintener.webLoadStart();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadBridgeScript();
            if (loadStatiuLintener != null) {
                loadStatiuLintener.webLoadComplete();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            MyLog.w(TAG, "load error " + errorCode + " " + description + " " + failingUrl);
            if (loadStatiuLintener != null) {
                loadStatiuLintener.webLoadError();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            if (loadStatiuLintener != null) {
                loadStatiuLintener.onLoadResource(url);
            }
        }
    }

    /**
     * A bridge message: a call {handlerName, data, callbackId} or a reply {responseId, responseData}.
     */
    private static class Message {
        String handlerName;
        String data;
        String json;
        String callbackId;
        String responseId;
        String responseData;
    }
}
