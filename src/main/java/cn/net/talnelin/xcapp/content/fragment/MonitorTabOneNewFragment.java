/*
 * Shows the first monitor tab through BaseFragment: it names its layout and the viewModel binding
 * variable. Then in initData it passes the view model's presser to the layout and sets the refresh
 * layout's loading background from the color_F5F5F5 resource.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTaboneNewBinding;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel;

public class MonitorTabOneNewFragment extends BaseFragment<FragmentMonotorTaboneNewBinding, MonitorTabOneNewModel> {

    public static MonitorTabOneNewFragment getInstance() {
        return new MonitorTabOneNewFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_monotor_tabone_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after super.initData(), so the base setup is done before the layout receives the
        // presser it binds to.
        binding.setPresser(viewModel.getPresser());
        binding.smartRefreshLayout.setLoadingBg(getResources().getColor(R.color.color_F5F5F5));

    }

    @Override
    public void doBackPress() {
    }

    @Override
    protected boolean isWatermarkBGEnabled() {
        return false;
    }

}
