package cn.net.talnelin.common.utils;

import cn.net.talnelin.common.base.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxUtils {

    private RxUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * For network calls: runs the request on an io thread and delivers on the main thread. When
     * owner is a BaseViewModel the subscription is added to it, so it ends when the view model is
     * cleared; any other owner (an activity, a context) changes nothing else. The transformer is
     * raw so that compose() keeps the caller's observer type.
     */
    @SuppressWarnings("rawtypes")
    public static ObservableTransformer netTransformer(final Object owner) {
        return new ObservableTransformer<Object, Object>() {
            @Override
            public ObservableSource<Object> apply(Observable<Object> upstream) {
                Observable<Object> observable = upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                if (owner instanceof BaseViewModel) {
                    observable = observable.doOnSubscribe(((BaseViewModel) owner)::addSubscribe);
                }
                return observable;
            }
        };
    }
}
