/*
 * A child list page whose data is loaded by MonitorTabOneChildModel. A parent calls dorefer to
 * make the view model reload from page 1. setData only stores the given list in add_zabbix, and
 * getTime writes a day count into one record.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonitorOnechildBinding;
import cn.net.talnelin.xcapp.content.entity.MonitorZabbixData;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneChildModel;

import java.util.List;

public class MonTabOneChildFragment extends BaseFragment<FragmentMonitorOnechildBinding, MonitorTabOneChildModel> {

    public static MonTabOneChildFragment getInstance(){
        return new MonTabOneChildFragment();
    }

    /**
     * The null check makes a refresh that arrives before the view model exists do nothing instead
     * of throwing.
     */
    public void dorefer() {
        if (viewModel!=null){
            viewModel.queryBottomList(1);
        }

    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_monitor_onechild;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    private List<MonitorZabbixData> add_zabbix;

    @Override
    public void initData() {
        super.initData();
    }

    public void setData(List<MonitorZabbixData> add_zabbix) {
        this.add_zabbix=add_zabbix;
    }
    //计算天数
    private MonitorZabbixData getTime(MonitorZabbixData ym) {
        // Treats ctime as seconds and divides by 3600 and then by 24 before appending 天. With an
        // integer ctime of 200000, this gives 55, then 2, so the day text is "2天".
        ym.setDay(ym.getCtime()/3600/24+"天");
        return ym;
    }
    @Override
    protected boolean isWatermarkBGEnabled() {
        return false;
    }

    @Override
    public void doBackPress() {

    }
}
