/*
 * Tests the app's launch path through SplashActivity and GuidActivity under Robolectric, against
 * StubServer. setUp rebuilds app-wide state so each test starts like a fresh app: ARouter, the
 * module initializers, the SDK singleton, the dialog list and the in-memory user. signIn logs in
 * through the SDK and stores the session the way the login screen does. Each test then builds
 * SplashActivity and polls for the next started activity, because the session check answers
 * asynchronously. The outcomes checked are the guide, the main screen and the login screen.
 */
package cn.net.talnelin.xcapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.net.talnelin.common.utils.SPUtils;
import cn.net.talnelin.stubserver.LoginServer;
import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.stubserver.UserStore;
import cn.net.talnelin.unify.login.Constant;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.ReqCedeEntity;
import cn.net.talnelin.unify.login.entity.ReqSmsCedeLoginEntity;
import cn.net.talnelin.unify.login.entity.result.BaseResult;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.xcapp.base.BaseModuleInit;
import cn.net.talnelin.xcapp.base.dialog.DialogManager;
import cn.net.talnelin.xcapp.base.entity.JpushNotice;
import cn.net.talnelin.xcapp.base.entity.JpushNoticeDetail;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.utils.UserInfoUtils;
import cn.net.talnelin.xcapp.main.MainActivityTest;
import cn.net.talnelin.xcapp.main.activity.MainActivity;
import cn.net.talnelin.xcapp.mine.MineModuleInit;
import cn.net.talnelin.xcapp.mine.activity.LoginActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** The app's start: the guide on a first run, then the session check against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh app start per test, as the start-up provider makes it on a device: ARouter keeps
        // the first app it was given, and androidx.startup runs an initializer once per process.
        ARouter.init(app);
        ARouter.getInstance().destroy();
        // Runs the base module's start-up on the application, as the start-up provider would.
        new BaseModuleInit().create(app);
        // The SDK singleton is dropped before MineModuleInit runs, so that module's start-up finds
        // no instance left over from an earlier test.
        LoginUnite.getInstance().destroyInstance();
        new MineModuleInit().create(app);
        // Clears dialogs queued by an earlier test, for example the main screen's prompts, which
        // would otherwise stay in the shared list.
        DialogManager.getInstance().getDialogList().clear();
        // Clears the in-memory user and login, so a test without signIn sees no session.
        UserInfoSeriable.getInstance().setmUserInfo(null);
        UserInfoSeriable.getInstance().setmLoginInfo(null);
    }

    @Test
    public void firstRunShowsTheGuide() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // No guid_version is saved, so the splash picks the guide; it does so during setup, so no
        // polling is needed.
        assertEquals(GuidActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void guideEndStoresItsVersionAndRoutesToLogin() {
        GuidActivity guide = Robolectric.buildActivity(GuidActivity.class).setup().get();
        // Action 2 starts nothing and leaves guid_version at the -1 that getInt returns when
        // nothing is saved.
        guide.onAction(2);
        assertNull(nextStarted());
        assertEquals(-1, SPUtils.getInstance().getInt("guid_version"));

        // Action 3 saves CURRENT_NUMBER, which is what signIn writes so that the splash skips the
        // guide later, and moves on to login.
        guide.onAction(3);
        assertEquals(GuidActivity.CURRENT_NUMBER, SPUtils.getInstance().getInt("guid_version"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void goodSessionGoesToMainAndBindsThePushAlias() throws Exception {
        signIn("10001", "13800000001");
        // Read before the splash starts; the alias binding below is looked up by this registration
        // id.
        String registrationId = JPushInterface.getRegistrationID(app);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), await(this::nextStarted).getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertNotNull(UserInfoSeriable.getInstance().getmUserInfo());
        // The bound alias is the signed-in user code, and it is polled because the binding goes to
        // the server asynchronously.
        assertEquals("10001", await(() -> UserStore.aliasOf(registrationId)));
    }

    @Test
    public void failedSessionClearsTheUserAndGoesToLogin() throws Exception {
        signIn("10001", "13800000001");
        // A device id the server doesn't know makes the session check fail.
        LoginUnite.getInstance().getLoginInfo().setDeviceId("device-of-nobody");

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), await(this::nextStarted).getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // The failure clears both in-memory entities and the SDK's token before routing to login.
        assertNull(UserInfoSeriable.getInstance().getmUserInfo());
        assertNull(UserInfoSeriable.getInstance().getmLoginInfo());
        assertNull(LoginUnite.getInstance().getLoginInfo().getAccessToken());
    }

    @Test
    public void refusedSessionSignsInAgainAndTheMainScreensDialogsShow() throws Exception {
        signIn("10001", "13800000001");
        // A zero token time forces a refresh first, and the unknown refresh token makes the server
        // refuse it.
        LoginUnite.getInstance().getLoginInfo().setAccessTokenTime(0).setRefreshToken("refresh-of-nobody");

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), await(this::nextStarted).getComponent().getClassName());
        // After signing in again, the main screen must still show its prompt; awaitClassPrompt
        // waits for it.
        signIn("10001", "13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.awaitClassPrompt();
    }

    @Test
    public void unreachableSignInServerKeepsTheSession() throws Exception {
        signIn("10001", "13800000001");
        // Points the SDK at an address where nothing answers, so the session check fails with a
        // network error instead of a server answer.
        Constant.setHOST("http://127.0.0.1:9");

        Robolectric.buildActivity(SplashActivity.class).setup();
        // A failure to reach the server keeps the stored session and goes to main.
        assertEquals(MainActivity.class.getName(), await(this::nextStarted).getComponent().getClassName());
        assertNotNull(UserInfoSeriable.getInstance().getmUserInfo());
    }

    @Test
    public void pushWithoutAKnownTypeGoesToMain() throws Exception {
        signIn("10001", "13800000001");
        // The notice has a detail with no type set, so the splash finds no specific target and
        // falls back to main.
        JpushNotice notice = new JpushNotice();
        notice.setmJpushNoticeDetail(new JpushNoticeDetail());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class).putExtra("notice", notice)).setup();
        assertEquals(MainActivity.class.getName(), await(this::nextStarted).getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    /** Signs in with the SDK and stores the app's session as the login screen does; the guide was seen. */
    private void signIn(String userCode, String mobile) throws Exception {
        // Marks the current guide as seen, so the splash goes straight to the session check.
        SPUtils.getInstance().put("guid_version", GuidActivity.CURRENT_NUMBER);
        LoginUnite sdk = LoginUnite.getInstance();
        BaseResult sent = call(cb -> sdk.sendSmsCode(new ReqCedeEntity(userCode, mobile), cb));
        assertEquals(0, sent.getStatus());
        String code = LoginServer.smsCode(userCode, mobile);
        SmsLoginResult result = call(cb -> sdk.loginSmsCode(new ReqSmsCedeLoginEntity(userCode, mobile, code), cb));
        UserInfoUtils.getInstance().setJobNumber(userCode);
        UserInfoSeriable.getInstance().setmUserInfo(new UserInfoEntity(result.getAccess_token(), result.getToken_type(),
                result.getRefresh_token(), result.getExpires_in(), result.getScope()));
        // LoginInfo is built through Gson from JSON holding just userCode and userName.
        UserInfoSeriable.getInstance().setmLoginInfo(new Gson().fromJson("{\"userCode\":\"" + userCode + "\",\"userName\":\"测试用户\"}", LoginInfo.class));
        // Persists the user objects, as the login screen does, so the splash can find them.
        UserInfoSeriable.SaveShareUSERObject();
    }

    private Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call gives the next start, or null
        // once none is left; await relies on that null.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper until the supplier gives something. */
    private static <T> T await(Supplier<T> supplier) throws Exception {
        // Each round idles the main looper, then asks the supplier; the update clause sleeps 5 ms
        // between rounds, for up to 10 s.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            if (value != null) {
                return value;
            }
        }
        throw new AssertionError("nothing came");
    }

    /** Makes an SDK call and waits for its callback; gives the result or the ErrorResult. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <R> R call(Consumer<Callback2> call) throws Exception {
        // A single slot: a success with a null result looks like no answer and ends in await's
        // AssertionError after 10 s.
        Object[] answer = new Object[1];
        call.accept(new Callback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                answer[0] = result;
            }

            @Override
            public void onFailure(ErrorResult error) {
                answer[0] = error;
            }
        });
        return (R) await(() -> answer[0]);
    }
}
