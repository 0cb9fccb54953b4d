/*
 * Home screen fragment showing a six-digit OTP, news tabs and a calendar button gated by a config
 * flag. initData registers on EventBus, wires the bindings and the pager adapter, and hands the
 * view model a news listener. It then starts a main-thread Handler loop that calls refreshOTP,
 * which sets the loop's next delay from the first stored token and calls dofreeotp. dofreeotp
 * reads the code on a pool thread and posts the digits back to the UI. News tabs arrive through
 * mBackListener, are filtered and renamed against an asset list, and become one
 * HomePageNewsFragment each.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.common.utils.ThreadPool;
import cn.net.talnelin.common.utils.file.FileUtils;
import cn.net.talnelin.xcapp.base.entity.NoticeHomeNews;
import cn.net.talnelin.xcapp.base.entity.NoticeTokenRefer;
import cn.net.talnelin.xcapp.base.global.ConstantWorkspace;
import cn.net.talnelin.xcapp.base.otpbase.Code;
import cn.net.talnelin.xcapp.base.otpbase.Token;
import cn.net.talnelin.xcapp.base.utils.UserInfoUtils;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.HomeViewPagerAdapter;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuHomeBinding;
import cn.net.talnelin.xcapp.content.entity.HomeBottomTab;
import cn.net.talnelin.xcapp.content.entity.HomeNewsInfo;
import cn.net.talnelin.xcapp.content.util.FreeOtpSpUtil;
import cn.net.talnelin.xcapp.content.util.TimeRefer;
import cn.net.talnelin.xcapp.content.viewmodel.HomePageModel;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomePageFragment extends BaseFragment<FragmentMenuHomeBinding, HomePageModel> {
    private static final Gson GSON = new Gson();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_menu_home;
    }

    /**
     * Day, month and year labels for the chart tab bar, passed to setTabData in initData.
     */
    private String[] mTitles = {"日", "月", "年"};
    HomeViewPagerAdapter homeViewPagerAdapter;
    /**
     * mFragments and titlelist are the same list objects the adapter holds. setBottomNews clears
     * and refills them in place, adding one title for each fragment so the two stay index-aligned.
     */
    private ArrayList<Fragment> mFragments;
    private List<CharSequence> titlelist;
    private int lastPoi = 0;

    private Handler handler;
    private Runnable refreshRunnable;
    /**
     * Starts at 5000 ms. refreshOTP overwrites it on every pass that finds a token, so later
     * delays follow that token's timing.
     */
    private long REFRESH_INTERVAL = 5000;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While the first-init flag is set, or whenever the fragment is hidden, this only clears
        // the flag. A later show refreshes data through the view model.
        if (!UserInfoUtils.getInstance().isFirstInit() && !hidden) {
            viewModel.referdataInfo();
        } else {
            UserInfoUtils.getInstance().setFirstInit(false);
        }
    }

    @Subscribe
    public void onEvent(NoticeTokenRefer noticeTokenRefer) {
        // A token-refresh event rereads the code at once instead of waiting for the Handler loop.
        dofreeotp();
    }

    @Subscribe
    public void onEvent(NoticeHomeNews noticeHomeNews) {
        if (noticeHomeNews != null) {
            // Queries news on a pool thread after a 2000 ms sleep. An interrupt is only printed,
            // and the query still runs.
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    viewModel.queryHomeNews();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending runnable so the loop does not tick while paused; onResume posts it
        // again.
        stopRefreshing();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (binding.mChartView != null) {
            // JavaScript is switched off while stopped; onResume uses this state to decide whether
            // the page needs a reload.
            binding.mChartView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is reloaded only when JavaScript was found off, so a view that was never
        // stopped is not reloaded.
        if (binding.mChartView != null && !binding.mChartView.getSettings().getJavaScriptEnabled()) {
            binding.mChartView.getSettings().setJavaScriptEnabled(true);
            binding.mChartView.reload();
        }
        startRefreshing();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void doBackPress() {

    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        binding.setPresser(viewModel.getPresser());
        binding.charBtnTab.setTabData(mTitles);
        binding.smartRefreshLayout.setLoadingBg(getResources().getColor(R.color.app_main_color));
        titlelist = new ArrayList<>();
        mFragments = new ArrayList<>();
        // The adapter is built over the still-empty lists that setBottomNews fills later.
        homeViewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), mFragments, titlelist);
        binding.bottomViewpager.setAdapter(homeViewPagerAdapter);
        binding.bottomTablayout.setViewPager(binding.bottomViewpager);
        viewModel.setmNewsBackListener(mBackListener);
        // Both token views open the same route; dofreeotp shows only one of them at a time,
        // btnToken when no token is stored and referToken otherwise.
        binding.referToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/extra/freeotp").navigation(getActivity());
            }
        });
        binding.btnToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/extra/freeotp").navigation(getActivity());
            }
        });
        topCalendar();
        handler = new Handler(Looper.getMainLooper());
        // The runnable reschedules itself after each refreshOTP, reading REFRESH_INTERVAL as that
        // call just left it, so each delay follows the current token.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                refreshOTP();
                handler.postDelayed(this, REFRESH_INTERVAL);
            }
        };
        startRefreshing();
    }


    public void startRefreshing() {
        // Both start and stop do nothing until initData has created the handler and the runnable.
        if (handler != null && refreshRunnable != null) {
            handler.post(refreshRunnable);
        }
    }

    public void stopRefreshing() {
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    // 刷新OTP并计算下一次刷新间隔
    private void refreshOTP() {
        // The TypeToken keeps the generic type so Gson builds a LinkedList<String>.
        Type type = new TypeToken<LinkedList<String>>() {
        }.getType();
        String orderedTokenIdsStr = FreeOtpSpUtil.getInstance().getSpUtil().getString("tokenOrder", "[]");
        LinkedList<String> orderedTokenIds = GSON.fromJson(orderedTokenIdsStr, type);
        Code token = null;
        if (orderedTokenIds.size() > 0) {
            try {
                token = FreeOtpSpUtil.getInstance().getCode(orderedTokenIds.get(0));
            } catch (UserNotAuthenticatedException e) {
                e.printStackTrace();
            } catch (KeyPermanentlyInvalidatedException e) {
                e.printStackTrace();
            }
            if (token == null) {
                return;
            }
            Token mToken = Token.deserialize(FreeOtpSpUtil.getInstance().getSpUtil().getString(orderedTokenIds.get(0), null));
            Token.Type type1 = mToken.getType();
            // HOTP uses timeLeft() directly; TOTP uses timeRemaining() times 1000 plus 2000. For
            // example, a TOTP timeRemaining() of 7 gives 9000, which is above 3000 and goes to
            // TimeRefer.calculateLongerRefreshInterval. A value of 0 gives 2000, so the interval
            // becomes 1000 ms.
            long nextRefreshInterval = 1000;
            if (type1 == Token.Type.HOTP) {
                // HOTP 类型的 Token 的刷新逻辑
                nextRefreshInterval = token.timeLeft();
            } else {
                // TOTP 类型的 Token 的刷新逻辑
                nextRefreshInterval = token.timeRemaining() * 1000 + 2000;
            }
            // 执行刷新逻辑
            dofreeotp();
            // 根据计算出的下一个刷新间隔时间设置
            if (nextRefreshInterval > 3000) {
                REFRESH_INTERVAL = TimeRefer.calculateLongerRefreshInterval(nextRefreshInterval);
            } else {
                REFRESH_INTERVAL = 1000;
            }
        }
    }


    private void startDingtalkApp(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String dingtalkLink = "dingtalk://dingtalkclient/page/link?url=";
        String encodedUrl = URLEncoder.encode(url);
        intent.setData(Uri.parse(dingtalkLink + encodedUrl));

        // 仅在已安装钉钉时打开
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    private void topCalendar() {
        // The "home_smart_office" flag is checked once, from initData; the button is visible when
        // the flag is enabled and gone otherwise.
        if (ABConfigManager.getInstance().getEnableWithName("home_smart_office")) {
            binding.btnCalendar.setVisibility(View.VISIBLE);
        } else {
            binding.btnCalendar.setVisibility(View.GONE);
        }

    }


    private void initFreeOtp() {
        // Runs dofreeotp on the thread pool at a fixed 2000 ms rate from delay 0, apart from the
        // Handler loop.
        ThreadPool.getInstance().executeFixedRate(() -> {
            dofreeotp();
        }, 0, 2 * 1000);
    }

    private void dofreeotp() {
        // Runs on a pool thread, so every view change is posted through AppUtils.runOnUiThread.
        ThreadPool.getInstance().execute(() -> {
            Type type = new TypeToken<LinkedList<String>>() {
            }.getType();
            String orderedTokenIdsStr = FreeOtpSpUtil.getInstance().getSpUtil().getString("tokenOrder", "[]");
            LinkedList<String> orderedTokenIds = GSON.fromJson(orderedTokenIdsStr, type);
            if (orderedTokenIds.size() > 0) {
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.btnToken.setVisibility(View.GONE);
                        binding.referToken.setVisibility(View.VISIBLE);
                    }
                });
                Code token = null;
                try {
                    token = FreeOtpSpUtil.getInstance().getCode(orderedTokenIds.get(0));
                } catch (UserNotAuthenticatedException e) {
                    e.printStackTrace();
                } catch (KeyPermanentlyInvalidatedException e) {
                    e.printStackTrace();
                }
                // Without a code the view swap has already been posted, but the digit views keep
                // their previous text.
                if (token == null) {
                    return;
                }
                // The code must have at least six characters, or charAt throws on the UI thread.
                // The digits are spread one per view: "482913" puts 4 in tvNum1 and 3 in tvNum6.
                String codenum = token.getCode();
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvNum6.setText(String.valueOf(codenum.charAt(5)));
                        binding.tvNum5.setText(String.valueOf(codenum.charAt(4)));
                        binding.tvNum4.setText(String.valueOf(codenum.charAt(3)));
                        binding.tvNum3.setText(String.valueOf(codenum.charAt(2)));
                        binding.tvNum2.setText(String.valueOf(codenum.charAt(1)));
                        binding.tvNum1.setText(String.valueOf(codenum.charAt(0)));
                    }
                });
            } else {
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.btnToken.setVisibility(View.VISIBLE);
                        binding.referToken.setVisibility(View.GONE);
                    }
                });
            }
        });

    }

    //设置首页新闻标签
    HomePageModel.NewsBackListener mBackListener = new HomePageModel.NewsBackListener() {
        @Override
        public void getNewsInfo(List<HomeBottomTab> tablist) {
            setBottomNews(tablist);
            homeViewPagerAdapter.setListTitle(titlelist);
            homeViewPagerAdapter.setFragments(mFragments);
            binding.bottomTablayout.notifyDataSetChanged();
        }
    };

    public void setBottomNews(List<HomeBottomTab> tablist) {
        List<HomeBottomTab> HomeBottomTabs;
        // The allowed-tab asset file depends on ConstantWorkspace.isPro(): newsfilterpro when
        // true, newsfiltersit otherwise.
        if (ConstantWorkspace.getInstance().isPro()) {
            HomeBottomTabs = JSONArray.parseArray(FileUtils.readAssetFile("homenews/newsfilterpro"), HomeBottomTab.class);
        } else {
            HomeBottomTabs = JSONArray.parseArray(FileUtils.readAssetFile("homenews/newsfiltersit"), HomeBottomTab.class);
        }
        titlelist.clear();
        mFragments.clear();
        // filter runs before sorted and copies the asset index onto each kept tab, so the sort
        // uses asset order. map then adds titles and fragments in that order, and the collected
        // list is discarded. For example, if server tabs A, B, C match only A (index 2) and C
        // (index 1), the titles become C, A.
        tablist.stream().filter(p -> forNewsFilter(HomeBottomTabs, p)).sorted(Comparator.comparing(HomeBottomTab::getIndex)).map(p -> setNewsTitle(p)).collect(Collectors.toList());
    }

    //首页新闻标签
    private List<HomeNewsInfo> setNewsTitle(HomeBottomTab homeBottomTab) {
        titlelist.add(homeBottomTab.getColumnName());
        List<HomeNewsInfo> tabs = homeBottomTab.getAnnounces();
        // More than three announces are cut to the first four: six become four, while four stay as
        // they are. Each kept item is then stamped with the tab's section and column codes.
        if (tabs.size() > 3) {
            homeBottomTab.setAnnounces(tabs.subList(0, 4));
        }
        for (HomeNewsInfo homeNewsInfo : homeBottomTab.getAnnounces()) {
            homeNewsInfo.setSectionCode(homeBottomTab.getSectionCode());
            homeNewsInfo.setColumnCode(homeBottomTab.getSectionColumnCode());
        }
        mFragments.add(HomePageNewsFragment.getInstance(homeBottomTab.getAnnounces()));
        return homeBottomTab.getAnnounces();
    }

    //转换服务器对象和本地对象
    private boolean forNewsFilter(List<HomeBottomTab> tabs, HomeBottomTab homeBottomTab) {
        boolean isEnable = false;
        for (HomeBottomTab tab : tabs) {
            if (homeBottomTab != null && homeBottomTab.equals(tab)) {
                isEnable = true;
                homeBottomTab.setColumnName(tab.getColumnName());
                homeBottomTab.setIndex(tab.getIndex());
                break;
            }
        }
        return isEnable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the loop here and unregistering undo what initData started.
        stopRefreshing();
        EventBus.getDefault().unregister(this);
        binding.tvFlit.releaseResources();
    }
}
