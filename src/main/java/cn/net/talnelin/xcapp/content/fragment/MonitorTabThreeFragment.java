/*
 * Shows the third monitor tab through BaseFragment: it names its layout and the viewModel binding
 * variable. After the base initData it sets the refresh layout's loading background from
 * color_F5F5F5; unlike the first tab it binds no presser.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTabthreeBinding;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabThreeModel;

public class MonitorTabThreeFragment extends BaseFragment<FragmentMonotorTabthreeBinding, MonitorTabThreeModel> {

    public static MonitorTabThreeFragment getInstance() {
        return new MonitorTabThreeFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_monotor_tabthree;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.smartRefreshLayout.setLoadingBg(getResources().getColor(R.color.color_F5F5F5));
    }

    @Override
    public void doBackPress() {
    }

    /**
     * Returning false keeps the watermark background off for this tab, and since doBackPress is
     * empty, back presses get no extra handling here.
     */
    @Override
    protected boolean isWatermarkBGEnabled() {
        return false;
    }
}
