/*
 * Drives HomePageFragment inside a Robolectric FragmentActivity against the local StubServer,
 * signed in as user 10001 through its /oauth/token endpoint. Each test opens a fresh home tab with
 * open(). It then polls with await, which advances the main looper in 20 ms steps for up to 30 s
 * of real time, until the view, script or started Intent it needs appears. The tests cover the
 * user name and counters, the chart tabs (read from the AAChartView shadow's last evaluated
 * JavaScript) and the tool grid and notices that start WebActivity. They also cover the news pager
 * and its reload, and the OTP panel, which reads tokens from FreeOtpSpUtil storage and keys from
 * AndroidKeyStore.
 */
package cn.net.talnelin.xcapp.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.common.utils.SPUtils;
import cn.net.talnelin.host.HostKeyStore;
import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.stubserver.UserStore;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.TgcInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.otpbase.Token;
import cn.net.talnelin.xcapp.base.utils.FunctionUtils;
import cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuHomeBinding;
import cn.net.talnelin.xcapp.content.fragment.HomePageFragment;
import cn.net.talnelin.xcapp.content.entity.HomeNewsInfo;
import cn.net.talnelin.xcapp.content.fragment.HomePageNewsFragment;
import cn.net.talnelin.xcapp.content.util.FreeOtpSpUtil;
import cn.net.talnelin.xcapp.web.activity.WebActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import javax.crypto.spec.SecretKeySpec;

/**
 * The home tab against the stand-in server, signed in as 10001.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private Application app;
    /**
     * Every activity a test opens goes here. tearDown destroys them, and fragmentOf searches them
     * for the fragment behind a binding.
     */
    private final List<ActivityController<FragmentActivity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class, before any test.
        StubServer.start();
        HostKeyStore.install();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        // ARouter is initialised per test on the current application and destroyed again in
        // tearDown.
        ARouter.init(app);
        // Signs in afresh for each test, so the session held by UserInfoSeriable belongs to 10001.
        signIn("10001", "pass10001", "测试用户");
        // Zeroes the static lastClickTime in FunctionUtils through reflection. Whatever value an
        // earlier test left there then does not carry over to this test's clicks.
        Field lastClick = FunctionUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    @After
    public void tearDown() {
        for (ActivityController<FragmentActivity> controller : opened) {
            // Walks each opened activity through pause, stop and destroy in lifecycle order.
            controller.pause().stop().destroy();
        }
        ARouter.getInstance().destroy();
    }

    @Test
    public void showsTheUsersNameAndTheServersNumbers() throws Exception {
        FragmentMenuHomeBinding home = open();
        // The counters arrive from the server after the view exists, so the test waits on one of
        // them. await treats null as "not yet", which is why false is mapped to null.
        await(() -> "5".equals(home.tvService.getText().toString()) ? true : null);
        // The name view shows only the last character of the user name given to signIn in setUp.
        assertEquals("户", home.muser.getText().toString());
        assertEquals("2", home.tvAlarm.getText().toString());
        assertEquals("3", home.tvApply.getText().toString());
        // tvSth is awaited on its own rather than asserted at once with the other counters.
        await(() -> "2".equals(home.tvSth.getText().toString()) ? true : null);
    }

    @Test
    public void chartTabAsksForThatPeriodAndShowsItsPoints() throws Exception {
        FragmentMenuHomeBinding home = open();
        // On open the day tab is selected, so chart(home, null) reads the first chart drawn: seven
        // daily points from 12-25 to 12-31.
        String days = chart(home, null);
        assertTrue(days, days.contains("\"categories\":[\"12-25\",\"12-26\",\"12-27\",\"12-28\",\"12-29\",\"12-30\",\"12-31\"]"));
        assertTrue(days, days.contains("\"data\":[99.978,99.982,99.996,99.989,99.993,99.975,99.998]"));

        // Tab indexes 1 and 2 pick months and years. Each pick has to produce a new script before
        // chart returns.
        String months = chart(home, 1);
        assertTrue(months, months.contains("\"categories\":[\"2024-01\",\"2024-02\""));
        assertTrue(months, months.contains(",99.988]"));
        String years = chart(home, 2);
        assertTrue(years, years.contains("\"categories\":[\"2020\",\"2021\",\"2022\",\"2023\",\"2024\"]"));

        // A home made again starts on the day tab, and picking the year tab there asks again.
        FragmentMenuHomeBinding again = open();
        // Reads the new home's first chart before clicking, so chart(again, 2) has an earlier
        // script to differ from.
        chart(again, null);
        assertTrue(chart(again, 2).contains("\"categories\":[\"2020\""));
    }

    /** A phone set to a decimal-comma language draws the chart as well. */
    @Test
    public void chartIsDrawnUnderADecimalCommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // Switches the JVM default locale, under which a decimal comma would turn 99.978 into
        // 99,978. The expected data still uses points, and finally restores the old locale for
        // later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            String days = chart(open(), null);
            assertTrue(days, days.contains("\"data\":[99.978,99.982,99.996,99.989,99.993,99.975,99.998]"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void toolOpensItsPageWithTheTgcItGot() throws Exception {
        FragmentMenuHomeBinding home = open();
        // Waits until the tool grid holds four laid-out items.
        RecyclerView tools = await(() -> {
            RecyclerView grid = findFirst(home.getRoot(), RecyclerView.class);
            return grid.getChildCount() == 4 ? grid : null;
        });
        // The third child of each grid item is read as its title. Item 1 is the tool clicked
        // below.
        TextView attendance = (TextView) ((ViewGroup) tools.getChildAt(1)).getChildAt(2);
        assertEquals("考勤打卡", attendance.getText().toString());
        tools.getChildAt(1).performClick();

        // The click starts a page only after a TGC comes back from the server, so the Intent is
        // awaited rather than read once.
        Intent page = await(this::nextStarted);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("WEB_VIEW_BASE_URL");
        String prefix = ConstantURL.BASE_URL_SIT_l + "/h5/attendance?from=XCAPP&source=APP-XC-SERVER&themeColor=DF7A3D&YTO-TGC=";
        assertTrue(url, url.startsWith(prefix));
        // The TGC after the prefix must belong to user 10001 in the server's UserStore, which ties
        // the page to the signed-in session.
        assertEquals("10001", UserStore.userOfTgc(url.substring(prefix.length())));
        assertEquals("考勤打卡", page.getStringExtra("WEB_VIEW_SHOW_TITLE_CONTEXT"));
    }

    @Test
    public void toolWhoseAddressHasAnEscapeOpensIt() throws Exception {
        TgcInfo tool = new TgcInfo();
        tool.setUrl(ConstantURL.BASE_URL_SIT_l + "/h5/a%20b");
        // Calls queryYtOauth directly with an address containing %20. The started URL must keep
        // that escape as it is, with the query appended after it.
        open().getViewModel().queryYtOauth(tool);

        String url = await(this::nextStarted).getStringExtra("WEB_VIEW_BASE_URL");
        assertTrue(url, url.startsWith(ConstantURL.BASE_URL_SIT_l + "/h5/a%20b?from=XCAPP&source=APP-XC-SERVER&themeColor=DF7A3D&YTO-TGC="));
    }

    @Test
    public void noticeOpensItsPage() throws Exception {
        FragmentMenuHomeBinding home = open();
        ViewFlipper flipper = await(() -> {
            // The flipper is searched for inside tvFlit, and the test waits until notices have
            // been added to it.
            ViewFlipper notices = findFirst(home.tvFlit, ViewFlipper.class);
            return notices.getChildCount() > 0 ? notices : null;
        });
        assertEquals(3, flipper.getChildCount());
        // Child 0 is the newest notice. Clicking it opens a detail page addressed by the notice id
        // N4.
        TextView newest = (TextView) flipper.getChildAt(0);
        assertEquals("办公网络切换", newest.getText().toString());
        newest.performClick();

        Intent page = await(this::nextStarted);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ConstantURL.BASE_URL_SIT_l + "/pages/notice/detail?id=N4", page.getStringExtra("WEB_VIEW_BASE_URL"));
        assertEquals("通知公告", page.getStringExtra("WEB_VIEW_SHOW_TITLE_CONTEXT"));
    }

    @Test
    public void newsPagesListTheServersNews() throws Exception {
        FragmentMenuHomeBinding home = open();
        // The pager's adapter reaches two pages once the news categories arrive.
        await(() -> home.bottomViewpager.getAdapter().getCount() == 2 ? true : null);
        assertEquals("企业新闻", home.bottomViewpager.getAdapter().getPageTitle(0).toString());
        assertEquals("行业动态", home.bottomViewpager.getAdapter().getPageTitle(1).toString());
        assertEquals(List.of("年终总结大会召开", "新数据中心启用", "十一月运营简报"), newsTitles(home));

        // Pulling to refresh loads the news again: the pager shows the new pages, the old ones are gone.
        List<Fragment> before = newsPages(home);
        // Keeps the old page fragments for identity checks. The await needs exactly two pages,
        // none of them the old first page, and the old second page is ruled out right after.
        home.getViewModel().reTryLoad.execute();
        await(() -> newsPages(home).size() == 2 && !newsPages(home).contains(before.get(0)) ? true : null);
        assertFalse(newsPages(home).contains(before.get(1)));
        assertEquals(List.of("年终总结大会召开", "新数据中心启用", "十一月运营简报"), newsTitles(home));
    }

    /** A news page that the system recreates (after a rotation, say) still lists its news. */
    @Test
    public void recreatedNewsPageStillListsItsNews() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Recorded in opened so tearDown destroys it.
        opened.add(controller);
        HomeNewsInfo news = new HomeNewsInfo();
        news.setAnnounceName("年终总结大会召开");
        // getInstance receives a one-item list. After recreate the fragment manager rebuilds the
        // page itself instead of reusing this instance.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomePageNewsFragment.getInstance(new ArrayList<>(List.of(news)))).commitNow();
        controller.recreate();
        // After recreate, controller.get() is the new activity. Its first fragment is the restored
        // news page, whose list must still hold one item.
        Fragment page = controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, findFirst(page.getView(), RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void otpPanelShowsTheStoredTokensCode() throws Exception {
        byte[] secret = "12345678901234567890".getBytes(StandardCharsets.US_ASCII);
        String id = "XC:10001";
        SPUtils store = FreeOtpSpUtil.getInstance().getSpUtil();
        // The token's JSON goes under its id, and ORDER lists the ids to show. The secret is set
        // in AndroidKeyStore under the same id as the entry's alias.
        store.put(id, "{\"issuer\":\"XC\",\"label\":\"10001\",\"type\":\"TOTP\",\"algo\":\"SHA1\",\"digits\":6,\"period\":30}");
        store.put(FreeOtpSpUtil.ORDER, "[\"" + id + "\"]");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.setEntry(id, new KeyStore.SecretKeyEntry(new SecretKeySpec(secret, "HmacSHA1")), null);
        try {
            FragmentMenuHomeBinding home = open();
            // Joins the six digit views once the token panel is visible and the last digit has
            // text.
            String shown = await(() -> home.referToken.getVisibility() == View.VISIBLE && home.tvNum6.length() > 0
                    ? "" + home.tvNum1.getText() + home.tvNum2.getText() + home.tvNum3.getText()
                    + home.tvNum4.getText() + home.tvNum5.getText() + home.tvNum6.getText() : null);
            // With a token to show, the btnToken view is expected to be gone.
            assertEquals(View.GONE, home.btnToken.getVisibility());
            Token token = Token.deserialize(store.getString(id, null));
            long now = System.currentTimeMillis();
            SecretKeySpec key = new SecretKeySpec(secret, "HmacSHA1");
            // The code on screen may have been computed in the previous 30 s step. Either the
            // current code or the one from 30000 ms earlier is accepted.
            assertTrue(shown, shown.equals(token.getCode(key, now).getCode())
                    || shown.equals(token.getCode(key, now - 30_000).getCode()));
        } finally {
            // Empties ORDER and removes the key so later tests find no token to show.
            store.put(FreeOtpSpUtil.ORDER, "[]");
            keyStore.deleteEntry(id);
        }
    }

    /** A stored token whose key is gone shows no code, and the home page goes on. */
    @Test
    public void otpPanelWithoutTheTokensKeyShowsNoCode() throws Exception {
        String id = "XC:10001";
        SPUtils store = FreeOtpSpUtil.getInstance().getSpUtil();
        store.put(id, "{\"issuer\":\"XC\",\"label\":\"10001\",\"type\":\"TOTP\",\"algo\":\"SHA1\",\"digits\":6,\"period\":30}");
        store.put(FreeOtpSpUtil.ORDER, "[\"" + id + "\"]");
        try {
            FragmentMenuHomeBinding home = open();
            // Advances 3 s of looper time. With no key for the id, the last digit must still be
            // empty afterwards.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(0, home.tvNum6.length());
        } finally {
            // Only ORDER is emptied. The token's JSON under id stays in the store.
            store.put(FreeOtpSpUtil.ORDER, "[]");
        }
    }

    /** Puts a home tab in an activity and gives its binding. */
    private FragmentMenuHomeBinding open() {
        // Each call makes a new activity and records it in opened. commitNow makes the fragment's
        // view exist before the binding is read from it.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(controller);
        HomePageFragment fragment = new HomePageFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /** Picks a chart tab (null: none) and gives the chart the page is handed next. */
    private String chart(FragmentMenuHomeBinding home, Integer tab) throws Exception {
        AAChartView chart = home.mChartView;
        // With no tab, waits for the chart WebView's first load and calls onPageFinished by hand.
        // Robolectric's WebView does not run the page itself. It then returns the first script
        // evaluated after that.
        if (tab == null) {
            await(() -> shadowOf(chart).getLastLoadedUrl());
            shadowOf(chart).getWebViewClient().onPageFinished(chart, shadowOf(chart).getLastLoadedUrl());
            return await(() -> shadowOf(chart).getLastEvaluatedJavascript());
        }
        // Notes the current script, clicks the tab, then waits for a different one. A tab yielding
        // an identical script would run out the 30 s wait.
        String shown = shadowOf(chart).getLastEvaluatedJavascript();
        ((ViewGroup) home.charBtnTab.getChildAt(0)).getChildAt(tab).performClick();
        return await(() -> shown.equals(shadowOf(chart).getLastEvaluatedJavascript()) ? null : shadowOf(chart).getLastEvaluatedJavascript());
    }

    private List<Fragment> newsPages(FragmentMenuHomeBinding home) {
        List<Fragment> pages = new ArrayList<>();
        // Reads the home fragment's child fragments and keeps only the news pages.
        for (Fragment fragment : fragmentOf(home).getChildFragmentManager().getFragments()) {
            if (fragment instanceof HomePageNewsFragment) {
                pages.add(fragment);
            }
        }
        return pages;
    }

    private List<String> newsTitles(FragmentMenuHomeBinding home) throws Exception {
        RecyclerView list = await(() -> {
            // instantiateItem returns the fragment for page 0 whether it exists or is newly made.
            // Its view may not exist yet, so a null view means keep waiting.
            View page = ((Fragment) home.bottomViewpager.getAdapter()
                    .instantiateItem(home.bottomViewpager, 0)).getView();
            RecyclerView rows = page == null ? null : findFirst(page, RecyclerView.class);
            return rows != null && rows.getChildCount() > 0 ? rows : null;
        });
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Titles come only from rows laid out as children, not from the adapter's whole data.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private HomePageFragment fragmentOf(FragmentMenuHomeBinding home) {
        for (ActivityController<FragmentActivity> controller : opened) {
            for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
                // Matches by identity of the root view, since the binding is all the caller holds.
                if (fragment.getView() == home.getRoot()) {
                    return (HomePageFragment) fragment;
                }
            }
        }
        // Reached only when no opened activity hosts a fragment with this root view.
        throw new AssertionError("no such home");
    }

    /**
     * Depth-first search in pre-order. The root itself can match, and null comes back when nothing
     * does.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in on the stand-in sign-in server and keeps the session as the login screen does. */
    private static void signIn(String userCode, String password, String userName) throws Exception {
        // Posts a form to /oauth/token on the loopback address and reads the tokens from the data
        // object of the JSON reply.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORT + "/oauth/token").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            // The values are concatenated without URL encoding, so they must not contain
            // characters such as & or =.
            out.write(("grant_type=user_code&usercode=" + userCode + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject data;
        try (InputStream in = connection.getInputStream()) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
        // Stores the tokens and a LoginInfo built from JSON that holds only userCode and userName.
        UserInfoSeriable.getInstance().setmUserInfo(new UserInfoEntity(data.get("access_token").getAsString(),
                data.get("token_type").getAsString(), data.get("refresh_token").getAsString(),
                data.get("expires_in").getAsLong(), data.get("scope").getAsString()));
        UserInfoSeriable.getInstance().setmLoginInfo(new Gson().fromJson(
                "{\"userCode\":\"" + userCode + "\",\"userName\":\"" + userName + "\"}", LoginInfo.class));
    }

    private Intent nextStarted() {
        // Each call takes one started Intent off the application's queue, so intents come out in
        // the order they were started.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper (frames included) until the supplier gives something. */
    private static <T> T await(Supplier<T> supplier) throws Exception {
        // The deadline is 30 s of real time. Each pass advances the looper 20 ms of clock time and
        // sleeps 5 ms, giving background threads time to deliver.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = supplier.get();
            if (value != null) {
                return value;
            }
        }
        // Reached when the supplier kept returning null until the deadline.
        throw new AssertionError("nothing came");
    }
}
