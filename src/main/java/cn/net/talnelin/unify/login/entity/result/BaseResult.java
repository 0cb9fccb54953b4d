/*
 * Holds a reply's status, two message strings and a typed payload. Each setter returns this, so a
 * result can be built in one chain. toString prints every field for logs.
 */
package cn.net.talnelin.unify.login.entity.result;

/**
 * Envelope of every reply: status 0 is success, data holds the payload.
 */
public class BaseResult<T> {
    private int status;
    private String message;
    private String errorMessage;
    private T data;

    public int getStatus() {
        return status;
    }

    public BaseResult<T> setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public BaseResult<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public BaseResult<T> setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public T getData() {
        return data;
    }

    public BaseResult<T> setData(T data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, so a payload class without one shows only its
        // class name and hash.
        return "BaseResult{status=" + status + ", message='" + message + "', errorMessage='" + errorMessage
                + "', data=" + data + "}";
    }
}
