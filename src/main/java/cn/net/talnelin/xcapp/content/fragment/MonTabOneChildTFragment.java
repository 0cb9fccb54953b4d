/*
 * A second child list page, built like MonTabOneChildFragment but bound to
 * MonitorTabOneChildTModel and its own layout. A parent calls dorefer to have the view model
 * reload its list from page 1.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonitorOnechildtBinding;
import cn.net.talnelin.xcapp.content.entity.MonitorMidData;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneChildTModel;

import java.util.List;

public class MonTabOneChildTFragment extends BaseFragment<FragmentMonitorOnechildtBinding, MonitorTabOneChildTModel> {

    private List<MonitorMidData> mid_list;

    public static MonTabOneChildTFragment getInstance(){
        return new MonTabOneChildTFragment();
    }

    /**
     * Does nothing if the view model is not created yet. Otherwise it asks the view model for page
     * 1, so a refresh always restarts the list from the first page.
     */
    public void dorefer() {
        if (viewModel!=null){
            viewModel.queryBottomList(1);
        }

    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_monitor_onechildt;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
    }

    public void setData(List<MonitorMidData> mid_list) {
    }
    @Override
    protected boolean isWatermarkBGEnabled() {
        return false;
    }

    @Override
    public void doBackPress() {

    }
}
