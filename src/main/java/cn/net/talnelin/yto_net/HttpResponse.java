package cn.net.talnelin.yto_net;

import java.net.HttpURLConnection;

/**
 * Outcome of one HttpLite request: the status code, the parsed body and the exception, if any.
 */
public class HttpResponse<T> {
    private int code;
    private T t;
    private Exception exception;

    public void setCode(int code) {
        this.code = code;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    /**
     * Success needs a 200 and no exception; PostTask records no exception on other codes, so the
     * code is checked too.
     */
    public boolean isSuccess() {
        return exception == null && code == HttpURLConnection.HTTP_OK;
    }
}
