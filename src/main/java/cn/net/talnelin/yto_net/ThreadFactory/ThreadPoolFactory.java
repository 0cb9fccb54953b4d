/*
 * Builds named thread pools and bare threads for business work. Each pool method passes a
 * CusThreadFactory built from ContextUtils.getThreadName, so the name prefix is
 * "yto/sdk-abconfig-" plus the business abbreviation. The fixed and cached variants cast the
 * Executors result to ThreadPoolExecutor so they can set a 60-second keep-alive and core-thread
 * timeout, which lets idle pools shrink to zero threads. The bounded variant queues up to 128
 * tasks and then runs overflow work on the submitting thread.
 */
package cn.net.talnelin.yto_net.ThreadFactory;

import cn.net.talnelin.yto_net.util.ContextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolFactory {

    /**
     * The returned Thread is not started, so the caller must call start().
     */
    public static Thread newTherad(Runnable runnable, String name) {
        return new Thread(runnable, name); // throw new SecurityException() if failed.
    }

    /**
     * stackSize goes straight to the Thread constructor, where 0 means the value is ignored.
     */
    public static Thread newTherad(ThreadGroup threadGroup, Runnable runnable, String name, long stackSize) {
        return new Thread(threadGroup, runnable, name, stackSize); // throw new SecurityException() if failed.
    }

    /**
     * 新建固定容量的线程池
     *
     * @param size            线程池容量
     * @param businessAbbrStr 业务简称
     * @return 线程池
     */
    public static ExecutorService newFixedThreadPool(int size, String businessAbbrStr) {
        // Executors.newFixedThreadPool returns a ThreadPoolExecutor; the keep-alive settings below
        // depend on this cast.
        ThreadPoolExecutor executorService = (ThreadPoolExecutor) Executors.newFixedThreadPool(size,
                new CusThreadFactory(ContextUtils.getThreadName(businessAbbrStr)));
        executorService.setKeepAliveTime(60L, java.util.concurrent.TimeUnit.SECONDS);
        // Core threads normally never expire, so without this the pool would keep all size threads
        // alive forever. With it, each thread exits after 60 idle seconds and is recreated on the
        // next submit.
        executorService.allowCoreThreadTimeOut(true);
        return executorService;
    }

    /**
     * 新建可缓存的线程池
     *
     * @param businessAbbrStr 业务简称
     * @return 线程池
     */
    public static ExecutorService newCachedThreadPool(String businessAbbrStr) {
        // A cached pool starts no threads until tasks arrive, and it adds a new thread whenever no
        // idle thread is free.
        ThreadPoolExecutor executorService = (ThreadPoolExecutor) Executors.newCachedThreadPool(
                new CusThreadFactory(ContextUtils.getThreadName(businessAbbrStr)));
        executorService.setKeepAliveTime(60L, java.util.concurrent.TimeUnit.SECONDS);
        executorService.allowCoreThreadTimeOut(true);
        return executorService;
    }

    /**
     * 新建单线程池
     *
     * @param businessAbbrStr 业务简称
     * @return 线程池
     */
    public static ExecutorService newSingleThreadExecutor(String businessAbbrStr) {
        // Executors wraps this executor, so it cannot be cast to ThreadPoolExecutor. Its single
        // thread is kept as long as the executor lives.
        return Executors.newSingleThreadExecutor(
                new CusThreadFactory(ContextUtils.getThreadName(businessAbbrStr)));
    }

    /**
     * 新建核心线程数，最大线程数，等待队列的线程池
     *
     * @param corePoolSize    核心线程数
     * @param maxPoolSize     最大线程数
     * @param businessAbbrStr 业务简称
     * @return 线程池
     */
    public static ThreadPoolExecutor newThreadPoolExecutor(int corePoolSize,
                                                           int maxPoolSize,
                                                           String businessAbbrStr,
                                                           boolean isCoreThreadTimeout) {
        // Tasks fill the core threads first, then the 128-slot queue, and only then extra threads
        // up to maxPoolSize. For example, with core 2 and max 4 and every task still running:
        // tasks 3 to 130 wait in the queue, tasks 131 and 132 get new threads, and task 133 runs
        // on the caller through CallerRunsPolicy.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                60L, java.util.concurrent.TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(128),
                new CusThreadFactory(ContextUtils.getThreadName(businessAbbrStr)),
                new ThreadPoolExecutor.CallerRunsPolicy());
        // The flag can only turn timeout on. Passing false keeps the default, in which core
        // threads never expire.
        if (isCoreThreadTimeout)
            executor.allowCoreThreadTimeOut(isCoreThreadTimeout);
        return executor;
    }

    /**
     * 新建核心线程数，最大线程数，等待队列的线程池
     *
     * @param corePoolSize    核心线程数
     * @param maxPoolSize     最大线程数
     * @param businessAbbrStr 业务简称
     * @return 线程池
     */
    public static ThreadPoolExecutor newThreadPoolExecutor(int corePoolSize,
                                                           int maxPoolSize,
                                                           String businessAbbrStr) {
        // This overload always enables core-thread timeout.
        return newThreadPoolExecutor(corePoolSize, maxPoolSize, businessAbbrStr, true);
    }

}
