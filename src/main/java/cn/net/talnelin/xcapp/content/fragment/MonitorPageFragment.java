/*
 * Hosts the monitoring screen: a top tab bar with four icon tabs kept in step with a ViewPager of
 * four pages, alarm counts shown as badges on the tabs, and optional web links driven by
 * ABConfigManager entries. initData builds the tabs and pages, wires both directions of tab and
 * page syncing, decides whether to show the search button, and requests the counts. The fragment
 * is registered with EventBus so that a ReferMonTopNumEvent reloads the counts, and onDestroy
 * unregisters it. Both web jumps first fetch a token through queryOauthTgc, append it to a
 * configured URL, and open the web activity through ARouter.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.xcapp.base.entity.ReferMonTopNumEvent;
import cn.net.talnelin.xcapp.base.entity.TgcInfo;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.utils.FunctionUtils;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.MonitorViewPagerAdapter;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuMonitorBindingImpl;
import cn.net.talnelin.xcapp.content.entity.MonTabEntity;
import cn.net.talnelin.xcapp.content.entity.MonitorTopNum;
import cn.net.talnelin.xcapp.content.http.ContentApiService;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorPageModel;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MonitorPageFragment extends BaseFragment<FragmentMenuMonitorBindingImpl, MonitorPageModel> {

    /**
     * Created on the first request by whichever of the three request methods runs first, then
     * reused by the others.
     */
    public ContentApiService contentApiService;



    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_menu_monitor;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }



    /**
     * mTitles and mIconSelectIds are read with the same index in initData, so both need at least
     * as many entries as there are titles. Their order must match the page order and the badge
     * indexes used in queryTopFourNub.
     */
    private String[] mTitles={"系统","中间件","数据库","应用"};
    private String[] mTitles_old={"系统监控","应用监控"};
    private int[] mIconSelectIds={R.mipmap.icon_mon_tab1,R.mipmap.icon_mon_tab2,R.mipmap.icon_mon_tab3,R.mipmap.icon_mon_tab4};

    private ArrayList<CustomTabEntity> mTabEntities =new ArrayList<>();
    private ArrayList<Fragment> mFragments;
    private MonitorTabOneNewFragment oneNewFragment;
    private MonitorTabTwoFragment twoFragment;
    private MonitorTabThreeFragment threeFragment;
    private MonitorTabFourFragment fourFragment;
    private MonitorTabOneFragment oneFragment;
    private MonitorViewPagerAdapter monitorViewPagerAdapter;
    /**
     * Remembers the search config result so onPageSelected can bring the button back after leaving
     * page 3 without reading the config again.
     */
    boolean canShowSearch = false;
    @Override
    public void initData() {
        super.initData();
        // Paired with the unregister call in onDestroy, so count-refresh events are received only
        // while the fragment is alive.
        EventBus.getDefault().register(this);
        for(int i=0;i<mTitles.length;i++){
            mTabEntities.add(new MonTabEntity(mTitles[i], mIconSelectIds[i],0));
        }
        mFragments=new ArrayList<>();


        // Pages 0 to 2 are added here. Their order must match the first three titles, because tab
        // selection and page selection map positions one to one.
        oneNewFragment = MonitorTabOneNewFragment.getInstance();
        twoFragment = MonitorTabTwoFragment.getInstance();
        threeFragment = MonitorTabThreeFragment.getInstance();
        mFragments.add(oneNewFragment);
        mFragments.add(twoFragment);
        mFragments.add(threeFragment);

        /**
         * 头部设置查询按钮
         */

        boolean searchEnabled = ABConfigManager.getInstance().getEnableWithName("monitor_search");
        // The search button appears only when the monitor_search switch is on, its config is
        // present, and the config's JSON has a non-empty "url". Every other case hides the button
        // and clears canShowSearch.
        Object searchConfig = ABConfigManager.getInstance().getConfigWithName("monitor_search");
        if (searchEnabled&&searchConfig!=null){
            JSONObject jsonObject = JSONObject.parseObject(searchConfig.toString());
            String url = jsonObject.getString("url");
            if (!StringUtils.isEmpty(url)){
                canShowSearch = true;
                jumpurl = url;
                binding.btnSearch.setVisibility(View.VISIBLE);
                binding.btnSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tab index is captured at click time and later sent as the poi
                        // parameter in querySerach.
                        currentTab = binding.topTablayout.getCurrentTab();
                        querySerach();
                    }
                });
            }else {
                canShowSearch = false;
                binding.btnSearch.setVisibility(View.GONE);
            }
        }else {
            canShowSearch = false;
            binding.btnSearch.setVisibility(View.GONE);
        }



        // Added after the search setup, but still the fourth page (index 3). This matches the "应用"
        // tab, the hidden-search rule in onPageSelected, and badge 3.
        fourFragment = MonitorTabFourFragment.getInstance();
        mFragments.add(fourFragment);
        monitorViewPagerAdapter = new MonitorViewPagerAdapter(getChildFragmentManager(), mFragments);
        binding.bottomViewpager.setAdapter(monitorViewPagerAdapter);


        binding.topTablayout.setTabData(mTabEntities);
        // Selecting a tab moves the pager to it. Tapping the tab that is already selected opens
        // that tab's configured web link instead.
        binding.topTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.bottomViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Each position maps to its own config key. For example, reselecting position 2
                // looks up "monitor_top3". Any other position does nothing.
                switch (position){
                    case 0:
                        doMenuTopClick("monitor_top1");
                        break;
                    case 1:
                        doMenuTopClick("monitor_top2");
                        break;
                    case 2:
                        doMenuTopClick("monitor_top3");
                        break;
                    case 3:
                        doMenuTopClick("monitor_top4");
                        break;
                }
            }
        });

        // Mirrors pager swipes back to the tab bar. Together with the tab listener, this keeps the
        // two views on the same index in either direction.
        binding.bottomViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageSelected(int i) {
                binding.topTablayout.setCurrentTab(i);
                // Page 3 always hides search. Other pages show it again only if canShowSearch is
                // set, so a disabled or URL-less config never makes it visible.
                if (i == 3) {
                    binding.btnSearch.setVisibility(View.GONE);
                } else  {
                    if (canShowSearch) {
                        binding.btnSearch.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        // Loads the badge counts once when the screen is built. Later reloads come from onEvent.
        queryTopFourNub();
    }




    /**
     * Skips taps flagged as fast double clicks. It opens a link only when the key's switch is
     * enabled, its config exists, and the JSON "url" is non-empty; "title" may be missing.
     */
    private void doMenuTopClick(String key) {
        if (FunctionUtils.isFastDoubleClick()){
            return;
        }

        boolean enabled = ABConfigManager.getInstance().getEnableWithName(key);
        if (enabled){
            Object config = ABConfigManager.getInstance().getConfigWithName(key);
            if (config!=null){
                JSONObject jsonObject = JSONObject.parseObject(config.toString());
                String url = jsonObject.getString("url");
                String title = jsonObject.getString("title");
                if (!TextUtils.isEmpty(url)){
                    TgcInfo tgcInfo = new TgcInfo();
                    tgcInfo.setTitle(title);
                    tgcInfo.setUrl(url);
                    queryMonDetail(tgcInfo);
                }
            }
        }


    }

    /**
     * Any code that posts a ReferMonTopNumEvent on the default EventBus makes the tab badges
     * reload.
     */
    @Subscribe
    public void onEvent(ReferMonTopNumEvent referMonTopNumEvent) {
        queryTopFourNub();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Written by the search button's click handler just before querySerach runs, and read inside
     * its success callback.
     */
    private int currentTab;
    /**
     * Fetches a token, then opens jumpurl in the web view, titled with the content_search string.
     * With currentTab 2, the link becomes "<jumpurl>?source=APP-XC-SERVER&poi=2&YTO-TGC=<token>".
     * A response without data, or a failed request, leaves the screen unchanged.
     */
    public void querySerach() {

        if (contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(viewModel))
                .doOnSubscribe(o -> {
                    MyLog.d(o.toString() + "");

                })
                .doFinally(() -> {

                })
                .subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {

                    @Override
                    public void onResultOk(BaseResponse<YtHeadNews> mBaseResponse) {
                        YtHeadNews data = mBaseResponse.data;
                        if (data == null) {
                            return;
                        }
                        String link = jumpurl + "?source=APP-XC-SERVER&poi="+currentTab+"&YTO-TGC=" + data.getYtoTgc();
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_VIEW_BASE_URL", link);
                        bundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", getContext().getString(R.string.content_search));
                        bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        bundle.putBoolean("WEB_VIEW_SHOW_CLOSEKEY", false);
                        bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        ARouter.getInstance().build("/web/WebActivity")
                                .with(bundle)
                                .navigation();
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable mResponseThrowable) {

                    }
                });
    }




    /**
     * Works like querySerach but uses the URL and title from tgcInfo and adds no poi parameter.
     * The title extra is put only when the title is non-empty, so otherwise the web activity gets
     * no title text from this bundle.
     */
    public void queryMonDetail(TgcInfo tgcInfo) {

        if (contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(viewModel))
                .doOnSubscribe(o -> {
                    MyLog.d(o.toString() + "");

                })
                .doFinally(() -> {

                })
                .subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {

                    @Override
                    public void onResultOk(BaseResponse<YtHeadNews> mBaseResponse) {
                        YtHeadNews data = mBaseResponse.data;
                        if (data == null) {
                            return;
                        }
                        String link = tgcInfo.getUrl() + "?source=APP-XC-SERVER&YTO-TGC=" + data.getYtoTgc();
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_VIEW_BASE_URL", link);
                        if (!TextUtils.isEmpty(tgcInfo.getTitle())){
                            bundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", tgcInfo.getTitle());
                        }
                        bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        bundle.putBoolean("WEB_VIEW_SHOW_CLOSEKEY", false);
                        bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        ARouter.getInstance().build("/web/WebActivity")
                                .with(bundle)
                                .navigation();
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable mResponseThrowable) {

                    }
                });
    }






    /**
     * Requests the alarm counts and shows them as tab badges. Badges 0 to 2 use the system,
     * middleware and database totals, and badge 3 uses the overall alarm count. A null payload or
     * a failed request leaves the previous badges as they were.
     */
    public void queryTopFourNub() {

        if (contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.queryMonitorTopNum(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(viewModel))
                .doOnSubscribe(o -> {
                    MyLog.d(o.toString() + "");

                })
                .doFinally(() -> {

                })
                .subscribe(new ApiDisposableObserver<BaseResponse<MonitorTopNum>>() {

                    @Override
                    public void onResultOk(BaseResponse<MonitorTopNum> mBaseResponse) {
                        MonitorTopNum data = mBaseResponse.data;
                        if (data!=null){
                            binding.topTablayout.showMsg(0 , data.getSystemAlarmTotal());
                            binding.topTablayout.showMsg(1 , data.getMidwareAlarmTotal());
                            binding.topTablayout.showMsg(2 , data.getDbAlarmTotal());
                            binding.topTablayout.showMsg(3 , data.getTotalAlarmCount());
                        }

                    }

                    @Override
                    public void onResultFailed(ResponseThrowable mResponseThrowable) {

                    }
                });
    }

    @Override
    public void doBackPress() {

    }

    /**
     * Set only when the monitor_search config has a non-empty url. querySerach reads it, and that
     * path is reachable only from the search button, which is shown in that case.
     */
    private String jumpurl;




}
