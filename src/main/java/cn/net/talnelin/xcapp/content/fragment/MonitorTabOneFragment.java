/*
 * A monitoring page that nests two child list pages in its own ViewPager, with a titled tab strip.
 * initData creates the children, binds the pager and strip, and registers mBackListener with the
 * view model. When the view model calls doRefer on that listener, both children reload from page
 * 1.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.MonitorViewPagerAdapter;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartModel;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTaboneBinding;
import cn.net.talnelin.xcapp.content.entity.MonitorPanelData;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MonitorTabOneFragment extends BaseFragment<FragmentMonotorTaboneBinding, MonitorTabOneModel> {

    /**
     * The titles are matched to the child pages by index. Index 0 is MonTabOneChildFragment and
     * index 1 is MonTabOneChildTFragment.
     */
    private String[] mTitles={"ZABBIX报警","中间件报警"};

    public static MonitorTabOneFragment getInstance(){
        return new MonitorTabOneFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_monotor_tabone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    private ArrayList<Fragment> mFragments;
    MonitorViewPagerAdapter monitorViewPagerAdapter;
    private List<CharSequence> titlelist;

    @Override
    public void initData() {
        super.initData();
        // Binds the view model's presser into the layout, the same way MonitorTabFourFragment
        // does.
        binding.setPresser(viewModel.getPresser());

        binding.smartRefreshLayout.setLoadingBg(getResources().getColor(R.color.color_F5F5F5));

        mFragments=new ArrayList<>();
        titlelist = new ArrayList<CharSequence>();
        titlelist.addAll(Arrays.asList(mTitles));


        // The child references are kept in fields so mBackListener can reach them. The order added
        // to mFragments must match titlelist.
        OneFragment  =MonTabOneChildFragment.getInstance();
        TwoFragment  =MonTabOneChildTFragment.getInstance();
        mFragments.add(OneFragment);
        mFragments.add(TwoFragment);
        monitorViewPagerAdapter=new MonitorViewPagerAdapter(getChildFragmentManager(),mFragments,titlelist);
        // The adapter is set before setViewPager, so the tab strip is attached to a pager that
        // already has its pages and titles.
        binding.bottomViewpager.setAdapter(monitorViewPagerAdapter);
        binding.bottomTablayout.setViewPager(binding.bottomViewpager);


        // Registered last, after OneFragment and TwoFragment exist, so a refresh forwarded from
        // the view model finds both children.
        viewModel.setmNewsBackListener(mBackListener);
    }

    /**
     * These stay null until initData runs. That is why doRefer checks each one before calling it.
     */
    MonTabOneChildFragment OneFragment;
    MonTabOneChildTFragment TwoFragment;

    public void destroyWebView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected boolean isWatermarkBGEnabled() {
        return false;
    }

    @Override
    public void doBackPress() {

    }

    /**
     * getNewsInfo ignores the panel data. doRefer forwards the refresh to each child that exists,
     * and each child again skips the call if its own view model is not ready.
     */
    MonitorTabOneModel.NewsBackListener mBackListener = new MonitorTabOneModel.NewsBackListener() {
        @Override
        public void getNewsInfo(MonitorPanelData data) {
        }

        @Override
        public void doRefer() {
            if (OneFragment!=null){
                OneFragment.dorefer();
            }
            if (TwoFragment!=null){
                TwoFragment.dorefer();
            }

        }
    };

    private AAChartModel aaChartModel;


}
