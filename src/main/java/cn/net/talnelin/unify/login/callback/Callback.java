/*
 * Asynchronous result callback, generic in both success and error types.
 */
package cn.net.talnelin.unify.login.callback;

public interface Callback<Result, ErrorResult> {
    void onSuccess(Result result);

    void onFailure(ErrorResult errorResult);
}
