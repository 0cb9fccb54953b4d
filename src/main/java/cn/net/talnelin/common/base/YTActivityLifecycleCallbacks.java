package cn.net.talnelin.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import cn.net.talnelin.common.widget.WatermarkBGDrawable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered by BaseApplication for every activity: keeps AppManager's stack, tells the
 * {@link IAppLifecycle}s when the app becomes visible or invisible, and lays the watermark over
 * each resumed activity whose simple class name is not excluded.
 */
public class YTActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final List<IAppLifecycle> appLifecycles = new CopyOnWriteArrayList<>();
    private static volatile String watermarkContent;
    private static volatile List<String> clazzNameNotWatermark = Collections.emptyList();

    /**
     * Activities started and not yet stopped.
     */
    private int startedCount = 0;

    /**
     * Watermark text, e.g. user name followed by user code. Empty or null means no watermark.
     */
    public static void setWatermarkContent(String content) {
        watermarkContent = content;
    }

    public static String getWatermarkContent() {
        return watermarkContent;
    }

    /**
     * Pipe-separated simple class names, e.g. "SplashActivity|MainActivity", of activities shown
     * without the watermark.
     */
    public static void setClazzNameNotWatermark(String names) {
        clazzNameNotWatermark = TextUtils.isEmpty(names)
                ? Collections.<String>emptyList() : Arrays.asList(names.split("\\|"));
    }

    public static void addAppLifecycle(IAppLifecycle lifecycle) {
        if (!appLifecycles.contains(lifecycle)) {
            appLifecycles.add(lifecycle);
        }
    }

    public static void removeLifecycle(IAppLifecycle lifecycle) {
        appLifecycles.remove(lifecycle);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            for (IAppLifecycle lifecycle : appLifecycles) {
                lifecycle.onAppToVisible(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (clazzNameNotWatermark.contains(activity.getClass().getSimpleName())) {
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content != null) {
            String text = watermarkContent;
            content.setForeground(TextUtils.isEmpty(text) ? null : new WatermarkBGDrawable(text));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            for (IAppLifecycle lifecycle : appLifecycles) {
                lifecycle.onAppToInvisible();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.getAppManager().removeActivity(activity);
    }
}
