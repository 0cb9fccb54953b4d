/*
 * Drives HttpLite's GET and POST against the stub server and checks how each reports success and
 * failure through HttpCallback. It also checks HttpUtils.formatUri once on an older SDK level.
 * Result records the outcome in volatile fields, and its await polls them while running the main
 * looper.
 */
package cn.net.talnelin.yto_net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.yto_net.exception.ApiRequestException;
import cn.net.talnelin.yto_net.util.FactoryUtils;
import cn.net.talnelin.yto_net.util.HttpUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpLiteTest {
    /**
     * StubServer.PORT on the loopback address; CONFIG is the path that the tests below show the
     * stub answering with a JSON body holding code and result.
     */
    private static final String HOST = "http://127.0.0.1:" + StubServer.PORT;
    private static final String CONFIG = HOST + "/v1/info/sdk";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void getReturnsBodyOr404AsApiRequestException() throws Exception {
        Map params = new FactoryUtils.MapFactory().append("function", "7").append("system", "YOUR_AB_CONFIG_APP_ID").getMap();
        Result ok = new Result();
        HttpLite.get().doGetRequest(CONFIG, params, ok);
        // The body reaches onSuccess as a string; its code field must be 200.
        assertEquals(200, new JSONObject((String) ok.await()).getInt("code"));

        Result missing = new Result();
        HttpLite.get().doGetRequest(HOST + "/no/such/path", null, missing);
        // For GET, a 404 reaches onFail as an ApiRequestException whose message starts with the
        // status code.
        assertTrue(missing.await() instanceof ApiRequestException);
        assertTrue(((Exception) missing.value).getMessage().startsWith("404"));
    }

    @Test
    public void postReturnsBodyOrFailsOnNon200() throws Exception {
        Result ok = new Result();
        // The query goes in the URL and params is null; the answer's result object must hold
        // app_update.
        HttpLite.get().doPost(CONFIG + "?function=7&system=YOUR_AB_CONFIG_APP_ID", null, ok);
        assertTrue(new JSONObject((String) ok.await()).getJSONObject("result").has("app_update"));

        // A non-200 answer to a POST carries no exception, yet it must still end in onFail.
        Result missing = new Result();
        HttpLite.get().doPost(HOST + "/no/such/path", null, missing);
        missing.await();
        assertTrue(missing.failed);
        // onFail was reached, since failed is true, yet its argument was null.
        assertNull(missing.value);
    }

    /** Android 5.1 keeps a secure address secure. */
    @Test
    public void secureAddressStaysSecureOnOldAndroid() {
        // ReflectionHelpers sets the final static SDK_INT to 22, the API level of Android 5.1.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        // On that level, the https address comes back unchanged.
        assertEquals("https://127.0.0.1/v1/info/sdk", HttpUtils.formatUri("https://127.0.0.1/v1/info/sdk"));
    }

    /**
     * The fields are volatile because the callbacks may run on a thread other than the test's.
     */
    static class Result extends HttpLite.HttpCallback<String> {
        volatile boolean done;
        volatile boolean failed;
        volatile Object value;

        @Override
        public void onSuccess(String s) {
            value = s;
            done = true;
        }

        @Override
        public void onFail(Exception e) {
            // The exception, possibly null, is stored and failed set before done, so a reader that
            // sees done also sees both.
            value = e;
            failed = true;
            done = true;
        }

        Object await() throws InterruptedException {
            // Up to 500 passes of 20 ms, about 10 s, each running the main looper's pending tasks
            // so callbacks posted there are delivered.
            for (int i = 0; i < 500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer", done);
            return value;
        }
    }
}
