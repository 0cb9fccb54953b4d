/*
 * Sends each request on a new thread. httpPost captures the SDK configuration, post opens the
 * connection, writes the body that form encodes and reads the reply, and httpPost wraps the
 * outcome in a single Runnable. That Runnable runs either on the worker thread or through a
 * main-looper Handler, as the configuration read at call time decides. The appKey and
 * Authorization headers come from the same configuration, and caller headers are set after them.
 * The Gson used for encoding is static, so instances hold no state.
 */
package cn.net.talnelin.unify.login.network;

import android.os.Handler;
import android.os.Looper;

import cn.net.talnelin.unify.login.Configuration;
import cn.net.talnelin.unify.login.Constant;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.CommonCallback;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Makes the SDK's HTTP calls: a form POST with the app's key and authorization, answered once through
 * the callback, on the main thread when the configuration asks for it.
 */
public class NetUtils {
    /**
     * Gson instances are thread-safe, so the request threads can share this one.
     */
    private static final Gson GSON = new Gson();

    /**
     * Returns a new instance each time; instances have no fields, so any of them behaves the same.
     */
    public static NetUtils create() {
        return new NetUtils();
    }

    /**
     * body is a request entity or a Map; its non-null fields are the form fields. A reply with a 2xx
     * code goes to callback.onSuccess as text; no connection or any other code fails with status -1.
     */
    public void httpPost(final String url, final Map<String, String> headers, final Object body,
                         final CommonCallback<?> callback) {
        // Fetched on the caller's thread before the worker starts; the worker reads its headers
        // from this same object.
        final Configuration config = LoginUnite.getInstance().getConfig();
        // Decided before the thread starts; null means the callback will run on the worker thread
        // itself.
        final Handler main = config.isAllCallbackPostMain() ? new Handler(Looper.getMainLooper()) : null;
        // One new thread per request, with no pool and no limit on how many run at once.
        new Thread(() -> {
            // Set in exactly one of the two branches below; only an IOException from post is
            // turned into a failure here.
            Runnable answer;
            try {
                String reply = post(url, headers, body, config);
                // reply is effectively final, so the lambda can capture it; the text reaches the
                // callback unparsed.
                answer = () -> callback.onSuccess(reply);
            } catch (IOException e) {
                // The message is a fixed prefix plus the exception's toString; for example, a 404
                // from post appends "java.io.IOException: HTTP 404 Not Found".
                answer = () -> callback.onFailure(new ErrorResult(Constant.ErrCode.REQUEST_FAILED, "请求失败：" + e));
            }
            // Posting to the main looper lets callbacks touch views; on the other path the
            // callback runs on this worker thread.
            if (main != null) {
                main.post(answer);
            } else {
                answer.run();
            }
        }).start();
    }

    /**
     * Does the whole exchange synchronously on the worker thread and returns the body text of a
     * 2xx reply. Any other status becomes an IOException, so httpPost has a single failure path.
     */
    private static String post(String url, Map<String, String> headers, Object body, Configuration config)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Fifteen seconds each for connecting and for waiting on data, so a server that never
            // answers fails the request instead of holding the thread.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            // Required before getOutputStream, which is used to write the form body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setRequestProperty("appKey", config.getAppKey());
            connection.setRequestProperty("Authorization", config.getAuthorization());
            // Set after the fixed headers, so a caller header with the same name replaces appKey,
            // Authorization or Content-Type.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Closing the stream finishes the request body before the response code is read.
            try (OutputStream out = connection.getOutputStream()) {
                // Encoded as UTF-8, matching the charset declared in Content-Type.
                out.write(form(body).getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            // Only 200 through 299 count as success; a 401 or 500 throws here, and its body is
            // never read.
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads in 4 KB chunks until end of stream, holding the whole reply in memory.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
                // Decoded as UTF-8 whatever charset the server declares.
                return reply.toString("UTF-8");
            }
        } finally {
            // Runs on every path, including the non-2xx throw, so the connection is always
            // released.
            connection.disconnect();
        }
    }

    private static String form(Object body) throws IOException {
        StringBuilder form = new StringBuilder();
        // Gson leaves null fields out by default, which is why only non-null fields become form
        // fields. A Map body becomes an object whose keys are the field names.
        for (Map.Entry<String, JsonElement> field : GSON.toJsonTree(body).getAsJsonObject().entrySet()) {
            // '&' goes only between fields; for example, fields phone=138 and type=1 give
            // "phone=138&type=1", and a body with no non-null fields gives an empty string.
            if (form.length() > 0) {
                form.append('&');
            }
            // Names and values are both percent-encoded in UTF-8, so a space becomes '+' and '&'
            // becomes %26; a value cannot break the field separators.
            form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue().getAsString(), "UTF-8"));
        }
        return form.toString();
    }
}
