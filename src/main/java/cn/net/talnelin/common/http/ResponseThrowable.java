package cn.net.talnelin.common.http;

/**
 * A failed request: the server's code and message for a failed reply, or the error that stopped
 * the request (an HTTP status, a network or an unknown error).
 */
public class ResponseThrowable extends Exception {
    /**
     * No connection or the connection broke off.
     */
    public static final int NETWORK_ERROR = -1;
    /**
     * Any other error, e.g. a reply that could not be read.
     */
    public static final int UNKNOWN = -2;

    public final int code;

    public ResponseThrowable(int code, String message) {
        super(message);
        this.code = code;
    }

    public ResponseThrowable(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /**
     * The ResponseThrowable for an error a request ended with.
     */
    public static ResponseThrowable of(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof retrofit2.HttpException) {
            int status = ((retrofit2.HttpException) e).code();
            return new ResponseThrowable(status, "服务器错误(" + status + ")", e);
        }
        if (e instanceof java.io.IOException) {
            return new ResponseThrowable(NETWORK_ERROR, "网络连接失败，请检查网络", e);
        }
        return new ResponseThrowable(UNKNOWN, "未知错误", e);
    }
}
