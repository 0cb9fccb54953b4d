/*
 * Error variant of BaseResult that fills status, message and optional error detail through the
 * inherited setters, then picks the most specific text for display.
 */
package cn.net.talnelin.unify.login.entity.result;

/**
 * 返回参数错误的类
 *
 */

public class ErrorResult<T> extends BaseResult<T> {
    public ErrorResult() {

    }

    public ErrorResult(int status, String message) {
        setStatus(status);
        setMessage(message);
    }

    public ErrorResult(int status, String message, String errorMessage) {
        setStatus(status);
        setMessage(message);
        setErrorMessage(errorMessage);
    }

    /**
     * Copies all four fields from an existing result, data payload included, so any BaseResult can
     * be re-wrapped as an error.
     */
    public ErrorResult(BaseResult<T> result) {
        setErrorMessage(result.getErrorMessage());
        setMessage(result.getMessage());
        setData(result.getData());
        setStatus(result.getStatus());
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * 用于错误提示
     */
    public String getHintMessage() {
        String errorMessage = getErrorMessage();
        String message = getMessage();
        // Error detail wins when it is non-empty; with errorMessage null and message "timeout",
        // the hint is "timeout".
        return errorMessage == null || errorMessage.isEmpty() ? message : errorMessage;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
