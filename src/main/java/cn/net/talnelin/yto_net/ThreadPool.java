/*
 * Wraps a two-thread executor from ThreadPoolFactory behind a lazily created singleton, letting
 * callers run or submit work on it. onDestroy calls shutdownNow on the static executor, which then
 * rejects further tasks for as long as the process lives.
 */
package cn.net.talnelin.yto_net;

import cn.net.talnelin.yto_net.ThreadFactory.ThreadPoolFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程池管理类。
 */
public final class ThreadPool {

    private static final int CORE_POOL_SIZE = 2;
    private static final int MAXIMUM_POOL_SIZE = 2;
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR = ThreadPoolFactory.newThreadPoolExecutor(
            CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, "CpcThreadPool");

    /**
     * Holder class, so INSTANCE is created on the first getInstance call under the JVM's
     * class-initialization locking.
     */
    private static class Inner {
        private static final ThreadPool INSTANCE = new ThreadPool();
    }

    private ThreadPool() {

    }

    public static ThreadPool getInstance() {
        return Inner.INSTANCE;
    }

    public void execute(Runnable runnable) {
        THREAD_POOL_EXECUTOR.execute(runnable);
    }

    public Future<?> submit(Callable<?> callable) {
        return THREAD_POOL_EXECUTOR.submit(callable);
    }

    public void onDestroy() {
        THREAD_POOL_EXECUTOR.shutdownNow();
    }
}
