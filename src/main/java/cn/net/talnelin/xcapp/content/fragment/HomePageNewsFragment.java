package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.FragmentHomeNewsBinding;
import cn.net.talnelin.xcapp.content.entity.HomeNewsInfo;
import cn.net.talnelin.xcapp.content.viewmodel.HomeNewsModel;

import java.util.List;

/**
 * One page of the news pager, showing a single tab's list.
 */
public class HomePageNewsFragment extends BaseFragment<FragmentHomeNewsBinding, HomeNewsModel> {

    private List<HomeNewsInfo> mNews;

    public static HomePageNewsFragment getInstance(List<HomeNewsInfo> homeNewsInfoList) {
        HomePageNewsFragment fragment = new HomePageNewsFragment();
        // The list is kept in a plain field, not in arguments. A fragment the system recreates
        // through the no-argument constructor therefore has null here.
        fragment.mNews = homeNewsInfoList;
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home_news;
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
        // Hands the list given to getInstance straight to the adapter.
        viewModel.newsAdapter.setNewInstance(mNews);
    }

    @Override
    protected boolean isWatermarkBGEnabled() {
        return false;
    }
}
