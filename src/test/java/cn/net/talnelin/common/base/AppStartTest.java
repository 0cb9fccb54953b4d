/*
 * This Robolectric test starts and stops two plain activities. It checks that MyApp is the running
 * application and that AppManager's current activity follows creation and destruction. It also
 * checks that a registered IAppLifecycle hears exactly one visible event and one invisible event.
 */
package cn.net.talnelin.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.xcapp.main.MyApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void myAppTracksActivitiesAndTellsWhenTheAppIsShownAndHidden() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertSame(RuntimeEnvironment.getApplication(), AppUtils.getApplicationContext());

        List<Object> seen = new ArrayList<>();
        IAppLifecycle lifecycle = new IAppLifecycle() {
            @Override
            public void onAppToVisible(Activity activity) {
                seen.add(activity);
            }

            @Override
            public void onAppToInvisible() {
                seen.add("invisible");
            }
        };
        // The listener is registered statically, so the finally block removes it to keep later
        // tests from receiving these events.
        YTActivityLifecycleCallbacks.addAppLifecycle(lifecycle);
        try {
            ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
            assertSame(first.get(), AppManager.getAppManager().currentActivity());

            ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
            assertSame(second.get(), AppManager.getAppManager().currentActivity());
            // Stopping the first activity while the second still runs must not report the app as
            // hidden.
            first.pause().stop();
            second.pause().stop().destroy();
            // Destroying the second activity drops it, so the current activity falls back to the
            // first.
            assertSame(first.get(), AppManager.getAppManager().currentActivity());
            // Visible once, with the first activity; invisible once, when the last one stopped.
            assertEquals(2, seen.size());
            assertSame(first.get(), seen.get(0));
            assertEquals("invisible", seen.get(1));

            first.destroy();
            // Once the first activity is destroyed too, it is no longer reported as current.
            assertNotSame(first.get(), AppManager.getAppManager().currentActivity());
        } finally {
            YTActivityLifecycleCallbacks.removeLifecycle(lifecycle);
        }
    }
}
