package cn.net.talnelin.common.base;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面栈管理
 * Stack of the app's live activities, in the order they were created. It is fed by
 * {@link YTActivityLifecycleCallbacks} for every activity, not only BaseActivity ones.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    void addActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.add(activity);
        }
    }

    void removeActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
    }

    /**
     * The most recently created activity that is still alive, or null when there is none.
     */
    public Activity currentActivity() {
        synchronized (activityStack) {
            return activityStack.isEmpty() ? null : activityStack.lastElement();
        }
    }

    /**
     * Whether any activity is alive.
     */
    public boolean isActivity() {
        synchronized (activityStack) {
            return !activityStack.isEmpty();
        }
    }

    public int getStackSize() {
        synchronized (activityStack) {
            return activityStack.size();
        }
    }

    /**
     * The first live activity of exactly this class, or null.
     */
    public Activity getActivity(Class<?> cls) {
        synchronized (activityStack) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * Finishes every live activity. Each one leaves the stack when it is destroyed.
     */
    public void finishAllActivity() {
        Activity[] activities;
        synchronized (activityStack) {
            activities = activityStack.toArray(new Activity[0]);
        }
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有界面
     */
    public void cleanTask() {
        finishAllActivity();
    }
}
