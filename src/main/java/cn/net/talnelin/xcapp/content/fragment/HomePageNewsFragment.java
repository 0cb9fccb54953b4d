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

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the news pager, showing a single tab's list.
 */
public class HomePageNewsFragment extends BaseFragment<FragmentHomeNewsBinding, HomeNewsModel> {

    private static final String KEY_NEWS = "news";
    private List<HomeNewsInfo> mNews;

    public static HomePageNewsFragment getInstance(List<HomeNewsInfo> homeNewsInfoList) {
        HomePageNewsFragment fragment = new HomePageNewsFragment();
        // The arguments keep a copy of the list for a fragment the system recreates through the
        // no-argument constructor, whose field is null.
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_NEWS, new ArrayList<>(homeNewsInfoList));
        fragment.setArguments(arguments);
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
        // Hands the list given to getInstance to the adapter; a recreated fragment takes it from
        // its arguments.
        if (mNews == null) {
            mNews = (List<HomeNewsInfo>) getArguments().getSerializable(KEY_NEWS);
        }
        viewModel.newsAdapter.setNewInstance(mNews);
    }

    @Override
    protected boolean isWatermarkBGEnabled() {
        return false;
    }
}
