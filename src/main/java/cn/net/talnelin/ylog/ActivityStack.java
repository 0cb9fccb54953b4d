/*
 * Tracks the app's activities and foreground state through Application lifecycle callbacks, which
 * are registered when init receives the Application. A stack kept in resume order answers
 * current-activity and previous-activity queries. A started-minus-stopped counter drives
 * foreground and background transitions, and at each transition the registered ForegroundListeners
 * are notified under a shared lock. Activities already alive when init runs are found by
 * reflection on the framework's ActivityThread; they seed the counter and the stack, and their
 * names are remembered so that their first start is not counted twice. Static helpers list or
 * finish every live activity through the same reflection.
 */
package cn.net.talnelin.ylog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import cn.net.talnelin.ylog.utils.ContextUtils;
import cn.net.talnelin.ylog.utils.DebugLog;
import cn.net.talnelin.ylog.utils.Preconditions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityStack {
    /**
     * Activities ordered by most recent resume, with the latest on top; resume removes an activity
     * before re-adding it, so each activity appears here once.
     */
    private Stack<Activity> stack;
    /**
     * Local class names of activities that already existed at init and have not been started
     * since; init already counted them, so a start that removes a name here is not counted again.
     */
    private List<String> previewActivityName;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private volatile static ActivityStack instance;
    /**
     * Created lazily by addForegroundListener; null means no listener was ever added, and dispatch
     * is then skipped.
     */
    private List<ForegroundListener> foregroundListenerList;
    /**
     * Guards foregroundListenerList during add, remove and dispatch.
     */
    private Object foregroundLock;
    /**
     * Set only by the lifecycle callbacks, so it stays false until the first foreground transition
     * after init.
     */
    private boolean isForeground;

    /**
     * Callback for foreground transitions. Calling remove only marks the listener; it is dropped
     * from the list at the next enter or exit dispatch that finds the mark, and it is not notified
     * again.
     */
    public abstract static class ForegroundListener {
        private boolean isRemoved;

        public abstract void enterForeground(Activity activity);

        public abstract void exitForeground(Activity activity);

        public boolean isRemoved() {
            return isRemoved;
        }

        public void remove() {
            this.isRemoved = true;
        }
    }

    /**
     * Number of started but not stopped activities, seeded at init from the reflected list. Zero
     * means background for isInBackGround and is the cue for a foreground transition in
     * onActivityStarted.
     */
    private volatile int mActivityCount = 0;

    private ActivityStack() {
        foregroundLock = new Object();
        stack = new Stack<>();
        previewActivityName = new CopyOnWriteArrayList<>();
    }

    public boolean isForeground() {
        return isForeground;
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Only an Application context does anything; other contexts are ignored. Each call with an
     * Application registers another set of callbacks, so repeated calls would handle each
     * lifecycle event more than once.
     */
    public void init(Context context) {
        if (context instanceof Application) {
            ContextUtils.setApplicationContext(context);
            List<Activity> currentActivityList = getAllActivities();
            for (Activity activity : currentActivityList) {
                // Each name is stored once, even if several live activities share a class.
                if (!previewActivityName.contains(activity.getLocalClassName())) {
                    previewActivityName.add(activity.getLocalClassName());
                }
            }
            // Example: two activities alive at init give a count of 2; their later
            // onActivityStarted calls consume their names instead of raising the count to 4.
            mActivityCount = currentActivityList.size();
            if (!currentActivityList.isEmpty()) {
                stack.addAll(currentActivityList);
            }
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // A start seen while no activity is started is the transition from background
                    // to foreground.
                    if (mActivityCount == 0) {
                        DebugLog.d("应用回到前台 ");
                        isForeground = true;

                        if (foregroundListenerList != null) {
                            // Marked listeners are collected and removed after the loop, because
                            // removing from the ArrayList while the for-each iterates over it
                            // would throw ConcurrentModificationException.
                            List<ForegroundListener> enterRemoveListenerList = new ArrayList<>();
                            synchronized (foregroundLock){
                                for (ForegroundListener listener : foregroundListenerList) {
                                    if (!listener.isRemoved()) {
                                        listener.enterForeground(activity);
                                    } else {
                                        enterRemoveListenerList.add(listener);
                                    }
                                }
                            }
                            for (ForegroundListener listener : enterRemoveListenerList) {
                                removeForegroundListener(listener);
                            }
                        }
                    }
                    // remove returns true only for the name of an activity that existed at init
                    // and was already counted, so only other starts increment the count.
                    if (!previewActivityName.remove(activity.getLocalClassName())) {
                        mActivityCount++;
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Raises the count to one when an activity resumes while the count is zero and
                    // Preconditions.isBlank returns true for the pending names.
                    if (mActivityCount == 0){
                        if (Preconditions.isBlank(previewActivityName)){
                            mActivityCount++;
                        }
                    }
                    // Moving the activity to the top keeps the stack order equal to the resume
                    // order; for example, [A, B] followed by a resume of A becomes [B, A].
                    if (stack.contains(activity)) {
                        stack.remove(activity);
                    }
                    stack.add(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Whether the app is now in the background is decided by
                    // ContextUtils.isInBackground, not by this counter.
                    mActivityCount--;
                    if (ContextUtils.isInBackground()) {
                        // Pending pre-existing names are dropped on entering background, so any
                        // later start of those activities is counted normally.
                        previewActivityName.clear();
                        DebugLog.d("应用退到后台");
                        isForeground = false;

                        if (foregroundListenerList != null) {
                            List<ForegroundListener> exitRemoveListenerList = new ArrayList<>();
                            synchronized (foregroundLock){
                                for (ForegroundListener listener : foregroundListenerList) {
                                    if (!listener.isRemoved()) {
                                        listener.exitForeground(activity);
                                    } else {
                                        exitRemoveListenerList.add(listener);
                                    }
                                }
                            }
                            for (ForegroundListener listener : exitRemoveListenerList) {
                                removeForegroundListener(listener);
                            }
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Destroyed activities leave the stack, so getCurrentActivity and
                    // getSecondActivity stop returning them.
                    stack.remove(activity);
                    if (stack.empty() && mActivityCount == 0) {
                        Preconditions.isBlank(previewActivityName);
                    }
                }
            });
        }
    }

    /**
     * Returns the most recently resumed activity. If the stack is empty it falls back to the last
     * entry of the reflected activity list, and it returns null when that list is empty too.
     */
    public Activity getCurrentActivity() {
        try {
            if (!stack.isEmpty()) {
                return stack.peek();
            }
        } catch (EmptyStackException ignored) {
        }
        List<Activity> currentActivityList = getAllActivities();
        if (currentActivityList != null && currentActivityList.size() > 0) {
            return currentActivityList.get(currentActivityList.size() - 1);
        }
        return null;

    }

    /**
     * Returns the activity just below the top, for example B for the stack [A, B, C], or null when
     * there are fewer than two entries.
     */
    public Activity getSecondActivity() {
        if (stack.size() > 1) {
            return stack.elementAt(stack.size() - 2);
        }
        return null;
    }

    public boolean hasActivity(Activity activity) {
        return stack.contains(activity);
    }

    public int getActivityCount() {
        return mActivityCount;
    }

    /**
     * True whenever the started counter is zero, which also holds before any activity starts.
     */
    public boolean isInBackGround() {
        return getActivityCount() == 0;
    }

    /**
     * Reads the framework's private ActivityThread.mActivities map by reflection and takes the
     * activity field of each record. Any failure is printed and the activities gathered so far are
     * returned, so the result is never null but may be partial or empty.
     */
    public static List<Activity> getAllActivities() {
        List<Activity> mList = new ArrayList<Activity>();
        try {
            Class activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThread.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThreadObject = currentActivityThread.invoke(null);
            Field mActivitiesField = activityThread.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Map mActivities = (Map) mActivitiesField.get(activityThreadObject);
            for (Object record : mActivities.entrySet()) {
                Object value = ((Map.Entry) record).getValue();
                Class activityClientRecordClass = value.getClass();
                Field activityField = activityClientRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(value);
                mList.add(activity);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * Uses the same reflection as getAllActivities, but gathers every activity first and only then
     * calls finish on each one. A failure while reading the map therefore means that no activity
     * is finished.
     */
    public static void finishAllActivities() {
        List<Activity> mList = new ArrayList<Activity>();
        try {
            Class activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThread.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThreadObject = currentActivityThread.invoke(null);
            Field mActivitiesField = activityThread.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Map mActivities = (Map) mActivitiesField.get(activityThreadObject);
            for (Object record : mActivities.entrySet()) {
                Object value = ((Map.Entry) record).getValue();
                Class activityClientRecordClass = value.getClass();
                Field activityField = activityClientRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(value);
                mList.add(activity);
            }
            for (Activity activity : mList) {
                activity.finish();
            }
            mList.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Duplicates are not checked, so a listener added twice is notified twice per transition.
     */
    public void addForegroundListener(ForegroundListener foregroundListener) {
        synchronized (foregroundLock){
            if (foregroundListenerList == null) {
                foregroundListenerList = new ArrayList<>();
            }
            foregroundListenerList.add(foregroundListener);
        }

    }

    /**
     * Matches by identity and removes only the first occurrence.
     */
    public void removeForegroundListener(ForegroundListener foregroundListener) {
        if (foregroundListenerList != null) {
            synchronized (foregroundLock){
                Iterator<ForegroundListener> listeners = foregroundListenerList.iterator();
                while (listeners.hasNext()) {
                    if (foregroundListener == listeners.next()) {
                        listeners.remove();
                        break;
                    }
                }
            }

        }
    }

    public boolean isExistForegroundListener(ForegroundListener foregroundListener) {
        // Reads the list without the lock; the local copy keeps the null check and contains
        // working on the same list. contains uses equals, which ForegroundListener does not
        // override, so unless a subclass overrides it this is an identity check.
        List<ForegroundListener> listeners = foregroundListenerList;
        return listeners != null && listeners.contains(foregroundListener);
    }



    /**
     * For an Activity, returns the context held by its window when that context is an Activity, or
     * the activity itself when it has no window. In every other case, including non-Activity
     * contexts and any exception, it falls back to getCurrentActivity.
     */
    public static Activity getRealActivity(Context context) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Window window = activity.getWindow();
                if (window != null) {
                    Context c = window.getContext();
                    if (c instanceof Activity) {
                        return (Activity) c;
                    }
                } else {
                    return activity;
                }
            }
        } catch (Throwable ignored) {
        }
        return ActivityStack.getInstance().getCurrentActivity();
    }

}
