/*
 * Tests the home-screen widgets against StubServer. They cover WidgetProvider's counts widget (the
 * CommRemoteViews singleton), WidgetTaskProvider's schedule list through WidgetService's factory
 * and the CommTaskRemoteViews header, and WidgetOrderService. setUp puts user 10001 in memory and
 * zeroes the update debounce. A test creates a widget through the AppWidgetManager shadow,
 * triggers a load, and polls by applying the RemoteViews into a new layout until the load has
 * ended, because the views are filled on a pool thread. The server is stopped where a load must
 * fail, and started again afterwards for the later tests.
 */
package cn.net.talnelin.xcapp.activity.deskwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import cn.net.talnelin.host.HostKeyStore;
import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.xcapp.R;
import cn.net.talnelin.xcapp.activity.SplashActivity;
import cn.net.talnelin.xcapp.activity.widget.CommRemoteViews;
import cn.net.talnelin.xcapp.activity.widget.CommTaskRemoteViews;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.utils.FunctionUtils;
import cn.net.talnelin.xcapp.content.util.FreeOtpSpUtil;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

import javax.crypto.spec.SecretKeySpec;

/**
 * The desk widgets against the stand-in server, for user 10001 (2 open to-dos in home.json as the app counts them;
 * widget.json: 2 orders in progress, 1+2+1 tasks, two entries today and one tomorrow).
 */
@RunWith(RobolectricTestRunner.class)
public class DeskWidgetsTest {
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Only userCode is set; that is the user the widget requests are made for.
        UserInfoSeriable.getInstance().setmLoginInfo(new Gson().fromJson("{\"userCode\":\"10001\"}", LoginInfo.class));
        // The provider drops an update within a second of the last one.
        ReflectionHelpers.setStaticField(FunctionUtils.class, "lastClickTime", 0L);
    }

    @Test
    public void countsWidgetLoadsReloadsOnRefreshAndOpensTheApp() throws Exception {
        // Installs a provider for the name "AndroidKeyStore", so the KeyStore lookup on the next
        // line finds one.
        HostKeyStore.install();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The HOTP key goes into the key store under alias "otp-1", the same name as the token's
        // preferences entry below.
        keyStore.setKeyEntry("otp-1", new SecretKeySpec("12345678901234567890".getBytes(StandardCharsets.US_ASCII), "HmacSHA1"), null, null);
        FreeOtpSpUtil.getInstance().getSpUtil().put("otp-1", "{\"type\":\"HOTP\",\"algo\":\"SHA1\",\"digits\":6,\"counter\":0,\"period\":30}");
        // The order list names which stored token the widget shows; here it is the only one.
        FreeOtpSpUtil.getInstance().getSpUtil().put("tokenOrder", "[\"otp-1\"]");
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProvider.class, R.layout.widget_layout);

        // The app's own refresh broadcast (as the login screen sends it) while the server is down: no counts.
        StubServer.stop();
        // setPackage limits the broadcast to this app's receiver, as the app's own refresh sends
        // it.
        app.sendBroadcast(new Intent(WidgetProvider.ACTION_WIDGET_UPDATE).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        View widget = loaded(CommRemoteViews.getInstance(app), R.id.refresh_button);
        // The count fetch failed, so the to-do count stays empty, while the OTP code is computed
        // on the device and still shows: the HOTP value for counter 0.
        assertEquals("", text(widget, R.id.tv_daiban));
        assertEquals("755224", text(widget, R.id.tv_tokennum));

        // The refresh button fetches again (after the one-second debounce).
        StubServer.start();
        // 1100 ms clears the one-second debounce, which counts from the update just sent.
        Thread.sleep(1100);
        // Clicking the applied view fires the refresh button's pending intent, which starts a new
        // load.
        widget.findViewById(R.id.refresh_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        widget = loaded(CommRemoteViews.getInstance(app), R.id.refresh_button);
        assertEquals("2", text(widget, R.id.tv_daiban));
        assertEquals("2", text(widget, R.id.tv_gondan));
        assertEquals("2", text(widget, R.id.tv_day));
        assertEquals("4", text(widget, R.id.tv_task));
        // The code is now the HOTP value for counter 1, so the stored counter moved on by one
        // between the two loads.
        assertEquals("287082", text(widget, R.id.tv_tokennum));

        // Each pair is a button id and the jumpinfo the splash intent must carry; urls lines up by
        // index: no mUrl for the first two, widget URLs for schedule and task.
        int[][] buttons = {{R.id.btn_daiban, 1001}, {R.id.btn_gondan, 1002}, {R.id.btn_schedule, 1003}, {R.id.btn_task, 1004}};
        String[] urls = {null, null, ConstantURL.richen_widget, ConstantURL.renwu_widget};
        for (int i = 0; i < buttons.length; i++) {
            Intent started = click(widget, buttons[i][0]);
            assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(String.valueOf(buttons[i][1]), started.getStringExtra("jumpinfo"));
            assertEquals(urls[i], started.getStringExtra("mUrl"));
        }
        assertEquals(SplashActivity.class.getName(), click(widget, R.id.iv_logo).getComponent().getClassName());
        // A second click pops a second intent, since the first was already taken; the logo's
        // intent has no jumpinfo.
        assertNull(click(widget, R.id.iv_logo).getStringExtra("jumpinfo"));
    }

    /** Each update pushes the counts widget's views anew, not with the actions of all earlier pushes. */
    @Test
    public void repeatedUpdatesPushViewsOfTheSameSize() throws Exception {
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProvider.class, R.layout.widget_layout);
        // With the server down, so that no counts are kept for the other tests.
        StubServer.stop();
        int[] sizes = new int[2];
        for (int i = 0; i < sizes.length; i++) {
            // Reset on each round so the debounce doesn't drop the second update.
            ReflectionHelpers.setStaticField(FunctionUtils.class, "lastClickTime", 0L);
            app.sendBroadcast(new Intent(WidgetProvider.ACTION_WIDGET_UPDATE).setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
            loaded(CommRemoteViews.getInstance(app), R.id.refresh_button);
            Parcel parcel = Parcel.obtain();
            // The parcel size measures the views' action list; equal sizes show the second push
            // did not add to the first.
            CommRemoteViews.getInstance(app).writeToParcel(parcel, 0);
            sizes[i] = parcel.dataSize();
            parcel.recycle();
        }
        StubServer.start();
        assertEquals(sizes[0], sizes[1]);
    }

    @Test
    public void scheduleListShowsTodaysRowsUnderTheDateHeader() {
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetTaskProvider.class, R.layout.widget_tasklayout);
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(WidgetService.class).create().get()
                .onGetViewFactory(new Intent(app, WidgetService.class));
        // Fetches the schedule from the server before the rows are read.
        rows.onDataSetChanged();

        // Only today's two entries become rows; tomorrow's entry is left out.
        assertEquals(2, rows.getCount());
        View first = rows.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("部门周会", text(first, R.id.widget_item));
        assertEquals("09:30-10:30 三楼会议室", text(first, R.id.tv_time));
        View second = rows.getViewAt(1).apply(app, new FrameLayout(app));
        assertEquals("项目评审", text(second, R.id.widget_item));
        assertEquals("14:00-15:30 线上会议", text(second, R.id.tv_time));

        View header = CommTaskRemoteViews.getInstance(app).apply(app, new FrameLayout(app));
        // The header date uses the pattern "M月d日E" in Locale.CHINA for the device's current date.
        assertEquals(new SimpleDateFormat("M月d日E", Locale.CHINA).format(new Date()), text(header, R.id.tv_title_time));
        assertEquals(app.getString(R.string.day_num, 2), text(header, R.id.tv_day_num));
        // A visible refresh button means the header's load has ended.
        assertEquals(View.VISIBLE, header.findViewById(R.id.btn_refresh).getVisibility());
    }

    @Test
    public void widgetsWithoutASignedInUserEndTheirLoading() throws Exception {
        UserInfoSeriable.getInstance().setmLoginInfo(null);
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetTaskProvider.class, R.layout.widget_tasklayout);
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(WidgetService.class).create().get()
                .onGetViewFactory(new Intent(app, WidgetService.class));
        // Without a user the factory ends with no rows, and the header still leaves its loading
        // state.
        rows.onDataSetChanged();
        assertEquals(0, rows.getCount());
        View header = CommTaskRemoteViews.getInstance(app).apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, header.findViewById(R.id.btn_refresh).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.widget_loading).getVisibility());

        // The counts widget's load as its provider starts it on an update.
        CommRemoteViews.getInstance(app).loading(app);
        CommRemoteViews.getInstance(app).queryLoadData(app);
        loaded(CommRemoteViews.getInstance(app), R.id.refresh_button);
    }

    @Test
    public void orderServiceFetchesTheScheduleAndTaskCounts() throws Exception {
        WidgetOrderService service = Robolectric.buildService(WidgetOrderService.class).create().get();
        // Polls until the task count reaches 4, the sum of the tasks in widget.json, which shows
        // the service's fetch has landed.
        View widget = await(() -> {
            View v = service.mRemoteViews.apply(app, new FrameLayout(app));
            return "4".equals(text(v, R.id.tv_task)) ? v : null;
        });
        // This service leaves the to-do and order counts at 0.
        assertEquals("0", text(widget, R.id.tv_daiban));
        assertEquals("0", text(widget, R.id.tv_gondan));
        assertEquals("2", text(widget, R.id.tv_day));
    }

    /** The widget as shown once a load has ended (its refresh button is back). */
    private View loaded(RemoteViews views, int refreshId) throws Exception {
        return await(() -> {
            // Applies the views into a new parent on each poll, so every check sees the views'
            // current actions.
            View v = views.apply(app, new FrameLayout(app));
            return v.findViewById(refreshId).getVisibility() == View.VISIBLE ? v : null;
        });
    }

    private Intent click(View widget, int id) {
        widget.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the click started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        // Casts to TextView, so the id has to name a TextView in the applied layout.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Like Supplier, except that get may throw a checked exception.
     */
    interface Probe<T> {
        T get() throws Exception;
    }

    /** Polls until the probe gives something; the views may still be filled on the pool's thread. */
    private static <T> T await(Probe<T> probe) throws Exception {
        // Polls for up to 10 s with a 20 ms sleep between rounds; each round first idles the main
        // looper so posted updates reach the views.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                T value = probe.get();
                if (value != null) {
                    return value;
                }
            } catch (ConcurrentModificationException e) {
                // the pool thread added an action meanwhile: look again
            }
        }
        throw new AssertionError("nothing came");
    }
}
