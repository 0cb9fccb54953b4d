/*
 * Checks that ABConfigManager loads feature switches and configs from the server and saves the
 * answer under UniBundle.SP_AB_CONFIG. On a later start with the server down, it fills its map
 * from that saved copy. The singleton is reset through reflection to imitate a new start. The
 * waits run the main looper's pending tasks while polling.
 */
package cn.net.talnelin.yto_abconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.yto_net.util.UniBundle;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ABConfigManagerTest {
    private static final String APP_ID = "YOUR_AB_CONFIG_APP_ID";

    @After
    public void tearDown() throws Exception {
        // Restarts the server after each test, since the test stops it partway through.
        StubServer.start();
    }

    @Test
    public void loadReadsSwitchesAndFallsBackToSavedCopyWhenServerIsDown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Emptying the saved copy first means the non-empty wait below can only pass on a fresh
        // save from this load.
        UniBundle.asyncPutString(UniBundle.SP_AB_CONFIG, "");
        StubServer.start();

        ABConfigManager manager = freshManager();
        manager.load(context, APP_ID);
        await(() -> !UniBundle.getString(UniBundle.SP_AB_CONFIG, "").isEmpty());
        assertTrue(manager.getEnableWithName("app_update"));
        // The default of true shows that the false comes from the server's answer, not from a
        // missing name.
        assertFalse(manager.getEnableWithName("home_smart_office", true));
        assertEquals("10001", ((JSONObject) manager.getConfigWithName("ab_wopalt")).getJSONArray("white").get(0));

        // Next start with the server down: the failed request fills the map from the saved copy.
        StubServer.stop();
        ABConfigManager restarted = freshManager();
        restarted.load(context, APP_ID);
        // The wait is on the private map, since a failed request leaves the saved copy as it was
        // and gives nothing else to wait on.
        await(() -> !configMap(restarted).isEmpty());
        assertTrue(restarted.getEnableWithName("app_update"));
        assertFalse(restarted.getEnableWithName("home_smart_office", true));
    }

    private static ABConfigManager freshManager() throws Exception {
        // Setting the private static sInstance to null makes getInstance build a new manager, as
        // on a fresh start.
        Field instance = ABConfigManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        return ABConfigManager.getInstance();
    }

    private static Map<?, ?> configMap(ABConfigManager manager) {
        try {
            Field map = ABConfigManager.class.getDeclaredField("configMap");
            map.setAccessible(true);
            return (Map<?, ?>) map.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 passes of 20 ms, about 10 s; each pass first runs the main looper's queued
        // tasks so that work posted there can finish, then checks again.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more, so one that became true on the last pass still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
