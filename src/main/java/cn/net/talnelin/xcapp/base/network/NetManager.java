/*
 * Builds one Retrofit per distinct base URL string on first use, with Gson body conversion and
 * RxJava 3 call adapters, and caches it in a map. Each call then returns a new service proxy from
 * the cached Retrofit. The instance is a lazily created singleton held in a nested holder class.
 */
package cn.net.talnelin.xcapp.base.network;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 按基址取接口服务：每个基址一个 Retrofit，共用一个 OkHttpClient。
 * 接口路径都以 "/" 开头，所以只用到基址的主机部分。
 */
public class NetManager {

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private static class InstanceHolder {
        private static final NetManager INSTANCE = new NetManager();
    }

    public static NetManager getNetManager() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Synchronized because the cache is a plain HashMap. Without it, two threads could both miss
     * the lookup and build separate Retrofits for the same URL.
     */
    public synchronized <T> T getNetService(String baseUrl, Class<T> service) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        // Only the Retrofit is cached. create makes a new proxy for the interface on every call.
        return retrofit.create(service);
    }
}
