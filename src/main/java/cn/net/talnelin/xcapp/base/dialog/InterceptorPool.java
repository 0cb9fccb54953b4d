/*
 * A static registry, shared by the whole process, that maps method IDs to Interceptor instances.
 * Callers register with addInterceptor and look up with getInterceptor or getBooleanInterceptor; a
 * missing ID gives a fallback instead of null.
 */
package cn.net.talnelin.xcapp.base.dialog;

import java.util.HashMap;

public class InterceptorPool {
    private static HashMap<Integer, Interceptor> mInterceptors = new HashMap<>();
    private static BlankInterceptor mBlankInterceptor = new BlankInterceptor();

    /**
     * 添加拦截器
     */
    public static void addInterceptor(@Interceptor.MethodId int methodId, Interceptor interceptor) {
        mInterceptors.put(methodId, interceptor);
    }

    /**
     * 获取拦截器
     * @param methodId 方法id
     * @return 获取拦截器
     */
    public static Interceptor getInterceptor(@Interceptor.MethodId int methodId){
        // An empty map or an unregistered ID falls back to the shared blank interceptor, so
        // callers can call intercept without a null check and get null back.
        if (mInterceptors == null || mInterceptors.isEmpty() || mInterceptors.get(methodId) == null) {
            return mBlankInterceptor;
        }

        return mInterceptors.get(methodId);
    }

    /**
     * A registered entry is returned as Interceptor<Boolean, Object> without a type check; on a
     * miss, a new fallback that always returns false is built each call.
     */
    public static Interceptor<Boolean, Object> getBooleanInterceptor(@Interceptor.MethodId int methodId) {
        if (mInterceptors == null || mInterceptors.isEmpty() || mInterceptors.get(methodId) == null) {
            return new Interceptor<Boolean, Object>() {
                @Override
                public Boolean intercept(Object data) {
                    return false;
                }
            };
        }

        return mInterceptors.get(methodId);
    }


    /**
     * After clear, every lookup returns a fallback until interceptors are added again.
     */
    public static void clear() {
        mInterceptors.clear();
    }


    public static class BlankInterceptor implements Interceptor {

        @Override
        public Object intercept(Object data) {
            return null;
        }
    }
}
