package cn.net.talnelin.common.http;

/**
 * Reply envelope of the app's servers: {"code": 0, "message": "...", "data": ...}. Code 0 means
 * the request succeeded; data holds the result.
 */
public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;

    public boolean isOk() {
        return code == 0;
    }
}
