/*
 * Singleton shortcut that creates service proxies for the app server's base URL by delegating to
 * NetManager, so all callers share the one cached Retrofit for that URL.
 */
package cn.net.talnelin.xcapp.base.network;

import cn.net.talnelin.xcapp.base.global.ConstantURL;

/**
 * 应用服务端（ConstantURL.BASE_URL_SIT_l）的接口服务。
 */
public class RetrofitManager {

    private static class InstanceHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return NetManager.getNetManager().getNetService(ConstantURL.BASE_URL_SIT_l, service);
    }
}
