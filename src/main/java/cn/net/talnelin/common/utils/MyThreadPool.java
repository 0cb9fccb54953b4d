package cn.net.talnelin.common.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Background pool that can also run a task after a delay.
 */
public class MyThreadPool {

    private static final MyThreadPool instance = new MyThreadPool();
    private final ScheduledExecutorService executor =
            Executors.newScheduledThreadPool(2, new CusThreadFactory("MyThreadPool"));

    private MyThreadPool() {
    }

    public static MyThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Runs the task after delay seconds.
     */
    public void executeDely(Runnable runnable, int delay) {
        executor.schedule(runnable, delay, TimeUnit.SECONDS);
    }
}
