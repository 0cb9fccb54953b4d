/*
 * Supplies a main-thread Handler and one background Handler on a thread named
 * "CPC_BUSINESS_HANDLER". The thread object is created when the class loads but started only on
 * the first getBusinessHandler call, which post and postDelayed both go through. Callback runs its
 * work on whatever thread executes it and then posts the result to the main thread.
 */
package cn.net.talnelin.yto_net.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 获取默认Handler<br>
 * 封装结果异步回调接口，建议用于网络、IO、解析等操作，提升主线程性能。<br>
 */
public class HandlerUtil {
    private static final Handler mainHandler;
    private static final HandlerThread business0HandlerThread;
    private static Handler business0Handler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        business0HandlerThread = new HandlerThread("CPC_BUSINESS_HANDLER");
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler getBusinessHandler() {
        if (business0Handler == null) {
            synchronized (HandlerUtil.class) {
                if (business0Handler == null) {
                    // getLooper blocks until the new thread has prepared its looper, so the
                    // Handler is bound to a live message queue.
                    business0HandlerThread.start();
                    business0Handler = new Handler(business0HandlerThread.getLooper());
                }
            }
        }
        return business0Handler;
    }

    public static void post(Runnable runnable) {
        Handler handler = getBusinessHandler();
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long postTime) {
        Handler handler = getBusinessHandler();
        handler.postDelayed(runnable, postTime);
    }

    /**
     * 在当前线程执行asyncRun，并在主线程回调onPostResult
     */
    public abstract static class Callback<T> extends RunnableFactory.SafeRunnable {
        @Override
        public final void Run() {
            // asyncRun runs on the calling thread. If it throws, SafeRunnable.run catches the
            // exception and onPostResult is never posted.
            final T data = asyncRun();
            mainHandler.post(new RunnableFactory.SafeRunnable() {
                @Override
                public void Run() {
                    onPostResult(data);
                }
            });
        }

        public abstract T asyncRun();

        public void onPostResult(T data) {
        }
    }
}
