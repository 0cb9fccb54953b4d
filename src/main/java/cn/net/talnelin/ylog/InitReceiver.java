/*
 * Finds initializer classes named as meta-data keys on this receiver's manifest entry, creates
 * each one that implements Initialize, and either runs its onInit at once or queues it when
 * delaySecond() is positive. The queued ones are drained by a timer task that ticks once a second,
 * runs each entry once the tick count reaches its delay, and runs every entry still left at tick
 * 10. The three static collections are shared across calls. They are changed only while the
 * InitReceiver.class lock is held, either through the static synchronized discovery method or the
 * timer's synchronized block. The entry point is invokeInitSubclass, which YLogConfig.init calls
 * as its last step.
 */
package cn.net.talnelin.ylog;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.net.talnelin.ylog.utils.DebugLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 初始化接收类，实现初始化自定义初始化操作
 */
public class InitReceiver extends BroadcastReceiver {

    /**
     * Classes whose onInit has finished; doInitialize checks this so a class is never created or
     * run twice.
     */
    private static final Map<Class<?>, Initialize> mInitialized = new LinkedHashMap<>();
    /**
     * Instances with a positive delay that the timer has not yet run; send moves them into
     * mInitialized.
     */
    private static final Map<Class<?>, Initialize> waitingInitializer = new LinkedHashMap<>();
    /**
     * A HashSet, so initializers run in hash order, not meta-data order; it keeps growing across
     * calls, and already-handled classes are skipped in doInitialize.
     */
    private static final Set<Class<? extends Initialize>> mDiscovered = new HashSet<>();
    /**
     * True while the delay timer is scheduled; guarded by InitReceiver.class.
     */
    private static boolean sTimerRunning;

    /**
     * Intentionally does nothing: the receiver only serves as the manifest component whose
     * meta-data lists the initializers.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    static void invokeInitSubclass(Context context) {
        try {
            ComponentName componentName = new ComponentName(context, InitReceiver.class);
            // Throws NameNotFoundException when this receiver is not declared in the manifest; the
            // catch below only prints it, so no initializer runs.
            ActivityInfo info = context.getPackageManager().getReceiverInfo(componentName, PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle == null) {
                DebugLog.i("InitReceiver: no metaData !!");
                return;
            }

            Set<String> keySet = bundle.keySet();
            // Dumps every meta-data key to standard output before discovery, whether or not it
            // names an initializer.
            System.out.println(Arrays.toString(keySet.toArray()));

            discoverAndInitialize(context, bundle);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按Meta-data定义发现，并初始化
     */
    private static synchronized void discoverAndInitialize(Context context, Bundle bundle) {
        // Marker value: only meta-data entries whose string value equals this resource are treated
        // as class names to load.
        String springBoot = context.getString(R.string.init_ylog_meta_value);
        try {
            ClassNotFoundException missing = null;
            // 发现初始化类
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    // A key whose value is missing or not a String comes back as the null default
                    // and fails the equals check below.
                    String value = bundle.getString(key, null);
                    if (springBoot.equals(value)) {
                        Class<Initialize> filterC = Initialize.class;
                        // An unknown class name is skipped here and reported after the other
                        // classes have been initialized.
                        Class<?> obClass;
                        try {
                            obClass = Class.forName(key);
                        } catch (ClassNotFoundException e) {
                            missing = e;
                            continue;
                        }
                        // Loaded classes that do not implement Initialize are ignored without a
                        // log entry.
                        if (filterC.isAssignableFrom(obClass)) {
                            mDiscovered.add((Class<? extends Initialize>) obClass);
                            DebugLog.i(String.format("InitReceiver: Discovered %s", key));
                        }
                    }
                }

                // 调用初始化代码
                for (Class<?> clicker : mDiscovered) {
                    doInitialize(context, ((Class<? extends Initialize>) clicker));
                }
            }
            // Starts a timer only if none is running; if one is already ticking, newly queued
            // entries are picked up by its next pass.
            if (!waitingInitializer.isEmpty() && !sTimerRunning) {
                startDelayInvoke(context);
            }
            // Only the last missing class is kept and rethrown, and the catch below merely prints
            // its stack trace.
            if (missing != null) {
                throw missing;
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void startDelayInvoke(final Context context) {
        // Tick counter; because the first run has zero delay, tick 1 fires immediately.
        final AtomicInteger second = new AtomicInteger();
        final Timer Timer = new Timer("InitTimer");
        sTimerRunning = true;
        Timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (InitReceiver.class) {
                    // Example: an entry with delaySecond 3 runs on tick 3, which fires about 2
                    // seconds after scheduling (ticks fire at 0 s, 1 s, and 2 s).
                    int runSecond = second.incrementAndGet();
                    DebugLog.d("InitReceiver",
                            String.format("InitReceiver: TimerTask %d", runSecond));
                    try {
                        Iterator<Map.Entry<Class<?>, Initialize>> iterator = waitingInitializer.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Class<?>, Initialize> initializeEntry = iterator.next();
                            int delaySecond = initializeEntry.getValue().delaySecond();
                            if (runSecond >= delaySecond) {
                                send(initializeEntry, context);
                                // Removed only after send returns, so an entry whose onInit throws
                                // stays queued and is retried on the next tick; the throw also
                                // ends the rest of that pass.
                                iterator.remove();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 十秒后 无条件 初始化
                    if (runSecond >= 10) {
                        // Every entry still waiting is run here, including those with delaySecond
                        // above 10.
                        Iterator<Map.Entry<Class<?>, Initialize>> iterator = waitingInitializer.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Class<?>, Initialize> initializeEntry = iterator.next();
                            send(initializeEntry, context);
                        }
                        waitingInitializer.clear();
                        // Cancelling and clearing the flag lets a later discovery call start a
                        // fresh timer.
                        Timer.cancel();
                        sTimerRunning = false;
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Runs on the timer thread while the class lock is held; it records the instance so the class
     * is not created again.
     */
    private static void send(Map.Entry<Class<?>, Initialize> initializeEntry, Context context) {
        initializeEntry.getValue().onInit(context);
        DebugLog.i(String.format("InitReceiver: Initialized %s", initializeEntry.getValue()));
        mInitialized.put(initializeEntry.getKey(), initializeEntry.getValue());
    }

    private static void doInitialize(Context context, Class<? extends Initialize> clicker) {
        // A class that is already initialized or already queued is skipped, so repeated discovery
        // calls do not create duplicate instances.
        if (!mInitialized.containsKey(clicker) && !waitingInitializer.containsKey(clicker)) {
            try {
                System.out.println(clicker.getDeclaredConstructor());
                java.lang.reflect.Constructor<? extends Initialize> constructor = clicker.getDeclaredConstructor();
                constructor.setAccessible(true); // the initializers' constructors are private
                // Requires a no-argument constructor. Any failure, including an exception from
                // onInit, is caught below and printed, so one bad class does not stop the others.
                Initialize initialize = constructor.newInstance();
                // A delay of zero or less runs onInit now, on the caller's thread, while the lock
                // is held.
                if (!waitingInitializer.containsKey(clicker) && initialize.delaySecond() > 0) {
                    waitingInitializer.put(clicker, initialize);
                    return;
                }
                initialize.onInit(context);
                DebugLog.i(String.format("InitReceiver: Initialized %s", clicker.getName()));
                mInitialized.put(clicker, initialize);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

}
