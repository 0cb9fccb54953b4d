package cn.net.talnelin.ylog.remote;

/**
 * Result of one upload; called on the upload thread.
 */
public interface UploadCallback<S, F> {
    void onSuccess(S s);

    void onFail(F f);
}
