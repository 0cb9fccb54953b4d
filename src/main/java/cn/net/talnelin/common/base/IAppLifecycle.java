package cn.net.talnelin.common.base;

import android.app.Activity;

/**
 * Told when the app as a whole comes to the foreground or leaves it (see
 * {@link YTActivityLifecycleCallbacks#addAppLifecycle(IAppLifecycle)}).
 */
public interface IAppLifecycle {

    /**
     * The first activity of the app became visible; activity is that activity.
     */
    void onAppToVisible(Activity activity);

    /**
     * The last visible activity of the app was stopped.
     */
    void onAppToInvisible();
}
