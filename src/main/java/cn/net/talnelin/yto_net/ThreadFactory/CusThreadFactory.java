/*
 * Thread creation goes to ThreadPoolFactory.newTherad, which receives a name joining the pool name
 * and this factory's own counter.
 */
package cn.net.talnelin.yto_net.ThreadFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread after the pool: name-1, name-2, ...
 */
public class CusThreadFactory implements ThreadFactory {
    /**
     * Pools may call newThread from several threads at once, and getAndIncrement gives each call a
     * different number.
     */
    private final AtomicInteger mCount = new AtomicInteger(1);
    private final String mName;

    public CusThreadFactory(String name) {
        mName = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return ThreadPoolFactory.newTherad(runnable, mName + "-" + mCount.getAndIncrement());
    }
}
