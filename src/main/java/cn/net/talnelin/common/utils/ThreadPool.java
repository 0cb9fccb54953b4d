package cn.net.talnelin.common.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The app's pool for background work.
 */
public class ThreadPool {

    private static final ThreadPool instance = new ThreadPool();
    private final ScheduledExecutorService executor =
            Executors.newScheduledThreadPool(4, new CusThreadFactory("ThreadPool"));

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Runs the task after initialDelay ms and then every period ms.
     */
    public void executeFixedRate(Runnable runnable, long initialDelay, long period) {
        executor.scheduleAtFixedRate(runnable, initialDelay, period, TimeUnit.MILLISECONDS);
    }
}
