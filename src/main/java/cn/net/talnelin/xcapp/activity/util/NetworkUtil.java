package cn.net.talnelin.xcapp.activity.util;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP for the desk widgets, which load their data off the main thread.
 */
public class NetworkUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * GETs url and returns the response body as text, or null when the request fails or the
     * server answers with an error status. headers may be null.
     */
    public static String getSync(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.string() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
