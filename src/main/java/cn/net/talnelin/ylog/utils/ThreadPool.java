package cn.net.talnelin.ylog.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background pool for short jobs; two threads, which end after 60 s without work.
 */
public final class ThreadPool {

    private final ThreadPoolExecutor executor;

    private static class Inner {
        private static final ThreadPool INSTANCE = new ThreadPool();
    }

    private ThreadPool() {
        AtomicInteger count = new AtomicInteger();
        executor = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                r -> new Thread(r, "YLogPool-" + count.incrementAndGet()));
        executor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPool getInstance() {
        return Inner.INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
