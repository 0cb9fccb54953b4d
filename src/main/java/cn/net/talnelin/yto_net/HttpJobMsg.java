/*
 * Holds one HTTP request's URL, method, body, headers and flag bits, plus a stash map for
 * arbitrary per-request objects set and read by name.
 */
package cn.net.talnelin.yto_net;

import java.util.HashMap;
import java.util.Map;

public class HttpJobMsg {


    public static final String GET = "GET";
    public static final String POST = "POST";

    // 收不到请求回来的值：如URL请求通不上
    public static final int NO_RECV_FROM_SERVER = 1;

    public String url;
    public String postData;  // for post
    public String method;
    public Map<String, String> header;

    public int msgFlags = 0; //不同位表示不同含义

    public boolean needCheckDecodeSo;

    public Map<String, Object> stash; //暂存对象


    /**
     * Starts as a GET with empty strings and empty maps, so no field is null after construction.
     */
    public HttpJobMsg() {
        url = "";
        postData = "";
        method = GET;
        header = new HashMap<String, String>();
        msgFlags = 0;
        stash = new HashMap<String, Object>();
    }

    public HttpJobMsg(String url) {
        this();
        this.url = url;
    }

    public <T> void putExtra(String name, T what) {
        stash.put(name, what);
    }

    /**
     * Unchecked cast: a wrong T fails with ClassCastException where the caller assigns the result;
     * an unknown name returns null.
     */
    public <T> T getExtra(String name) {
        Object obj = stash.get(name);
        if (obj != null) return (T) obj;
        return null;
    }

}
