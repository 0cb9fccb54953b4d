/*
 * Exercises the workbench tab of the content module in Robolectric against the local stub server.
 * Before each test, the app's singletons are reset and a user is signed in through the login SDK
 * with an SMS code. The test then attaches the fragment to a bare activity and flattens the
 * adapter's sections into a list of "#title" headers and tool codes, which the tests compare with
 * expected orders. Clicks go through scrollTo, so the row is bound before it is tapped. Server
 * replies arrive asynchronously, so await keeps running the main looper until a supplier yields a
 * value.
 */
package cn.net.talnelin.xcapp.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.stubserver.LoginServer;
import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.stubserver.WopaltServer;
import cn.net.talnelin.unify.login.Configuration;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.ReqCedeEntity;
import cn.net.talnelin.unify.login.entity.ReqSmsCedeLoginEntity;
import cn.net.talnelin.unify.login.entity.result.BaseResult;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.content.adapter.WorkPlatAdapter;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuAgencyBinding;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuOrderBinding;
import cn.net.talnelin.xcapp.content.entity.HomeTooEntity;
import cn.net.talnelin.xcapp.content.entity.PlatformInfo;
import cn.net.talnelin.xcapp.content.entity.WorkPlantSection;
import cn.net.talnelin.xcapp.content.entity.WorkPlantSeriable;
import cn.net.talnelin.xcapp.content.entity.WorkPlatHeader;
import cn.net.talnelin.xcapp.content.fragment.AgencyPageFragment;
import cn.net.talnelin.xcapp.content.fragment.OrderPageFragment;
import cn.net.talnelin.xcapp.content.fragment.WopaltPageFragment;
import cn.net.talnelin.xcapp.web.activity.WebActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The workbench, agency and order tabs against the stand-in app server, signed in as 10001 (10002 where a commit
 * stores tools).
 */
@RunWith(RobolectricTestRunner.class)
public class WopaltPageFragmentTest {
    /**
     * Expected flattened order for 10001: headers then tool codes, with some codes under more than
     * one header, so indexOf finds the first one, e.g. indexOf("alarm_center") is 8 and
     * indexOf("monitor_daily") is 7.
     */
    private static final List<String> SERVER_SECTIONS = Arrays.asList("#常用应用", "free_otp", "attendance", "bus", "weekly",
            "#运维工具", "free_otp", "monitor_daily", "alarm_center", "change_order",
            "#办公应用", "attendance", "bus", "weekly", "meeting");

    private RecyclerView recycler;
    private WorkPlatAdapter adapter;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication());
        // Destroyed before init so each test gets an SDK configured afresh instead of one left by
        // an earlier test.
        LoginUnite.getInstance().destroyInstance();
        LoginUnite.getInstance().init(Configuration.newBuilder().setAppKey("test-app").setAuthorization("Basic dGVzdA==")
                .setAppVersion("1").setContext(RuntimeEnvironment.getApplication()).setAllCallbackPostMain(true)
                .setSignOutListener((code, message) -> { }).builder());
        // Replaces the process-wide workbench object so edits or recent tools from a previous test
        // are not seen by this one.
        WorkPlantSeriable.SetShareWorkPObject(new WorkPlantSeriable());
    }

    @Test
    public void listsTheServersSections() throws Exception {
        signIn("10001", "13800000001");
        openWorkbench();
        assertEquals(SERVER_SECTIONS, sections());
    }

    @Test
    public void addingAFifthToolAndCommittingStoresItOnTheServer() throws Exception {
        // Another user than the other tests', whose tools this leaves as they were.
        signIn("10002", "13800000002");
        openWorkbench();
        // Row 0 is the first header, whose view carries the edit button; edit mode is what shows
        // the commit button.
        clickChild(0, R.id.btn_edit);
        View commit = recycler.getRootView().findViewById(R.id.btn_commit);
        assertEquals(View.VISIBLE, commit.getVisibility());

        // In edit mode, tapping the add icon of alarm_center at row 8 puts it at the front of the
        // common section, which then holds five tools.
        clickChild(sections().indexOf("alarm_center"), R.id.iv_add_icon);
        assertEquals(Arrays.asList("#常用应用", "alarm_center", "free_otp", "attendance", "bus", "weekly"), sections().subList(0, 6));
        commit.performClick();

        // Polls until the server returns tools for 10002, since the commit request completes
        // asynchronously.
        JsonElement stored = await(() -> WopaltServer.toolsOf("10002"));
        assertEquals(5, stored.getAsJsonArray().size());
        assertEquals("alarm_center", stored.getAsJsonArray().get(0).getAsJsonObject().get("menuCode").getAsString());
        // A successful commit leaves edit mode, hiding the commit button, and the list keeps the
        // new order.
        assertEquals(View.GONE, commit.getVisibility());
        assertEquals("alarm_center", sections().get(1));
    }

    @Test
    public void removingBelowFourRefusesToCommitAndCancelRestores() throws Exception {
        signIn("10001", "13800000001");
        JsonElement before = WopaltServer.toolsOf("10001");
        openWorkbench();
        clickChild(0, R.id.btn_edit);
        // Row 1 is free_otp in the common section; in edit mode its icon removes it, leaving three
        // tools before the next header.
        clickChild(1, R.id.iv_add_icon);
        assertEquals(Arrays.asList("#常用应用", "attendance", "bus", "weekly", "#运维工具"), sections().subList(0, 5));

        View commit = recycler.getRootView().findViewById(R.id.btn_commit);
        commit.performClick();
        // Runs the looper so the toast posted by the refused commit is shown before it is read.
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.content_warn_tipssavefail), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, commit.getVisibility());
        // The server copy, fetched before the workbench opened, must be unchanged because nothing
        // was sent.
        assertEquals(before, WopaltServer.toolsOf("10001"));

        recycler.getRootView().findViewById(R.id.btn_cancel).performClick();
        // Cancel brings back the server's common section, so the first six entries match
        // SERVER_SECTIONS again.
        assertEquals(SERVER_SECTIONS.subList(0, 6), sections().subList(0, 6));
        assertEquals(View.GONE, commit.getVisibility());
    }

    @Test
    public void openingAToolOpensItsPageAndListsItAsRecent() throws Exception {
        signIn("10001", "13800000001");
        openWorkbench();
        int position = SERVER_SECTIONS.indexOf("alarm_center");
        // Scrolling first matters because findViewHolderForAdapterPosition only finds rows that
        // are laid out.
        scrollTo(position).itemView.performClick();
        // Awaited because the tap may reach the activity start only after work posted to the
        // looper.
        Intent web = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ConstantURL.BASE_URL_SIT_l + "/pages/alarm/index?source=APP-XC-SERVER", web.getStringExtra("WEB_VIEW_BASE_URL"));
        assertEquals("告警中心", web.getStringExtra("WEB_VIEW_SHOW_TITLE_CONTEXT"));
        idle();
        // After an opening, a "#最近使用" header and the tool sit at rows 5 and 6, right after the
        // common section, which pushes the later rows down by two.
        assertEquals(Arrays.asList("#最近使用", "alarm_center"), sections().subList(5, 7));

        // The monitor daily summary opens its page with the date the server encrypted (a second tap within
        // a second of the first is ignored).
        Thread.sleep(1000);
        // Two rows were inserted above, so monitor_daily moves from 7 to 9.
        scrollTo(SERVER_SECTIONS.indexOf("monitor_daily") + 2).itemView.performClick();
        String url = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getStringExtra("WEB_VIEW_BASE_URL");
        // Only the shape is checked: 22 characters of letters, digits, '_' or '-', then
        // isFromApp=true.
        assertTrue(url, url.matches(ConstantURL.BASE_MONITOR_SIT_l + "/apph5/xcpro/[A-Za-z0-9_-]{22}\\?isFromApp=true.*"));
    }

    @Test
    public void agencyAndOrderTabsOpen() {
        // Each tab is only checked for a created view whose data binding carries a view model.
        assertNotNull(((FragmentMenuAgencyBinding) DataBindingUtil.getBinding(open(new AgencyPageFragment()).getView())).getViewModel());
        assertNotNull(((FragmentMenuOrderBinding) DataBindingUtil.getBinding(open(new OrderPageFragment()).getView())).getViewModel());
    }

    /** Signs in with an SMS code and keeps the session as the login screen does. */
    private static void signIn(String userCode, String mobile) throws Exception {
        LoginUnite sdk = LoginUnite.getInstance();
        // Status 0 from the send step is the success this test requires before logging in.
        assertEquals(0, ((BaseResult) call(cb -> sdk.sendSmsCode(new ReqCedeEntity(userCode, mobile), cb))).getStatus());
        // LoginServer.smsCode supplies the code the server will accept for this user and number.
        SmsLoginResult result = call(cb -> sdk.loginSmsCode(new ReqSmsCedeLoginEntity(userCode, mobile, LoginServer.smsCode(userCode, mobile)), cb));
        UserInfoSeriable.getInstance().setmUserInfo(new UserInfoEntity(result.getAccess_token(), result.getToken_type(),
                result.getRefresh_token(), result.getExpires_in(), result.getScope()));
        // LoginInfo is built from JSON holding only the userCode, which is all these tests rely
        // on.
        UserInfoSeriable.getInstance().setmLoginInfo(new Gson().fromJson("{\"userCode\":\"" + userCode + "\"}", LoginInfo.class));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <R> R call(Consumer<Callback2> call) throws Exception {
        // A one-element array lets the anonymous callback hand its result out; success and failure
        // both write to it, so await ends on either.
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
        // await returns once either callback has filled the slot; the cast to the caller's type is
        // unchecked.
        return (R) await(() -> answer[0]);
    }

    private static Fragment open(Fragment fragment) {
        // A new host activity per call; commitNow makes the fragment's view exist when this
        // returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Opens the workbench and waits until it shows the server's tools and platform groups. */
    private void openWorkbench() throws Exception {
        recycler = open(new WopaltPageFragment()).getView().findViewById(R.id.mRecycle);
        adapter = (WorkPlatAdapter) recycler.getAdapter();
        // Waits until both parts loaded from the server are present, the platform groups and
        // free_otp at row 1. A false result is mapped to null, because await here only treats null
        // as not ready.
        await(() -> sections().contains("#办公应用") && sections().get(1).equals("free_otp") ? true : null);
    }

    /** Each section as "#title" for a header or the code of its tool. */
    private List<String> sections() {
        List<String> names = new ArrayList<>();
        for (WorkPlantSection section : adapter.getData()) {
            Object o = section.getObject();
            // A header is a WorkPlatHeader, a tool is a HomeTooEntity, and a PlatformInfo is
            // either a group header or a group item, as isHeader tells.
            names.add(o instanceof WorkPlatHeader ? "#" + ((WorkPlatHeader) o).getMtitle()
                    : o instanceof HomeTooEntity ? ((HomeTooEntity) o).getMenuCode()
                    : (section.isHeader() ? "#" + ((PlatformInfo) o).getName() : ((PlatformInfo) o).getCode()));
        }
        return names;
    }

    private RecyclerView.ViewHolder scrollTo(int position) {
        recycler.scrollToPosition(position);
        idle();
        // May return null if the row is still not bound after the looper has run.
        return recycler.findViewHolderForAdapterPosition(position);
    }

    private void clickChild(int position, int id) {
        scrollTo(position).itemView.findViewById(id).performClick();
        // Idling after the click runs the work the click posted before the test looks at the list.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the supplier gives something. */
    private static <T> T await(Supplier<T> supplier) throws Exception {
        // Up to 10 s, polling every 5 ms; only null counts as not yet, so a supplier returning
        // false ends the wait.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            idle();
            T value = supplier.get();
            if (value != null) {
                return value;
            }
        }
        throw new AssertionError("nothing came");
    }
}
