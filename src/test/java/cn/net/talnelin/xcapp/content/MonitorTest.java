/*
 * Drives the monitor tab, its system, middleware and application tabs and the leader alarm detail
 * screen in Robolectric against the StubServer's MonitorServer data. Sign-in goes through
 * LoginUnite's SMS flow, using the code LoginServer reports. setUp resets the server,
 * re-initialises ARouter and LoginUnite on the current application, and signs in as 10001; the
 * leader test signs in again as 10002. Helpers open a fragment in a fresh FragmentActivity,
 * collect views of a type, and wait for a supplier result or a Callback2 answer by idling the main
 * looper for up to 10 s.
 */
package cn.net.talnelin.xcapp.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.common.widget.TextViewIntToString;
import cn.net.talnelin.stubserver.LoginServer;
import cn.net.talnelin.stubserver.MonitorServer;
import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.unify.login.Configuration;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.ReqCedeEntity;
import cn.net.talnelin.unify.login.entity.ReqSmsCedeLoginEntity;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuMonitorBinding;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTabfourBinding;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTabtwoBinding;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTaboneNewBinding;
import cn.net.talnelin.xcapp.content.databinding.LeaderDetailBinding;
import cn.net.talnelin.xcapp.content.entity.MAlarm;
import cn.net.talnelin.xcapp.content.entity.MAlarmInfoDetail;
import cn.net.talnelin.xcapp.content.fragment.LeaderDetailActivity;
import cn.net.talnelin.xcapp.content.fragment.MonitorPageFragment;
import cn.net.talnelin.xcapp.content.fragment.MonitorTabFourFragment;
import cn.net.talnelin.xcapp.content.fragment.MonitorTabOneNewFragment;
import cn.net.talnelin.xcapp.content.fragment.MonitorTabTwoFragment;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The monitor tab, its system, middleware and application tabs and the alarm detail screen against the
 * stand-in app server (data/monitor*.json), signed in as 10001 or the leader 10002.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Resets MonitorServer before each test, since confirming an alarm changes server state
        // that later tests read.
        MonitorServer.reset();
        // ARouter starts activities on the app it was first started with; each test has a new one.
        ARouter.init(RuntimeEnvironment.getApplication());
        // Calls init first so destroy acts on an instance, then calls init again on this test's
        // application.
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        // destroyInstance followed by init gives each test a LoginUnite configured with its own
        // application and settings.
        LoginUnite.getInstance().destroyInstance();
        // Callbacks are set to post on main, so the answers in call() arrive while await idles the
        // main looper.
        LoginUnite.getInstance().init(Configuration.newBuilder().setAppKey("test-app").setAuthorization("Basic dGVzdA==")
                .setAppVersion("1").setContext(RuntimeEnvironment.getApplication()).setAllCallbackPostMain(true)
                .setSignOutListener((code, message) -> { }).builder());
        signIn("10001", "13800000001", false);
    }

    /** Signs in with an SMS code and stores the session as the login screen does. */
    private static void signIn(String userCode, String mobile, boolean leader) throws Exception {
        // Requests an SMS code first, ignoring its answer. The login then uses the code
        // LoginServer derives for this user and mobile.
        call(cb -> LoginUnite.getInstance().sendSmsCode(new ReqCedeEntity(userCode, mobile), cb));
        SmsLoginResult result = call(cb -> LoginUnite.getInstance().loginSmsCode(new ReqSmsCedeLoginEntity(userCode, mobile,
                LoginServer.smsCode(userCode, mobile)), cb));
        UserInfoSeriable.getInstance().setmUserInfo(new UserInfoEntity(result.getAccess_token(), result.getToken_type(),
                result.getRefresh_token(), result.getExpires_in(), result.getScope()));
        // The leader flag is written into the LoginInfo JSON, and the leader test passes true.
        UserInfoSeriable.getInstance().setmLoginInfo(new Gson().fromJson("{\"userCode\":\"" + userCode + "\",\"leader\":" + leader + "}", LoginInfo.class));
    }

    @Test
    public void badgesShowTheOpenAlarmsPerType() throws Exception {
        FragmentMenuMonitorBinding binding = DataBindingUtil.getBinding(open(new MonitorPageFragment()).getView());
        // Waits for badge 3 to get text, then reads all four badges in tab order 0 to 3.
        await(() -> binding.topTablayout.getMsgView(3).getText().length() > 0 ? true : null);
        List<String> badges = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            badges.add(binding.topTablayout.getMsgView(i).getText().toString());
        }
        assertEquals(Arrays.asList("11", "4", "4", "19"), badges);
    }

    @Test
    public void systemTabShowsTheCountsAndPagesTheAlarms() throws Exception {
        FragmentMonotorTaboneNewBinding binding = DataBindingUtil.getBinding(open(MonitorTabOneNewFragment.getInstance()).getView());
        MonitorTabOneNewModel model = binding.getViewModel();
        // The first page holds 10 alarms.
        await(() -> model.commAdapter.getData().size() == 10 ? true : null);
        List<String> counts = new ArrayList<>();
        // The TextViewIntToString views on the tab hold the per-severity counts, read in layout
        // order.
        for (View v : views(binding.getRoot(), TextViewIntToString.class)) {
            counts.add(((TextView) v).getText().toString());
        }
        // disaster, high, average, warning of the open system alarms
        assertEquals(Arrays.asList("2", "3", "2", "3"), counts);
        assertEquals(7, model.mChartData.getValue().size());
        assertEquals(1, model.commAdapter.getData().get(0).getId());

        // loadMore fetches the next page. With 13 alarms in all it adds three, and the 13th has id
        // 13 and is already acknowledged.
        model.loadMore.execute();
        await(() -> model.commAdapter.getData().size() == 13 ? true : null);
        assertEquals(13, model.commAdapter.getData().get(12).getId());
        assertTrue(model.commAdapter.getData().get(12).isIs_ack());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        MonitorTabOneNewModel model = ((FragmentMonotorTaboneNewBinding) DataBindingUtil.getBinding(
                open(MonitorTabOneNewFragment.getInstance()).getView())).getViewModel();
        await(() -> model.commAdapter.getData().size() == 10 ? true : null);
        // Stopping the server makes this load-more fail. The model's page must then still be 1, so
        // the next loadMore asks for the same page. finally restarts the server for the retry and
        // for later tests.
        StubServer.stop();
        try {
            model.loadMore.execute();
            await(() -> model.page == 1 ? true : null);
        } finally {
            StubServer.start();
        }
        model.loadMore.execute();
        // The retry after restart brings the list to 13.
        await(() -> model.commAdapter.getData().size() == 13 ? true : null);
    }

    @Test
    public void confirmingAnAlarmUpdatesTheServerAndTheList() throws Exception {
        FragmentMonotorTaboneNewBinding binding = DataBindingUtil.getBinding(open(MonitorTabOneNewFragment.getInstance()).getView());
        MonitorTabOneNewModel model = binding.getViewModel();
        await(() -> model.commAdapter.getData().size() == 10 ? true : null);
        MAlarmInfoDetail first = model.commAdapter.getData().get(0);
        // The first RecyclerView on the tab is the alarm list.
        RecyclerView list = (RecyclerView) views(binding.getRoot(), RecyclerView.class).get(0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertFalse(first.isIs_ack());

        // The confirm button opens a dialog, and that dialog's submit button sends the
        // acknowledgement.
        row.findViewById(R.id.btn_conform).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_submit).performClick();
        // Polls the same MAlarmInfoDetail object, so the model has to update it in place for this
        // to pass.
        await(() -> first.isIs_ack() ? true : null);
        assertTrue(MonitorServer.acknowledged(first.getId()));
        // Idles so the adapter rebinds the row. The view holder is then fetched again rather than
        // reusing the earlier itemView.
        idle();
        View shown = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("已确认", ((TextView) shown.findViewById(R.id.is_ack)).getText().toString());
        assertFalse(shown.findViewById(R.id.btn_conform).isEnabled());
    }

    @Test
    public void applicationTabReloadsForTheDayPickedInTheCalendar() throws Exception {
        FragmentMonotorTabfourBinding binding = DataBindingUtil.getBinding(open(MonitorTabFourFragment.getInstance()).getView());
        binding.btnTimeselect.performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((CalendarView) calendar.findViewById(R.id.calendarView)).scrollToCalendar(2025, 6, 6);
        calendar.findViewById(R.id.btn_submit).performClick();
        // Waits for the five application rows.
        await(() -> binding.expadd.getChildCount() == 5 ? true : null);

        assertEquals("2025-06-06", binding.btnTimeselect.getText().toString());
        assertEquals("14", binding.tvAlarm.getText().toString());
        assertEquals("26", binding.tvWarm.getText().toString());
        assertEquals("92.6", binding.tvZab.getText().toString());
        // These two values are read from view-model fields, not from views.
        assertEquals("64", binding.getViewModel().tv_exptimes.get());
        assertEquals("6", binding.getViewModel().tv_expnum.get());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < binding.expadd.getChildCount(); i++) {
            rows.add(((TextView) binding.expadd.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(Arrays.asList("waybill", "order-center", "track", "settle", "pay-gateway"), rows);
    }

    @Test
    public void leadersTapOnAnAlarmRowOpensItsDetail() throws Exception {
        // Signs in again as leader 10002, replacing the session setUp stored.
        signIn("10002", "13800000002", true);
        FragmentMonotorTabtwoBinding tab = DataBindingUtil.getBinding(open(MonitorTabTwoFragment.getInstance()).getView());
        List<MAlarm> rows = await(() -> tab.getViewModel().leaderAdapter.getData().isEmpty() ? null : tab.getViewModel().leaderAdapter.getData());
        // Finds the Redis row by category rather than by a fixed position.
        int redis = rows.indexOf(rows.stream().filter(row -> "Redis".equals(row.getCategory())).findFirst().get());
        ((RecyclerView) views(tab.getRoot(), RecyclerView.class).get(0)).findViewHolderForAdapterPosition(redis).itemView.performClick();
        // The tap starts LeaderDetailActivity through an Intent. That Intent is then used to build
        // the activity here.
        Intent intent = await(shadowOf(RuntimeEnvironment.getApplication())::getNextStartedActivity);

        LeaderDetailActivity activity = Robolectric.buildActivity(LeaderDetailActivity.class, intent).setup().get();
        // The binding is taken from the first child of the activity's content view.
        LeaderDetailBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        await(() -> binding.getViewModel().commAdapter.getData().size() > 0 ? true : null);
        assertEquals("Redis", binding.tvTitle.getText().toString());
        List<Integer> ids = new ArrayList<>();
        for (MAlarmInfoDetail alarm : binding.getViewModel().commAdapter.getData()) {
            ids.add(alarm.getId());
        }
        // Only alarms 14 and 15, in that order, are expected in the Redis detail.
        assertEquals(Arrays.asList(14, 15), ids);
        // middleware has no trend chart
        assertEquals(View.GONE, ((View) views(binding.getRoot(), LineChart.class).get(0).getParent()).getVisibility());
    }

    /**
     * commitNow attaches the fragment, so its view exists when this returns. Only the fragment is
     * handed back.
     */
    private static Fragment open(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Collects every view of the type in pre-order, the root included.
     */
    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <R> R call(Consumer<Callback2> call) throws Exception {
        // A one-slot array lets the callbacks store an answer for this method. Success and failure
        // both fill it, so an ErrorResult also reaches the caller, cast to R.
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
        // await idles until either callback has run.
        return (R) await(() -> answer[0]);
    }

    /** Runs the main looper until the supplier gives something. */
    private static <T> T await(Supplier<T> supplier) throws Exception {
        // The limit is 10 s of real time. Each pass runs all pending main-looper work, then sleeps
        // 5 ms.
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
