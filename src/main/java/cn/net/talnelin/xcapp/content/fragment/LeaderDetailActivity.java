/*
 * Shows the detail screen for one monitoring category, opened through the router path on the
 * class. initData reads the category name and alarm type from the launching intent's extras, shows
 * the name as the title, and passes both to the view model that the layout binds through
 * BR.viewModel. The back button simply runs the normal back handling.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.view.View;

import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.xcapp.base.router.RouterActivityPath;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.LeaderDetailBinding;
import cn.net.talnelin.xcapp.content.viewmodel.LeaderDetailModel;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = RouterActivityPath.Monitor.MONITOR_DETAIL)
public class LeaderDetailActivity extends BaseActivity<LeaderDetailBinding, LeaderDetailModel> {

    @Override
    public int initContentView() {
        return R.layout.leader_detail;
    }
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        createStatusBarTheme().init();

        binding.smartRefreshLayout.setLoadingBg(getResources().getColor(R.color.color_F5F5F5));

        Bundle bundle=getIntent().getExtras();
        // Without extras, the title stays as the layout sets it, and the view model's category and
        // alarm-type fields are not set here.
        if (bundle!=null){
            String mon_categoryname = bundle.getString("mon_category");
            binding.tvTitle.setText(mon_categoryname);

            // The title keeps the label as shown, but the value "全部" reaches the view model's
            // mon_category as an empty string rather than as that label.
            if ("全部".equals(mon_categoryname)){
                mon_categoryname="";
            }
            viewModel.mon_category = mon_categoryname;
            viewModel.mon_alarm_type=bundle.getString("mon_alarm_type");
        }

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

}
