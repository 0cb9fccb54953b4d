/*
 * Sends HTTP GET and POST requests through AsyncTask subclasses and returns the results to an
 * HttpCallback, whose type argument decides how the response body is decoded. The public doGet,
 * doGetRequest, doPost and doSyncPost methods build a GetTask or PostTask and start it on the
 * shared static pool or on AsyncTask's default executor. Each task calls the HttpCallback hooks in
 * a fixed order: onPreExecute on the UI thread, then preSyncTask, the request, body reading and
 * JSON parsing on a worker thread, then onSuccess or onFail back on the UI thread. Static helpers
 * flatten, parse and sign parameter maps.
 */
package cn.net.talnelin.yto_net;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.net.talnelin.yto_net.ThreadFactory.ThreadPoolFactory;
import cn.net.talnelin.yto_net.exception.ApiRequestException;
import cn.net.talnelin.yto_net.util.FactoryUtils;
import cn.net.talnelin.yto_net.util.HttpUtils;
import cn.net.talnelin.yto_net.util.IOUtils;
import cn.net.talnelin.yto_net.util.JsonUtils;
import cn.net.talnelin.yto_net.util.Md5Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpLite {


    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core threads follow the core count minus one, clamped to 2..4; e.g. 8 CPUs give max(2,
     * min(7, 4)) = 4, and 2 CPUs give max(2, min(1, 4)) = 2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * e.g. 8 CPUs allow up to 17 threads.
     */
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final String REPORT_TYPE = "http_lite";
    public static final String REPORT_OOM = "REPORT_OOM";

    /**
     * Params key whose String value selects the POST body format; only an exact match with
     * FORM_PROTO selects a form body, and anything else sends JSON.
     */
    public static final String REQ_BODY_PROTO = "hl_req_body_proto";//“x-www-form-urlencoded” “json”
    public static final String FORM_PROTO = "x-www-form-urlencoded";
    /**
     * Params key holding the already-encoded form body String, which PostTask writes as it is.
     */
    public static final String FORM_PROTO_PARAMS = "hl_form_params";

    /**
     * Shared by every GetTask, by the doPost overloads that take a callback, and by
     * execute(Runnable); it is created once in the static block.
     */
    private static ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    private static HttpLite mHttpLite;

    static {
        THREAD_POOL_EXECUTOR = ThreadPoolFactory.newThreadPoolExecutor(CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                "CpcHttpLite", false);
        // With core timeout allowed, even core threads exit after 60 s idle, so an idle pool holds
        // no threads.
        THREAD_POOL_EXECUTOR.setKeepAliveTime(60, TimeUnit.SECONDS);
        THREAD_POOL_EXECUTOR.allowCoreThreadTimeOut(true);
    }

    /**
     * Creates the single instance lazily on the first call, which is also when the constructor's
     * AsyncTask queue change takes place.
     */
    public static HttpLite get() {
        if (mHttpLite == null) {
            mHttpLite = new HttpLite();
        }
        return mHttpLite;
    }

    /**
     * Uses reflection to reach AsyncTask's private default work queue and raise its capacity
     * field, so tasks started with execute() are queued rather than rejected once that queue
     * fills. Where either field is missing, the exception is only printed and the queue keeps its
     * size.
     */
    private HttpLite() {
        try {
            //将AsyncTask默认线程池中等待队列长度设为Integer.MAX_VALUE
            Field field = AsyncTask.class.getDeclaredField("sPoolWorkQueue");
            field.setAccessible(true);
            LinkedBlockingQueue<Runnable> poolWorkQueue = (LinkedBlockingQueue<Runnable>) field.get(null);
            field = poolWorkQueue.getClass().getDeclaredField("capacity");
            field.setAccessible(true);
            field.set(poolWorkQueue, Integer.MAX_VALUE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * get 请求
     * */
    public <T> void doGet(String url, Map params, HttpCallback<T> callback) {
        // Attaches the fixed token and devicelD header values defined here to every request made
        // through this overload.
        Map headers = new FactoryUtils.MapFactory().append("token", "YOUR_TOKEN")
                .append("devicelD", "YOUR_DEVICE_ID").getMap();
        doGet(url, params, headers, callback);
    }

    /**
     * Sends no extra headers.
     */
    public <T> void doGetRequest(String url, Map params, HttpCallback<T> callback) {
        doGet(url, params, null, callback);
    }

    public <T> void doGetRequest(String url, Map params, Map<String, String> headerPramas, HttpCallback<T> callback) {
        doGet(url, params, headerPramas, callback);
    }

    /**
     * Starts a GetTask on the shared pool. A throw while starting, such as a rejected execution,
     * is printed and swallowed, so the callback then receives neither onSuccess nor onFail.
     */
    private <T> void doGet(String url, Map params, Map<String, String> headerPramas, HttpCallback<T> callback) {
        try {
            GetTask<T> getTask = new GetTask<>(params, headerPramas, callback);
            getTask.executeOnExecutor(THREAD_POOL_EXECUTOR, url);
        } catch (Throwable t) {
            t.printStackTrace();

        }
    }

    /**
     * Returns the started task, so the caller can cancel it or wait on its HttpResponse.
     */
    public <T> AsyncTask doPost(String url, Map params, HttpCallback<T> callback) {
        return doPost(url, params, null, callback);
    }

    /**
     * With no callback, the task keeps the raw response body as T. execute() runs it on
     * AsyncTask's default executor instead of the shared pool, and the caller can call get() on
     * the returned task to obtain the HttpResponse.
     */
    public <T> AsyncTask doSyncPost(String url, Map params) {
        PostTask<T> postTask = new PostTask<>(params, null, null);
        return postTask.execute(url);
    }


    /**
     * Same as the two-argument form, with the caller's headers added.
     */
    public <T> AsyncTask doSyncPost(String url, Map params, Map<String, String> headerPramas) {
        PostTask<T> postTask = new PostTask<>(params, headerPramas, null);

        return postTask.execute(url);
    }

    public <T> AsyncTask doPost(String url, Map params, Map<String, String> headerPramas, HttpCallback<T> callback) {
        PostTask<T> postTask = new PostTask<>(params, headerPramas, callback);
        return postTask.executeOnExecutor(THREAD_POOL_EXECUTOR, url);

    }



    /**
     * Hooks for one request. T chooses the decoding: String keeps the raw body, Void skips
     * parsing, and any other type is parsed from JSON. The tasks read T from the subclass's
     * generic superclass, so the subclass must fix T concretely, e.g. new HttpCallback<User>() {
     * ... }.
     */
    public abstract static class HttpCallback<T> {

        /**
         * Called on the worker thread before the URL is built.
         */
        public void preSyncTask() {
        }

        /**
         * Called on the worker thread with the parsed object before onSuccess; it is never called
         * for String or Void.
         */
        public void preProcess(T t) {
        }

        /**
         * Called by GetTask only, before connecting and again after an HTTP 200.
         */
        public void cleanFancyCookie() {
        }

        public void onPreExecute() {
        }

        public abstract void onSuccess(T t);

        /**
         * Receives the recorded exception on the UI thread; for a GET with a non-200 code this is
         * an ApiRequestException.
         */
        public void onFail(Exception e) {
        }
    }


    /**
     * Holds the query params, headers and callback for one GET; the params can also supply an
     * Integer timeout override.
     */
    static class GetTask<T> extends AsyncTask<String, Integer, HttpResponse<T>> {

        private Map mParams;
        private Map<String, String> mHeaderParams;
        private HttpCallback<T> mCallback;

        public GetTask(Map params, Map headerPramas, HttpCallback<T> callback) {
            mCallback = callback;
            mParams = params;
            mHeaderParams = headerPramas;
        }

        @Override
        protected void onPreExecute() {
            if (mCallback != null) {
                mCallback.onPreExecute();
            }
        }

        @Override
        protected HttpResponse<T> doInBackground(String... strings) {
            if (mCallback != null) {
                mCallback.preSyncTask();
            }

            HttpResponse<T> response = new HttpResponse();
            HttpURLConnection urlConnection = null;
            try {
                // Only the first URL argument is used.
                String uri = strings[0];
                String param = "";
                uri = HttpUtils.formatUri(uri);

                // e.g. {id=5, q=a b} gives uri?id=5&q=a+b, in the map's iteration order; a null or
                // empty map adds nothing.
                if (mParams != null) {
                    param = flattenParams(mParams);
                    if (!TextUtils.isEmpty(param)) {
                        param = "?" + param;
                    }
                }
                uri += param;
                URL url = new URL(uri);

                if (mCallback != null) {
                    mCallback.cleanFancyCookie();
                }

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                int timeout = 10000;
                // The timeout in milliseconds defaults to 10000 and applies to both connect and
                // read. An Integer under "timeout" overrides it, and that entry is also sent in
                // the query string, because flattenParams runs over the whole map.
                if (mParams != null) {
                    Object object = mParams.get("timeout");
                    if (object instanceof Integer) {
                        timeout = (int) object;
                    }
                }
                urlConnection.setConnectTimeout(timeout);
                urlConnection.setReadTimeout(timeout);

                // Entries with an empty key or value are skipped.
                if (mHeaderParams != null && !mHeaderParams.isEmpty()) {
                    Iterator<Map.Entry<String, String>> iterator = mHeaderParams.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> next = iterator.next();
                        String key = next.getKey();
                        String val = next.getValue();
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                            urlConnection.setRequestProperty(key, val);
                        }
                    }
                }

                // getResponseCode sends the request, so all headers must be set before this line.
                int code = urlConnection.getResponseCode();
                response.setCode(code);
                if (code == HttpURLConnection.HTTP_OK) {
                    if (mCallback != null) {
                        mCallback.cleanFancyCookie();
                    }

                    /**
                     * the same as "content-type"
                     * */
                    String contentType = urlConnection.getHeaderField("Content-Type");
                    // For APK and MP4 downloads the response carries only the code, and the body
                    // is not read here.
                    if ("application/vnd.android.package-archive".equals(contentType)) {//下载客户端

                        return response;
                    } else if ("video/mp4".equals(contentType)) {//下载视频

                        return response;
                    }

                    // Only JSON or plain-text bodies are read; other content types return with
                    // just the code set.
                    if (isText(contentType)) {//显示文字内容

                        InputStream is = urlConnection.getInputStream();
                        String res = inputStream2StringSafe(urlConnection, is);

                        // An empty body, or one over the 5 MB cap in inputStream2StringSafe,
                        // becomes a failure.
                        if (TextUtils.isEmpty(res)) {
                            response.setException(new Exception("defaultException"));
                            return response;
                        }

                        // Without a callback there is no type to decode to, so GET treats the
                        // result as a failure.
                        if (mCallback == null) {
                            response.setException(new Exception("defaultException"));
                            return response;
                        }
                        // Walks up from the callback's class to the first parameterized superclass
                        // to find T. If none exists before Object, the cast below throws and the
                        // catch records the exception.
                        Type type = mCallback.getClass().getGenericSuperclass();
                        while (type instanceof Class && type != Object.class) {
                            type = ((Class) type).getGenericSuperclass();
                        }
                        ParameterizedType parameterizedType = (ParameterizedType) type;
                        if (parameterizedType.getActualTypeArguments()[0] == String.class) {
                            response.setT((T) res);
                        } else {
                            if (parameterizedType.getActualTypeArguments()[0] != Void.class) {//Void 类型不需要解析
                                T t = (T) JsonUtils.parseJson(res, parameterizedType.getActualTypeArguments()[0]);
                                mCallback.preProcess(t);
                                response.setT(t);
                            }
                        }

                    }


                } else {
                    // Any code other than 200, e.g. 204 or 404, fails with that code and the
                    // response message.
                    response.setException(new ApiRequestException(code, urlConnection.getResponseMessage()));
                }

            } catch (Exception e) {
                // Malformed URLs, encoding, I/O and JSON parse errors all end here and reach
                // onFail.
                e.printStackTrace();
                response.setException(e);
            } finally {
                try {
                    if (urlConnection != null) {
                        // Closes any error stream before dropping the connection; a failure here
                        // is only printed.
                        IOUtils.close(urlConnection.getErrorStream());
                        urlConnection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return response;
        }


        /**
         * Runs on the UI thread. With no callback the result is dropped; otherwise
         * response.isSuccess() decides between onSuccess and onFail.
         */
        @Override
        protected void onPostExecute(HttpResponse<T> response) {
            if (mCallback == null || response == null) {
                return;
            }

            if (response.isSuccess()) {
                mCallback.onSuccess(response.getT());
            } else {
                mCallback.onFail(response.getException());
            }
        }

        /**
         * Matches by substring, so a type such as "application/json; charset=utf-8" still counts;
         * a null or empty type is not text.
         */
        public boolean isText(String contentType) {
            if (TextUtils.isEmpty(contentType)) {
                return false;
            }

            if (contentType.contains("application/json")) {//json格式
                return true;
            }

            if (contentType.contains("text/plain")) {//text/plain格式的兼容
                return true;
            }

            return false;
        }

    }

    /**
     * POST counterpart of GetTask; it also serves doSyncPost, where the callback is null.
     */
    public static class PostTask<T> extends AsyncTask<String, Integer, HttpResponse<T>> {
        private HttpCallback<T> mCallback;
        private Map mParams;
        private Map<String, String> mHeaderParams;

        public PostTask(Map params, Map<String, String> headerPramas, HttpCallback<T> callback) {
            mCallback = callback;
            mParams = params;
            mHeaderParams = headerPramas;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mCallback != null) {
                mCallback.onPreExecute();
            }
        }

        @Override
        protected HttpResponse<T> doInBackground(String... strings) {
            if (mCallback != null) {
                mCallback.preSyncTask();
            }


            HttpResponse<T> response = new HttpResponse();
            HttpURLConnection urlConnection = null;

            try {
                // No query string is added; the params go only into the body.
                URL url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);

                if (mHeaderParams != null && !mHeaderParams.isEmpty()) {
                    Iterator<Map.Entry<String, String>> iterator = mHeaderParams.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> next = iterator.next();
                        String key = next.getKey();
                        String val = next.getValue();
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                            urlConnection.setRequestProperty(key, val);
                        }
                    }
                }

                // Form mode writes the String under FORM_PROTO_PARAMS unchanged, in the platform
                // default charset. If that entry is missing or is not a String, nothing is written
                // to the body.
                if (TextUtils.equals(getBodyProto(mParams), FORM_PROTO)) {
                    urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    if (mParams != null) {
                        Object object = mParams.get(FORM_PROTO_PARAMS);
                        if (object instanceof String) {
                            urlConnection.getOutputStream().write(((String) object).getBytes());
                            urlConnection.getOutputStream().flush();
                            urlConnection.getOutputStream().close();
                        }
                    }
                } else {
                    // JSON mode serializes the whole params map as UTF-8, including control keys
                    // such as REQ_BODY_PROTO; a null map writes no body.
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    if (mParams != null) {
                        JSONObject jsonParam = new JSONObject(mParams);
                        String jsonParams = jsonParam.toString();
                        urlConnection.getOutputStream().write(jsonParams.getBytes("utf-8"));
                        urlConnection.getOutputStream().flush();
                        urlConnection.getOutputStream().close();
                    }
                }

                // A code other than 200 records only the code and sets no exception here; what
                // onPostExecute then does depends on response.isSuccess().
                int code = urlConnection.getResponseCode();
                response.setCode(code);
                if (code == HttpURLConnection.HTTP_OK) {
                    InputStream is = urlConnection.getInputStream();
                    String res = inputStream2StringSafe(urlConnection, is);

                    if (TextUtils.isEmpty(res)) {
                        response.setException(new Exception("defaultException"));
                        return response;
                    }

                    // With no callback, as in doSyncPost, the raw body String is kept as T.
                    if (mCallback == null) {
                        response.setT((T) res);
                    } else {
                        // Same T lookup as in GetTask, with the String, Void and JSON cases
                        // handled alike.
                        Type type = mCallback.getClass().getGenericSuperclass();
                        while (type instanceof Class && type != Object.class) {
                            type = ((Class) type).getGenericSuperclass();
                        }
                        ParameterizedType parameterizedType = (ParameterizedType) type;
                        if (parameterizedType.getActualTypeArguments()[0] == String.class) {
                            response.setT((T) res);
                        } else {
                            if (parameterizedType.getActualTypeArguments()[0] != Void.class) {//Void 类型不需要解析
                                T t = (T) JsonUtils.parseJson(res, parameterizedType.getActualTypeArguments()[0]);
                                mCallback.preProcess(t);
                                response.setT(t);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                response.setException(e);
                e.printStackTrace();
            } finally {
                try {
                    // Failures while disconnecting are ignored without logging.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                } catch (Throwable t) {
                }
            }
            return response;
        }

        /**
         * Returns the REQ_BODY_PROTO value, or "" for a null map or a missing or non-String value;
         * "" selects JSON.
         */
        private String getBodyProto(Map params) {
            String result = "";
            if (params == null) {
                return result;
            }

            Object object = params.get(REQ_BODY_PROTO);
            if (object instanceof String) {
                return (String) object;
            } else {
                return result;
            }
        }

        @Override
        protected void onPostExecute(HttpResponse<T> response) {
            if (mCallback == null || response == null) {
                return;
            }

            if (response.isSuccess()) {
                mCallback.onSuccess(response.getT());
            } else {
                mCallback.onFail(response.getException());
            }
        }
    }

    /**
     * Runs arbitrary work on the same pool the HTTP tasks use; if the pool rejects it, the error
     * is printed and the runnable is dropped.
     */
    public void execute(Runnable runnable) {
        try {
            THREAD_POOL_EXECUTOR.execute(runnable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Builds a URL-encoded query from every entry in the map's iteration order, with null values
     * as empty strings. e.g. {a=1, b=null} builds a=1&b=&, and the trailing & is trimmed to give
     * a=1&b=. A null map throws.
     */
    public static String flattenParams(Map<String, Object> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, Object>> iter = params.entrySet().iterator();
        Map.Entry<String, Object> entry;
        // 循环 追加键值对
        while (iter.hasNext()) {
            // 获取 指定键值对
            entry = iter.next();
            // 追加 参数名称
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            sb.append("=");
            // 追加 参数值，不能为 null
            sb.append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()),
                    "UTF-8"));
            sb.append("&");
        }
        // The length check leaves a two-character result such as "=&" (one empty key and value)
        // untrimmed; an empty map returns "".
        int l = sb.length();
        // 判断 结尾是否为 “&”
        if (l > 2
                && sb.substring(l - 1, l).equals("&")) {
            sb = new StringBuilder(sb.toString().substring(0, l - 1));
        }
        // 返回 字符串拼接结果
        return sb.toString();
    }


    /**
     * Sorts the keys, joins key=value& pairs, appends key=sign_key and hashes the string with
     * Md5Util.encode; e.g. {b=2, a=1} with key k hashes "a=1&b=2&key=k". Values are not
     * URL-encoded, null values print as null, and the strings before and after hashing are written
     * to standard output.
     */
    public static String sign(Map<String, Object> params, String sign_key) {
        if (params == null) {
            return null;
        }
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            sb.append(key + "=" + params.get(key) + "&");
        }
        sb.append("key=" + sign_key);
        System.out.println("before sign: " + sb.toString());
        String sign1 = Md5Util.encode(sb.toString());
        System.out.println("after sign: " + sign1);
        return sign1;
    }

    /**
     * Turns a query string back into a map: e.g. "a=1&b" gives {a=1, b=""}, and for "a=x=y" only x
     * is kept. Values are URL-decoded with the one-argument decode, but keys are not; a repeated
     * key keeps its last value; empty input returns null.
     */
    public static Map<String, Object> generateParams(String parm) {
        if (TextUtils.isEmpty(parm)) {
            return null;
        }
        Map<String, Object> result = new HashMap<>();
        String params[] = parm.split("&");
        for (String str : params) {
            String param[] = str.split("=");
            if (param.length > 0) {
                result.put(param[0], URLDecoder.decode(param.length > 1 ? param[1] : ""));
            }
        }
        return result;
    }


    /**
     * Reads the body in 1 KB chunks into memory and decodes it as UTF-8. Once more than
     * 5*1024*1024 = 5,242,880 bytes have been read, it stops and returns "", which the callers
     * treat as a failure. IOExceptions are rethrown to the task's catch; any other Throwable, e.g.
     * OutOfMemoryError, is printed and also yields "".
     */
    private static String inputStream2StringSafe(URLConnection urlConnection, InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int allReadLen = 0;
            int len = -1;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                allReadLen += len;
                if (allReadLen > 5 * 1024 * 1024) {//限制5M大小
                    in.close();
                    out.close();
                    return "";
                }
            }
            in.close();
            out.close();
            buffer = out.toByteArray();
            return new String(buffer, "utf-8");

        } catch (IOException e) {
            throw e;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }

    /**
     * Same read without the size cap or the error handling.
     */
    private static String inputStream2String(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        out.close();
        buffer = out.toByteArray();
        return new String(buffer, "utf-8");

    }


}
