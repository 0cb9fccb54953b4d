package cn.net.talnelin.common.http;

/**
 * Reply envelope of the version server: {"code": 200, "message": "...", "result": ...}. Code 200
 * means the request succeeded; result holds the result.
 */
public class XcBaseResponse<T> {
    public int code;
    public String message;
    public T result;

    public boolean isOk() {
        return code == 200;
    }
}
