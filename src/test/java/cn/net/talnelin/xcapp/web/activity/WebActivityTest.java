/*
 * Tests WebActivity, WebActivityTitleBar and PreviewOfficeActivity, together with the JS bridge
 * handlers their pages call, against a StubServer started once for the class. setUp points ARouter
 * at this test's application, builds the login SDK again and clears the stored user. keep records
 * every controller so that tearDown takes it down. post plays the page: it fires onPageFinished on
 * the system WebView, then invokes the bridge interface's postMessage by reflection. call adds
 * waiting for the evaluated reply that names its callback id, which sent unwraps. signIn gets a
 * real session for tests that need tokens.
 */
package cn.net.talnelin.xcapp.web.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.talnelin.stubserver.LoginServer;
import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.stubserver.UserStore;
import cn.net.talnelin.unify.login.Configuration;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.ReqCedeEntity;
import cn.net.talnelin.unify.login.entity.ReqSmsCedeLoginEntity;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.xcapp.base.entity.CommEventNotice;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.router.RouterActivityPath;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeWebView;
import cn.net.talnelin.xcapp.web.R;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The web page screen and the bridge calls its pages make. A page is played by the test: it finishes
 * loading, then posts bridge messages as the page script does and reads the replies the app
 * evaluates in it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /** Reads the unread events as the main screen's tabs do. */
    public static class Tabs {
        /**
         * Subscribe uses EventBus's default posting mode, so events land here on the thread that
         * posts them, before the bridge call returns.
         */
        final List<CommEventNotice> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(CommEventNotice notice) {
            posted.add(notice);
        }
    }

    private static final String PAGE = ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/user/feedbackList";
    /**
     * Set anew in setUp for each test.
     */
    private Application app;
    /** Screens a test opened; they close after it, as they leave the event bus and the task list then. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * One server serves the whole class; it starts before the first test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first test's application; each test starts it on its own.
        ARouter.openDebug();
        ARouter.init(app);
        ARouter.getInstance().destroy();
        ARouter.init(app);
        // The old SDK instance is dropped, so the init below builds one from this configuration
        // instead of keeping an earlier test's.
        LoginUnite.getInstance().destroyInstance();
        // setAllCallbackPostMain(true) is set and await idles the main looper, which lets
        // callbacks posted there run. The sign-out listener does nothing here.
        LoginUnite.getInstance().init(Configuration.newBuilder().setAppKey("test-app").setAuthorization("Basic dGVzdA==")
                .setAppVersion("1").setContext(app).setAllCallbackPostMain(true).setSignOutListener((code, message) -> { }).builder());
        // Every test starts signed out; signIn adds a session where one is needed.
        UserInfoSeriable.getInstance().setmUserInfo(null);
        UserInfoSeriable.getInstance().setmLoginInfo(null);
    }

    @After
    public void tearDown() {
        // setup leaves each screen resumed, so it is paused and stopped before it is destroyed, in
        // the order it was opened.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void loadsTheGivenUrlUnderTheGivenTitle() {
        // Without a URL extra the screen finishes at once; it is still kept so that tearDown
        // destroys it.
        assertTrue(keep(Robolectric.buildActivity(WebActivity.class).setup()).get().isFinishing());

        WebActivity web = open(PAGE, "意见反馈").get();
        assertEquals("意见反馈", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The X5 view wraps a system WebView, whose shadow records the URL that loadUrl got.
        assertEquals(PAGE, shadowOf(system(page(web))).getLastLoadedUrl());
    }

    @Test
    public void pageGetsTheSignInAndTheTitleButtonTaps() throws Exception {
        signIn();
        WebActivity web = open(ConstantURL.BASE_URL_SIT_h5 + "/workbench/es", "").get();
        android.webkit.WebView system = system(page(web));
        // Finishing the load makes the screen hand the page the session as TPXCUpdateAuth, and
        // that becomes the last evaluated script.
        shadowOf(system).getWebViewClient().onPageFinished(system, shadowOf(system).getLastLoadedUrl());
        JsonObject auth = sent(system);
        assertEquals("TPXCUpdateAuth", auth.get("handlerName").getAsString());
        // The message's data is itself a JSON string, so reply parses it again to read
        // accessToken.
        assertEquals(UserInfoSeriable.getInstance().getmUserInfo().getAccess_token(),
                reply(auth.get("data").getAsString()).get("accessToken").getAsString());

        // The title bar's filter button is reported to the page as TPXCNavigationBarButtonTap with
        // index 1.
        web.findViewById(R.id.btn_order_filter).performClick();
        JsonObject tap = sent(system);
        assertEquals("TPXCNavigationBarButtonTap", tap.get("handlerName").getAsString());
        assertEquals(1, reply(tap.get("data").getAsString()).get("index").getAsInt());
    }

    @Test
    public void titleBarScreenIsRoutedAndLoadsTheGivenUrl() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("WEB_VIEW_BASE_URL", PAGE);
        // ARouter was set up on app, so the route's start lands in app's started-activity queue,
        // which the next line polls.
        ARouter.getInstance().build(RouterActivityPath.Web.PAGER_WEB_TITLE).with(extras).navigation();
        Intent intent = await(shadowOf(app)::getNextStartedActivity);
        WebActivityTitleBar web = keep(Robolectric.buildActivity(WebActivityTitleBar.class, intent).setup()).get();
        // Runs the posted work so the page has been created and given its URL.
        shadowOf(Looper.getMainLooper()).idle();
        BridgeWebView page = (BridgeWebView) ((ViewGroup) web.findViewById(R.id.flyt_root)).getChildAt(0);
        assertEquals(PAGE, shadowOf(system(page)).getLastLoadedUrl());
        // A page on another host is refused, so the routed page stays the only child.
        post(page, "newWebView", "{\"url\":\"http://127.0.0.2:" + StubServer.PORT + "/pages/other\"}", null);
        assertSame(page, ((ViewGroup) web.findViewById(R.id.flyt_root)).getChildAt(0));
    }

    @Test
    public void deviceIdCallIsAnsweredThroughTheBridge() throws Exception {
        // Only the presence of data is checked, not its value.
        JsonObject reply = reply(call(page(open(PAGE, "").get()), "getDeviceID", ""));
        assertEquals("ok", reply.get("code").getAsString());
        assertTrue(reply.has("data"));
    }

    @Test
    public void failedBridgeCallsAreAnsweredFail() throws Exception {
        BridgeWebView page = page(open(PAGE, "").get());
        // With no user signed in, TPToGetYtoTgc answers fail; ShareVideo answers fail when its
        // data is not JSON.
        assertEquals("fail", reply(call(page, "TPToGetYtoTgc", "")).get("code").getAsString());
        assertEquals("fail", reply(call(page, "ShareVideo", "not json")).get("code").getAsString());
    }

    @Test
    public void relativeJumpOpensAWebScreenOnTheAppServerAndAnotherSiteNone() throws Exception {
        BridgeWebView page = page(open(PAGE, "").get());
        // A full URL on another host opens nothing; post idles the looper, so checking at once is
        // enough.
        call(page, "TPXCAppJumpSubinterface", "{\"url\":\"http://127.0.0.2:" + StubServer.PORT + "/pages/other\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        // A path is joined to BASE_URL_SIT_l and opened in a new WebActivity:
        // /pages/workorder/detail?id=7 becomes BASE_URL_SIT_l + "/pages/workorder/detail?id=7".
        call(page, "TPXCAppJumpSubinterface", "{\"url\":\"/pages/workorder/detail?id=7\"}");
        Intent next = await(shadowOf(app)::getNextStartedActivity);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ConstantURL.BASE_URL_SIT_l + "/pages/workorder/detail?id=7", next.getStringExtra("WEB_VIEW_BASE_URL"));
    }

    @Test
    public void refreshTokenRefreshesWithTheSignInServer() throws Exception {
        signIn();
        String before = UserInfoSeriable.getInstance().getmUserInfo().getAccess_token();

        JsonObject reply = reply(call(page(open(PAGE, "").get()), "TPXCAppRefreshToken", ""));
        // The reply's data is a JSON string holding the new session, parsed once more here.
        JsonObject auth = JsonParser.parseString(reply.get("data").getAsString()).getAsJsonObject();
        // The page gets a new token that matches both the SDK's session and the app's stored one.
        assertNotEquals(before, auth.get("accessToken").getAsString());
        assertEquals(LoginUnite.getInstance().getLoginInfo().getAccessToken(), auth.get("accessToken").getAsString());
        assertEquals(auth.get("accessToken").getAsString(), UserInfoSeriable.getInstance().getmUserInfo().getAccess_token());
    }

    @Test
    public void logOutClearsTheUser() throws Exception {
        signIn();
        // The logout handler replies ok and clears both halves of the stored session.
        assertEquals("ok", reply(call(page(open(PAGE, "").get()), "TPXCAppLoginOut", "")).get("code").getAsString());
        assertNull(UserInfoSeriable.getInstance().getmUserInfo());
        assertNull(UserInfoSeriable.getInstance().getmLoginInfo());
    }

    @Test
    public void searchKeyOpensTheSearchPageWithATgc() throws Exception {
        signIn();
        ABConfigManager.getInstance().load(app, "YOUR_AB_CONFIG_APP_ID");
        // The "? true : null" is needed because this class's await stops on any non-null value,
        // false included.
        await(() -> ABConfigManager.getInstance().getEnableWithName("monitor_search") ? true : null);
        WebActivity web = open(PAGE, "").get();
        View search = web.findViewById(R.id.btn_search);
        // The search button stays hidden until the page asks for it.
        assertEquals(View.GONE, search.getVisibility());

        // Data that is not JSON answers fail and leaves the button hidden; {"showSearch":1}
        // answers ok and shows it.
        assertEquals("fail", reply(call(page(web), "TPXShowSearch", "not json")).get("code").getAsString());
        assertEquals("ok", reply(call(page(web), "TPXShowSearch", "{\"showSearch\":1}")).get("code").getAsString());
        assertEquals(View.VISIBLE, search.getVisibility());
        search.performClick();
        String url = await(shadowOf(app)::getNextStartedActivity).getStringExtra("WEB_VIEW_BASE_URL");
        String prefix = "http://127.0.0.1:18080/h5/monitorSearch?source=APP-XC-SERVER&poi=0&YTO-TGC=";
        assertTrue(url, url.startsWith(prefix));
        // Everything after the prefix is the TGC, which UserStore maps back to the signed-in user
        // 10001.
        assertEquals("10001", UserStore.userOfTgc(url.substring(prefix.length())));
    }

    @Test
    public void pendingUnreadCountGoesToTheTodoTab() throws Exception {
        Tabs tabs = new Tabs();
        List<CommEventNotice> posted = tabs.posted;
        // Unregistered in finally, so a failed assertion leaves no subscriber for later tests.
        EventBus.getDefault().register(tabs);
        try {
            BridgeWebView page = page(open(PAGE, "").get());
            // Data "3" posts one unreadmsg event with num 3 and poi 2.
            assertEquals("ok", reply(call(page, "TPXCPendUnreadApplication", "3")).get("code").getAsString());
            assertEquals(1, posted.size());
            assertEquals("unreadmsg", posted.get(0).getNoticeType());
            assertEquals(3, posted.get(0).getNum());
            assertEquals(2, posted.get(0).getPoi());

            // "three" is not a number: the reply is fail and no second event is posted, so the
            // size stays 1.
            assertEquals("fail", reply(call(page, "TPXCPendUnreadApplication", "three")).get("code").getAsString());
            assertEquals(1, posted.size());
        } finally {
            EventBus.getDefault().unregister(tabs);
        }
    }

    @Test
    public void previewDocShowsTheDownloadedDocument() throws Exception {
        String url = "http://127.0.0.1:" + StubServer.PORT + "/office/handbook.txt";
        // post idles the looper, so the PreviewOfficeActivity intent can be read straight after
        // it.
        post(page(open(PAGE, "").get()), "previewDoc", "{\"url\":\"" + url + "\",\"name\":\"handbook.txt\"}", null);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewOfficeActivity.class.getName(), preview.getComponent().getClassName());

        PreviewOfficeActivity office = keep(Robolectric.buildActivity(PreviewOfficeActivity.class, preview).setup()).get();
        assertEquals("handbook.txt", ((TextView) office.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup root = office.findViewById(R.id.flyt_root);
        ShadowWebView shown = shadowOf(system((com.tencent.smtt.sdk.WebView) root.getChildAt(0)));
        // The download runs off the main thread, so the loaded URL is polled until it is set.
        String loaded = await(shown::getLastLoadedUrl);
        assertTrue(loaded, loaded.startsWith("file:") && loaded.endsWith("/office/handbook.txt"));
        // The file the screen loaded must match the server's source file byte for byte; the path
        // is relative to the working directory.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/server/data/office/handbook.txt"))),
                new String(Files.readAllBytes(Paths.get(loaded.substring("file:".length())))));
    }

    @Test
    public void previewOfAMissingDocumentSaysTheDownloadFailed() throws Exception {
        String url = "http://127.0.0.1:" + StubServer.PORT + "/office/missing.txt";
        post(page(open(PAGE, "").get()), "previewDoc", "{\"url\":\"" + url + "\",\"name\":\"missing.txt\"}", null);
        PreviewOfficeActivity office = keep(Robolectric.buildActivity(PreviewOfficeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup()).get();
        // The failure is seen only through the toast, so the test waits for that text.
        await(() -> "文件下载失败".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        ViewGroup root = office.findViewById(R.id.flyt_root);
        // A failed download leaves the preview view without any loaded URL.
        assertNull(shadowOf(system((com.tencent.smtt.sdk.WebView) root.getChildAt(0))).getLastLoadedUrl());
    }

    @Test
    public void newWebViewStacksAPageOfTheSameSiteAndClosePopsIt() throws Exception {
        WebActivity web = open(PAGE, "").get();
        BridgeWebView first = page(web);
        // A page of another site would be handed the tokens: it is not opened.
        post(first, "newWebView", "{\"url\":\"http://127.0.0.2:" + StubServer.PORT + "/pages/other\"}", null);
        assertSame(first, page(web));
        // A page of the same site, here PAGE + "?tab=2", is stacked on top and becomes the first
        // child.
        post(first, "newWebView", "{\"url\":\"" + PAGE + "?tab=2\"}", null);
        BridgeWebView second = page(web);
        assertNotEquals(first, second);
        assertEquals(PAGE + "?tab=2", shadowOf(system(second)).getLastLoadedUrl());

        // close pops the top page and brings the first one back; closing that last page finishes
        // the screen.
        post(second, "close", "", null);
        assertSame(first, page(web));
        assertFalse(web.isFinishing());
        post(first, "close", "", null);
        assertTrue(web.isFinishing());
    }

    /**
     * The screen is given both extras, then the looper is idled so its page has loaded before
     * tests use it.
     */
    private ActivityController<WebActivity> open(String url, String title) {
        Bundle extras = new Bundle();
        extras.putString("WEB_VIEW_BASE_URL", url);
        extras.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", title);
        ActivityController<WebActivity> controller = keep(Robolectric.buildActivity(WebActivity.class,
                new Intent(app, WebActivity.class).putExtras(extras)).setup());
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private <A extends android.app.Activity> ActivityController<A> keep(ActivityController<A> controller) {
        opened.add(controller);
        return controller;
    }

    /** The page the screen shows. */
    private static BridgeWebView page(WebActivity web) {
        // The first child of flyt_root is the top page; after newWebView it is the newest one.
        return (BridgeWebView) ((ViewGroup) web.findViewById(R.id.flyt_root)).getChildAt(0);
    }

    private static android.webkit.WebView system(com.tencent.smtt.sdk.WebView webView) {
        // In these tests the X5 view's getView is a system WebView, whose shadow records loads,
        // scripts and interfaces.
        return (android.webkit.WebView) webView.getView();
    }

    /** The page finishes loading (the bridge script goes in) and calls handlerName; gives the reply. */
    private static String call(BridgeWebView page, String handlerName, String data) throws Exception {
        // A per-handler id such as cb_getDeviceID lets the wait pick out this call's reply among
        // the evaluated scripts.
        String callbackId = "cb_" + handlerName;
        post(page, handlerName, data, callbackId);
        ShadowWebView shadow = shadowOf(system(page));
        await(() -> {
            String last = shadow.getLastEvaluatedJavascript();
            return last != null && last.contains(callbackId) ? last : null;
        });
        JsonObject message = sent(system(page));
        // The reply must carry the same id as its responseId.
        assertEquals(callbackId, message.get("responseId").getAsString());
        return message.get("responseData").getAsString();
    }

    /** The last message the app handed to the page's bridge script. */
    private static JsonObject sent(android.webkit.WebView system) {
        String script = shadowOf(system).getLastEvaluatedJavascript();
        // Takes the text between the first "(" and the last ")" of the evaluated call. That
        // argument is a JSON string literal: it is parsed once to get the string, then again to
        // get the message object.
        String argument = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        return JsonParser.parseString(JsonParser.parseString(argument).getAsString()).getAsJsonObject();
    }

    /** The page posts one bridge message, as the page script does, after it has loaded. */
    /** Posts a bridge call as the page's script does (the main screen's web tab uses it too). */
    public static void post(BridgeWebView page, String handlerName, String data, String callbackId) throws Exception {
        android.webkit.WebView system = system(page);
        // onPageFinished is fired before each message, so the bridge script is in place when the
        // message arrives.
        shadowOf(system).getWebViewClient().onPageFinished(system, shadowOf(system).getLastLoadedUrl());
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handlerName);
        message.addProperty("data", data);
        // With no callbackId, Gson writes JSON null, as for posts that wait for no reply.
        message.addProperty("callbackId", callbackId);
        Object bridge = shadowOf(system).getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE);
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        // setAccessible lets the call through even when the interface's class is not public.
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, message.toString());
        // Runs the handler's main-thread work before returning, so callers can check its effects
        // at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject reply(String responseData) {
        return JsonParser.parseString(responseData).getAsJsonObject();
    }

    /** Signs in with the SDK and stores the app's session as the login screen does. */
    private void signIn() throws Exception {
        LoginUnite sdk = LoginUnite.getInstance();
        // Waits for either callback; the result is not checked, since the code is read from
        // LoginServer next.
        await(callback(cb -> sdk.sendSmsCode(new ReqCedeEntity("10001", "13800000001"), cb)));
        String code = LoginServer.smsCode("10001", "13800000001");
        Object result = await(callback(cb -> sdk.loginSmsCode(new ReqSmsCedeLoginEntity("10001", "13800000001", code), cb)));
        // A failed login gives an ErrorResult, and this cast then throws, which fails the test.
        SmsLoginResult login = (SmsLoginResult) result;
        UserInfoSeriable.getInstance().setmUserInfo(new UserInfoEntity(login.getAccess_token(), login.getToken_type(),
                login.getRefresh_token(), login.getExpires_in(), login.getScope()));
        UserInfoSeriable.getInstance().setmLoginInfo(new Gson().fromJson("{\"userCode\":\"10001\"}", LoginInfo.class));
        // Saves the session as well as setting it in memory.
        UserInfoSeriable.SaveShareUSERObject();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Supplier<Object> callback(Consumer<Callback2> call) {
        // A one-element array lets the anonymous callback hand back its result.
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
        // Gives null until either onSuccess or onFailure has run, so await waits for both outcomes
        // alike.
        return () -> answer[0];
    }

    /** Runs the main looper until the supplier gives something. */
    private static <T> T await(Supplier<T> supplier) throws Exception {
        // Unlike MineTestSupport.await, a false value counts as an answer; the loop polls every 5
        // ms for at most 10 s.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            if (value != null) {
                return value;
            }
        }
        throw new AssertionError("nothing came");
    }
}
