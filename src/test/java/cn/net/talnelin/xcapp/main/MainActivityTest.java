/*
 * Exercises MainActivity in Robolectric against the local stub server as user 10001. setUp resets
 * the process-wide router, login SDK, AB config and dialog queue, then signs in and stores the
 * session as the login screen does. Each test builds the activity through open, which keeps the
 * controller and tab layout for the helpers, and tearDown finishes the lifecycle. The tests cover
 * tab switching, badges fed by EventBus events and pushes, intent extras, the back key, the
 * class-prompt dialog and fingerprint re-verification. await runs the main looper for up to 10 s
 * until a supplier gives something other than null or false.
 */
package cn.net.talnelin.xcapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.net.talnelin.common.utils.FingerVerifyManager;
import cn.net.talnelin.common.utils.SPUtils;
import cn.net.talnelin.stubserver.LoginServer;
import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.unify.login.Configuration;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.ReqCedeEntity;
import cn.net.talnelin.unify.login.entity.ReqSmsCedeLoginEntity;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.xcapp.base.dialog.DialogManager;
import cn.net.talnelin.xcapp.base.entity.CommEventNotice;
import cn.net.talnelin.xcapp.base.entity.JpushNotice;
import cn.net.talnelin.xcapp.base.entity.JumpMenuTab;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeWebView;
import cn.net.talnelin.xcapp.content.fragment.AgencyPageFragment;
import cn.net.talnelin.xcapp.content.fragment.HomePageFragment;
import cn.net.talnelin.xcapp.content.fragment.MonitorPageFragment;
import cn.net.talnelin.xcapp.content.fragment.WopaltPageFragment;
import cn.net.talnelin.xcapp.main.activity.MainActivity;
import cn.net.talnelin.xcapp.main.activity.WebFragment;
import cn.net.talnelin.xcapp.main.dialog.FingerVerify;
import cn.net.talnelin.xcapp.main.dialog.ForceKtDialog;
import cn.net.talnelin.xcapp.main.push.PushReceiver;
import cn.net.talnelin.xcapp.web.activity.WebActivity;
import cn.net.talnelin.xcapp.web.activity.WebActivityTest;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Supplier;

/** The main screen against the stand-in server, signed in as 10001 (two open to-dos, a class prompt). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private CommonTabLayout tabs;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // The router is destroyed and initialised again, so every test starts from a freshly
        // set-up router.
        ARouter.getInstance().destroy();
        ARouter.init(app);
        LoginUnite.getInstance().destroyInstance();
        LoginUnite.getInstance().init(Configuration.newBuilder().setAppKey("test-app").setAuthorization("Basic dGVzdA==")
                .setAppVersion("1").setContext(app).setAllCallbackPostMain(true).setSignOutListener((code, message) -> { }).builder());
        ABConfigManager.getInstance().load(app, "YOUR_AB_CONFIG_APP_ID");
        // Cards queued by earlier screens are cleared too, along with the dialog list below.
        DialogManager.getInstance().clearCardList();
        // Dialogs of earlier tests' screens stay queued in the process-wide manager.
        DialogManager.getInstance().getDialogList().clear();
        signIn();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the rest of the lifecycle so one test's activity is finished before the next
            // builds another.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsTheFiveTabsOfTheMenuAndSwitches() throws Exception {
        open();
        assertEquals(5, tabs.getTabCount());
        Class<?>[] screens = {HomePageFragment.class, WebFragment.class, AgencyPageFragment.class, WopaltPageFragment.class,
                MonitorPageFragment.class};
        // For each selected tab i, all five fragments are checked: fragment j must be the expected
        // screen and visible only when i == j. For example, at i=2 only AgencyPageFragment is
        // added and not hidden. The message "i/j" names the failing pair.
        for (int i = 0; i < 5; i++) {
            tabs.setCurrentTab(i);
            idle();
            for (int j = 0; j < 5; j++) {
                // Relies on the fragment manager listing the tab fragments in tab order.
                Fragment f = fragment(j);
                assertTrue(screens[j].isInstance(f));
                assertEquals(i + "/" + j, i == j, f.isAdded() && !f.isHidden());
            }
        }
        // The web tab loads its page from the H5 address with the menu's title.
        WebFragment web = (WebFragment) fragment(1);
        assertEquals("工单", ((TextView) web.getView().findViewById(R.id.tv_title)).getText().toString());
        // Its page may not open a page of another site, which would be handed the tokens.
        ViewGroup pages = web.getView().findViewById(R.id.flyt_root);
        // The page's web view is the first child of flyt_root, so a newly opened page would
        // replace it there.
        BridgeWebView page = (BridgeWebView) pages.getChildAt(0);
        // The address is on another host than the H5 site; the same first child afterwards shows
        // no new page was opened.
        WebActivityTest.post(page, "newWebView", "{\"url\":\"http://127.0.0.2:" + StubServer.PORT + "/pages/other\"}", null);
        assertSame(page, pages.getChildAt(0));

        EventBus.getDefault().post(new JumpMenuTab(3));
        // Checked with no idle, so the switch happens while the event is posted.
        assertEquals(3, tabs.getCurrentTab());
    }

    /** A web tab that the system recreates (after a rotation, say) loads its page again. */
    @Test
    public void recreatedWebTabLoadsItsPageAgain() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WebFragment.newInstance("/pages/tabBar/workorder", true, "工单", false)).commitNow();
        // recreate tears the activity down and rebuilds it, and the fragment manager restores the
        // fragment from its arguments.
        host.recreate();
        idle();
        View tab = host.get().getSupportFragmentManager().getFragments().get(0).getView();
        BridgeWebView page = (BridgeWebView) ((ViewGroup) tab.findViewById(R.id.flyt_root)).getChildAt(0);
        // The restored page loads the H5 base joined to the path given to newInstance.
        assertEquals(ConstantURL.BASE_URL_SIT_h5 + "/pages/tabBar/workorder", page.getUrl());
        host.pause().stop().destroy();
    }

    @Test
    public void unreadEventsAndTheTodoCountSetTheBadges() throws Exception {
        open();
        // Start-up check: the open to-do count of the server on the to-do tab.
        await(() -> "2".equals(badge(2)));
        // Each unread event with add set raises the badge of tab 2 by one: 2 to 3, then 3 to 4.
        EventBus.getDefault().post(unread(2));
        idle();
        assertEquals("3", badge(2));
        EventBus.getDefault().post(unread(2));
        idle();
        assertEquals("4", badge(2));
    }

    @Test
    public void widgetExtraOpensTheTodoTab() throws Exception {
        // A "jumpinfo" of "1001" makes the activity select tab 2, the to-do tab.
        open(new Intent(app, MainActivity.class).putExtra("jumpinfo", "1001"));
        await(() -> tabs.getCurrentTab() == 2);
    }

    @Test
    public void firstBackAsksToPressAgain() throws Exception {
        open();
        // Calls onKeyDown directly; the first back press only shows the exit hint and leaves the
        // activity running.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(app.getString(R.string.app_exit_info), ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void pushArrivalSetsTheBadgeAndOpeningShowsItsPage() throws Exception {
        open();
        JpushNotice notice = new Gson().fromJson("{\"messageTypeCode\":\"GDXX\",\"messageTitle\":\"工单\",\"messageContent\":\"新工单\","
                + "\"messageParam\":\"{\\\"uuid\\\":\\\"W100\\\"}\"}", JpushNotice.class);
        // The home tab's schedule count comes first on the same tab; the push adds one to it.
        int before = Integer.parseInt(await(() -> badge(1).isEmpty() ? null : badge(1)));
        PushReceiver.buildLocalNotification(app, notice);
        await(() -> String.valueOf(before + 1).equals(badge(1)));

        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // Fires the notification's content intent as a tap would; the expected address takes id
        // from the uuid in messageParam, W100, and adds tabIndex=1.
        posted.contentIntent.send();
        Intent page = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/workorder/detail?id=W100&tabIndex=1", page.getStringExtra("WEB_VIEW_BASE_URL"));
    }

    @Test
    public void classPromptShowsWhatTheServerSays() throws Exception {
        open();
        assertEquals("您有 2 门必修课未完成，请尽快学习", awaitClassPrompt().getText().toString());
    }

    /**
     * The class prompt's text once it shows. The update check's dialog may come first in the dialog queue: the user
     * closes it, and the prompt follows; dialogs with a text of their own stay.
     */
    public static TextView awaitClassPrompt() throws InterruptedException {
        // Shown dialogs are scanned on each poll: a showing ForceKtDialog ends the wait with its
        // text view. A showing dialog without tv_context is dismissed so the queue moves on to the
        // next one. Returning null keeps await polling.
        return await(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ForceKtDialog && d.isShowing()) {
                    return d.findViewById(R.id.tv_context);
                }
                if (d.findViewById(R.id.tv_context) == null && d.isShowing()) {
                    d.dismiss();
                }
            }
            return null;
        });
    }

    @Test
    public void returningAfterThirtyMinutesAsksForTheFingerprint() throws Exception {
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // Hardware present and one enrolled fingerprint are both needed for the verification to be
        // possible.
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        SPUtils.getInstance().put("open_finger_hint", true);
        FingerVerify.setIsColdBoot(false);
        // A sign-in on the login screen earlier in this JVM leaves the in-memory login flag set for the process.
        ReflectionHelpers.setStaticField(FingerVerifyManager.class, "login", false);
        // A hidden time of now means opening the activity finds no long absence, so no
        // verification starts.
        SPUtils.getInstance().put("finger_invisabletime", System.currentTimeMillis());
        open();
        assertFalse(SPUtils.getInstance().getBoolean("finger_verifying"));

        controller.pause().stop();
        // Set between stop and start so resume sees a time 31 minutes back (1,860,000 ms), past
        // the thirty minutes the test is about.
        SPUtils.getInstance().put("finger_invisabletime", System.currentTimeMillis() - 31 * 60 * 1000L);
        controller.start().resume();
        idle();
        assertTrue(SPUtils.getInstance().getBoolean("finger_verifying"));
    }

    private void open() throws Exception {
        open(new Intent(app, MainActivity.class));
    }

    private void open(Intent intent) throws Exception {
        // setup runs create, start and resume; the idle below lets work posted during start-up
        // run.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        tabs = controller.get().findViewById(R.id.tl_tab);
        idle();
    }

    private Fragment fragment(int tab) {
        // The index in the fragment manager's list is taken as the tab number.
        return controller.get().getSupportFragmentManager().getFragments().get(tab);
    }

    private String badge(int tab) {
        return tabs.getMsgView(tab).getText().toString();
    }

    private static CommEventNotice unread(int poi) {
        // An "unreadmsg" event with num -1 and add set targets tab poi; the badge test shows each
        // such post adds one.
        CommEventNotice event = new CommEventNotice("unreadmsg");
        event.setNum(-1);
        event.setAdd(true);
        event.setPoi(poi);
        return event;
    }

    /** Signs 10001 in with an SMS code and keeps the session as the login screen does. */
    private static void signIn() throws Exception {
        LoginUnite sdk = LoginUnite.getInstance();
        Object[] sent = new Object[1];
        sdk.sendSmsCode(new ReqCedeEntity("10001", "13800000001"), callback(sent));
        // Only waits for the send step to answer; its result is not checked here.
        await(() -> sent[0]);
        Object[] answer = new Object[1];
        sdk.loginSmsCode(new ReqSmsCedeLoginEntity("10001", "13800000001", LoginServer.smsCode("10001", "13800000001")), callback(answer));
        SmsLoginResult result = (SmsLoginResult) await(() -> answer[0]);
        UserInfoSeriable.getInstance().setmUserInfo(new UserInfoEntity(result.getAccess_token(), result.getToken_type(),
                result.getRefresh_token(), result.getExpires_in(), result.getScope()));
        // Unlike the workbench test, the stored LoginInfo also has a userName.
        UserInfoSeriable.getInstance().setmLoginInfo(new Gson().fromJson("{\"userCode\":\"10001\",\"userName\":\"测试用户\"}", LoginInfo.class));
    }

    private static <T> Callback2<T> callback(Object[] answer) {
        return new Callback2<T>() {
            @Override
            public void onSuccess(T result) {
                answer[0] = result;
            }

            @Override
            public void onFailure(ErrorResult error) {
                answer[0] = error;
            }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the supplier gives something other than null or false, at most 10 s. */
    private static <T> T await(Supplier<T> supplier) throws InterruptedException {
        // Polls every 20 ms for at most 10 s; null and Boolean.FALSE both mean keep waiting, so
        // boolean suppliers can be used directly.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            T value = supplier.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
        }
        throw new AssertionError("timed out");
    }
}
