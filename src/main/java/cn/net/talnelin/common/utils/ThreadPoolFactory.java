/*
 * Builds executors and threads for the app. Each pool method logs which kind it made and with what
 * label, turns the label into a thread name with ContextUtils.getThreadName, and passes that to a
 * CusThreadFactory. The fixed and cached pools are cast back to ThreadPoolExecutor after creation
 * so their keep-alive can be set and their core threads allowed to time out, letting idle pools
 * drop their threads. newThreadPoolExecutor builds a bounded pool directly, and the image getters
 * hand back pools owned by ImageThreadPool.
 */
package cn.net.talnelin.common.utils;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述: 线程池工厂类
 */
public class ThreadPoolFactory {

    public static Thread newTherad(Runnable runnable, String name) {
        return new Thread(runnable, name);
    }

    public static Thread newTherad(ThreadGroup group, Runnable runnable, String name,
                                   long stackSize) {
        return new Thread(group, runnable, name, stackSize);
    }

    /**
     * 功能描述：java提供了一个并发编程工具ThreadFactory,Executors也提供了几个方便创建线程池的方法，其中就有一个是传递ThreadFactory作为参数的方法。
     * 所以我们可以利用ThreadFactory和ExecutorService创建出来拥有特定功能的线程池
     */
    public static ExecutorService newFixedThreadPool(int nThreads, String threadGroup) {
        Log.i("ThreadPoolFactory", "newFixedThreadPool - " + threadGroup);

        // The cast works because Executors.newFixedThreadPool returns a ThreadPoolExecutor. Core
        // and max size are both nThreads, so the 60 s keep-alive only matters because core timeout
        // is enabled below: with nThreads 4, all four threads exit after 60 s idle, and the next
        // task starts a fresh one.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(nThreads,
                new CusThreadFactory(ContextUtils.getThreadName(threadGroup)));
        // 设置非核心线程数量的空闲存活时间 (默认情况下，当线程池的线程数大于corePoolSize的时候，多余的空闲线程存活的最长时间)
        executor.setKeepAliveTime(60, TimeUnit.SECONDS);
        // 允许核心线程空闲退出
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static ExecutorService newCachedThreadPool(String threadGroup) {
        Log.i("ThreadPoolFactory", "newCachedThreadPool - " + threadGroup);

        // A cached pool has no core threads, no upper bound on threads, and a direct hand-off
        // queue, so every task runs at once on an idle or new thread.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors
                .newCachedThreadPool(new CusThreadFactory(ContextUtils.getThreadName(threadGroup)));
        // 设置非核心线程数量的空闲存活时间 (默认情况下，当线程池的线程数大于corePoolSize的时候，多余的空闲线程存活的最长时间)
        executor.setKeepAliveTime(60, TimeUnit.SECONDS);
        // 允许核心线程空闲退出
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static ScheduledExecutorService newScheduledThreadExecutor(int corePoolSize,
                                                                      String threadGroup) {
        Log.i("ThreadPoolFactory", "newScheduledThreadExecutor - " + threadGroup);
        // Core timeout is not enabled here, so corePoolSize threads stay alive once started until
        // shutdown.
        return Executors.newScheduledThreadPool(corePoolSize,
                new CusThreadFactory(ContextUtils.getThreadName(threadGroup)));
    }

    public static ExecutorService newSingleThreadExecutor(String threadGroup) {
        Log.i("ThreadPoolFactory", "newSingleThreadExecutor - " + threadGroup);
        // The JDK wraps this executor so it cannot be cast to ThreadPoolExecutor or reconfigured,
        // and its single thread stays alive until shutdown.
        return Executors.newSingleThreadExecutor(
                new CusThreadFactory(ContextUtils.getThreadName(threadGroup)));
    }

    /**
     * Threads grow to corePoolSize first, then tasks queue up to 128, and only a full queue starts
     * extra threads up to maxPoolSize. With core 2 and max 4, concurrent tasks 3–130 wait, 131–132
     * get new threads, and 133 runs on the submitting thread. A maxPoolSize below corePoolSize, or
     * below 1, makes the constructor throw IllegalArgumentException.
     */
    public static ThreadPoolExecutor newThreadPoolExecutor(int corePoolSize, int maxPoolSize,
                                                           String threadGroup, boolean allowScaleToZero) {
        Log.i("ThreadPoolFactory", "newThreadPoolExecutor - " + threadGroup);

        // 队列满且线程数达到上限时，由调用者线程执行任务
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 60,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128),
                new CusThreadFactory(ContextUtils.getThreadName(threadGroup)),
                new ThreadPoolExecutor.CallerRunsPolicy());

        // 允许核心线程空闲退出
        if (allowScaleToZero) {
            // When false, core threads never time out, and only threads above corePoolSize exit
            // after 60 s idle.
            executor.allowCoreThreadTimeOut(allowScaleToZero);
        }
        return executor;
    }

    public static ThreadPoolExecutor newThreadPoolExecutor(int corePoolSize, int maxPoolSize,
                                                           String threadGroup) {
        // Defaults to letting the pool shrink to zero threads when idle.
        return newThreadPoolExecutor(corePoolSize, maxPoolSize, threadGroup, true);
    }

    public static ThreadPoolExecutor getImageThreadPoolExecutor() {
        Log.i("ThreadPoolFactory", "getImageThreadPoolExecutor");
        return ImageThreadPool.imageExecutor();
    }

    public static ThreadPoolExecutor getImageDiskCacheThreadPoolExecutor() {
        Log.i("ThreadPoolFactory", "getImageDiskCacheThreadPoolExecutor");
        return ImageThreadPool.getDiskCacheThreadPoolExecutor();
    }

}
