package cn.net.talnelin.common.http;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Observer of a request to the version server. A reply with code 200 goes to onResultOk; a reply
 * with another code, and any error, go to onResultFailed as a ResponseThrowable.
 */
public abstract class SignDisposableObserver<T extends XcBaseResponse<?>> extends DisposableObserver<T> {

    public abstract void onResultOk(T t);

    public abstract void onResultFailed(ResponseThrowable throwable);

    @Override
    public void onNext(T t) {
        if (t.isOk()) {
            onResultOk(t);
        } else {
            onResultFailed(new ResponseThrowable(t.code, t.message));
        }
    }

    @Override
    public void onError(Throwable e) {
        onResultFailed(ResponseThrowable.of(e));
    }

    @Override
    public void onComplete() {
    }
}
