/*
 * Hands out one object given at construction, returning the same reference on every create call,
 * so it suits services the caller has already built; arguments are ignored.
 */
package cn.net.talnelin.ylog.service;

import android.util.Log;

/**
 * 实例服务提供类.使用单例对象的形式来实现对服务访问的提供,由需要服务的一方提供服务对象实例。
 */
public class InstantServiceCreator<T> implements ServiceCreator<T> {

    private final T instant;

    public InstantServiceCreator(T instant) {
        this.instant = instant;
    }

    @Override
    public T create(Object... constructorParams) {
        if (constructorParams != null) {
            Log.d(TAG, "Useless constructorParams for InstantServiceCreator.create function!");
        }
        return instant;
    }

    private static final String TAG = "InstantServiceCreator";

}
