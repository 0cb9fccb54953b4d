/*
 * Fills a LinearLayout with ranked rows through a data-binding adapter, one row for each app-stat
 * entry bound in as "monitorTabTwoXtTopInfo". Each row opens a web detail page for its entry and
 * the bound date. An empty list gets a single no-data row.
 */
package cn.net.talnelin.xcapp.content.binding.viewadapter.monview;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import cn.net.talnelin.common.utils.ScreenUtil;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class ViewAdapter {
    /**
     * Both attributes must be set for this adapter to run. A null list returns early and leaves
     * any rows already in the container as they are.
     */
    @BindingAdapter(value = {"monitorTabTwoXtTopInfo", "date"}, requireAll = true)
    public static void setMonitorView(final LinearLayout llContainer, List<MonitorTabTwoXtTopInfo> mMonitorTabTwoXtTopInfo, final String time) {
        if (mMonitorTabTwoXtTopInfo == null) {
            return;
        }
        // Earlier rows are cleared first, so each rebind replaces the rows instead of adding more
        // after them.
        llContainer.removeAllViews();
        if(mMonitorTabTwoXtTopInfo.size() > 0){
            for (int i = 0; i < mMonitorTabTwoXtTopInfo.size(); i++) {
                final MonitorTabTwoXtTopInfo info = mMonitorTabTwoXtTopInfo.get(i);
                // The row is inflated with no parent, so its root layout params are lost, and they
                // are set again in code below.
                View view = LayoutInflater.from(llContainer.getContext()).inflate(R.layout.item_monitor_tabtwo, null);
                TextView tvRank = view.findViewById(R.id.tv_rank);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvCharge = view.findViewById(R.id.tv_charge);
                TextView tvNum = view.findViewById(R.id.tv_num);
                // The rank is 1-based and follows list order: the third entry shows "3".
                tvRank.setText(""+(i+1));
                tvName.setText(info.getAppName());
                tvCharge.setText(info.getOwnerName());
                tvNum.setText(""+info.getItemCount());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 10dp gap above every row, the first included, is converted to pixels for
                // this screen.
                params.topMargin = ScreenUtil.dip2px(llContainer.getContext(),10f);
                view.setLayoutParams(params);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this row's entry and the bound date, so a tap
                        // later uses the values from when the row was built.
                        sqlClick(info, time);
                    }
                });
                llContainer.addView(view);
            }
        }else{
            View view = LayoutInflater.from(llContainer.getContext()).inflate(R.layout.item_monitor_tabtwo_nodata, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            llContainer.addView(view);
        }
    }

    /**
     * Opens the stat detail page in the web container with a title bar and back key; app name,
     * monitor type and date go into the query, with app name and date percent-encoded.
     */
    public static void sqlClick(MonitorTabTwoXtTopInfo info, String date) {
        // The app name and the date are percent-encoded for the query string. The monitor type is
        // inserted as its string form without encoding.
        String url = String.format(ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/appStat/commonDetail?appName=%s&typeId=%s&date=%s",Uri.encode(info.getAppName()),info.getMonitorType(),Uri.encode(date));
        Bundle bundle = new Bundle();
        bundle.putString("WEB_VIEW_BASE_URL", url);
        bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
        bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);  // 是否显示旧页面返回
        ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
    }
}
