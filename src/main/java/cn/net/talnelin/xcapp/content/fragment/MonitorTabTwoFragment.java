/*
 * Shows the second monitor tab through BaseFragment in the same shape as the third tab. It gives
 * the base class its layout and the viewModel binding id, and its initData, after the base setup,
 * sets the refresh layout's loading background from color_F5F5F5.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTabtwoBinding;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabTwoModel;

public class MonitorTabTwoFragment extends BaseFragment<FragmentMonotorTabtwoBinding, MonitorTabTwoModel> {

    public static MonitorTabTwoFragment getInstance() {
        return new MonitorTabTwoFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_monotor_tabtwo;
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
     * Returning false switches the watermark background off; doBackPress above is empty, so this
     * tab adds nothing to back handling.
     */
    @Override
    protected boolean isWatermarkBGEnabled() {
        return false;
    }



}
