/*
 * Builds two shared executors on first request, each getter holding the class lock so concurrent
 * first calls get the same pool.
 */
package cn.net.talnelin.common.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Pools for image loading and for the image disk cache.
 */
public class ImageThreadPool {

    private static ThreadPoolExecutor imageExecutor;
    private static ThreadPoolExecutor diskCacheExecutor;

    public static synchronized ThreadPoolExecutor imageExecutor() {
        if (imageExecutor == null) {
            int n = Runtime.getRuntime().availableProcessors();
            // With an unbounded queue, extra tasks wait instead of adding threads, so a device
            // with 8 processors runs at most 8 image tasks at once.
            imageExecutor = new ThreadPoolExecutor(n, n, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), new CusThreadFactory("image"));
            // Lets even core threads end after 60 idle seconds, so an idle pool holds no threads.
            imageExecutor.allowCoreThreadTimeOut(true);
        }
        return imageExecutor;
    }

    public static synchronized ThreadPoolExecutor getDiskCacheThreadPoolExecutor() {
        if (diskCacheExecutor == null) {
            // One thread means disk-cache tasks run one at a time, in the order queued.
            diskCacheExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), new CusThreadFactory("image-disk-cache"));
            diskCacheExecutor.allowCoreThreadTimeOut(true);
        }
        return diskCacheExecutor;
    }
}
