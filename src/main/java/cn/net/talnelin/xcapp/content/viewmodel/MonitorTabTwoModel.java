/*
 * View model for a middleware monitoring tab. queryData fetches a summary and publishes alarm and
 * resource info through LiveData; for leaders it also fills leaderAdapter with per-category rows.
 * For other users, queryDataList pages the alarm list into commAdapter, driven by the page and
 * limit fields. loadMore and reTryLoad change page before they request. Each alarm row's confirm
 * button opens the shared dialog, which calls updateListInfo to mark that alarm handled and redraw
 * its row. smartRefreshState and show_mess carry loading and empty-list state to the view.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.binding.command.BindingCommand;
import cn.net.talnelin.common.binding.command.BindingConsumer;
import cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter;
import cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.NumberUtil;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.xcapp.base.dialog.CommConfirmDialog;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.ReferMonTopNumEvent;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.utils.FunctionUtils;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorCommBinding;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorLeaderBinding;
import cn.net.talnelin.xcapp.content.entity.MAlarm;
import cn.net.talnelin.xcapp.content.entity.MAlarmInfoDetail;
import cn.net.talnelin.xcapp.content.entity.MMidAlarmInfo;
import cn.net.talnelin.xcapp.content.entity.MMiddleInfo;
import cn.net.talnelin.xcapp.content.entity.MResourceInfo;
import cn.net.talnelin.xcapp.content.http.ContentApiService;
import cn.net.talnelin.ylog.ActivityStack;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MonitorTabTwoModel extends BaseViewModel {
    /**
     * Created lazily by whichever request method runs first, then reused by all three.
     */
    public ContentApiService contentApiService;
    public MutableLiveData<MMidAlarmInfo> malarmInfo = new MutableLiveData<>();
    public MutableLiveData<MResourceInfo> mResourceInfo = new MutableLiveData<>();
    /**
     * queryData always ends with REFRESH_FINISH. List pages end with LOAD_FINISH, or
     * LOAD_FINISH_NOMOREDATA when a page is short.
     */
    public MutableLiveData<SmartRefreshState> smartRefreshState = new MutableLiveData<>();
    /**
     * Set true when the first list page is empty or fails, and false when it has items. Later
     * pages never change it.
     */
    public MutableLiveData<Boolean> show_mess = new MutableLiveData<>(false);
    /**
     * One confirm dialog is shared by all items of this model. Any open dialog is dismissed
     * before this reference is replaced.
     */
    private CommConfirmDialog dialog;
    /**
     * One-based page of commAdapter that was last requested. Request callbacks compare against it
     * to drop answers that were overtaken.
     */
    public int page = 1;
    /**
     * Page size sent with each list request. A page shorter than this ends loading: 7 rows with a
     * limit of 10 sets LOAD_FINISH_NOMOREDATA.
     */
    public int limit = 10;

    /**
     * Rows alternate background by NumberUtil.isOdd on the one-based position. Adapter position 0
     * tests 1 and takes color_F5F5F5; position 1 tests 2 and takes white.
     */
    public DataBindingAdapter<MAlarm, ItemMonitorLeaderBinding> leaderAdapter = new DataBindingAdapter<MAlarm, ItemMonitorLeaderBinding>(R.layout.item_monitor_leader) {
        @Override
        protected void convertItem(BaseViewHolder helper, ItemMonitorLeaderBinding binding, MAlarm item) {
            binding.setEntity(item);
            if (NumberUtil.isOdd(getItemPosition(item) + 1))
                binding.baseBg.setBackgroundColor(getContext().getColor(R.color.color_F5F5F5));
            else binding.baseBg.setBackgroundColor(getContext().getColor(R.color.white));
        }
    };


    /**
     * The argument is cast to MAlarm, so it must be bound to leaderAdapter items. Clicks that
     * FunctionUtils reports as fast repeats are ignored.
     */
    public BindingCommand<Object> mLeaderItemClick = new BindingCommand<>(new BindingConsumer<Object>() {
        @Override
        public void call(Object o) {
            if (FunctionUtils.isFastDoubleClick()) return;
            MAlarm item = (MAlarm)o;
            Bundle bundle = new Bundle();
            bundle.putString("mon_category", item.getCategory());
            // The alarm type is fixed to middleware, matching the category this model sends in its
            // requests.
            bundle.putString("mon_alarm_type", "middleware");
            ARouter.getInstance()
                    .build("/monitor/LeaderDetail")
                    .with(bundle)
                    .navigation();
        }
    });

    /**
     * Binds each alarm with its priority label, a confirm button, the duration and a two-tone
     * description.
     */
    public DataBindingAdapter<MAlarmInfoDetail, ItemMonitorCommBinding> commAdapter = new DataBindingAdapter<MAlarmInfoDetail, ItemMonitorCommBinding>(R.layout.item_monitor_comm) {
        @Override
        protected void convertItem(BaseViewHolder helper, ItemMonitorCommBinding binding, MAlarmInfoDetail item) {
            binding.setEntity(item);
            settvinfo(binding.tvPriority, item.getPriority());
            binding.btnConform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes any dialog still showing before a new one takes the reference.
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    // The dialog is built on the activity ActivityStack reports as current, and it
                    // cannot be dismissed by a tap outside.
                    dialog = new CommConfirmDialog(ActivityStack.getInstance().getCurrentActivity())
                            .setCanceledOnOutside(false)
                            .setTitleTip("提示")
                            .setContent("确认处理当前报警信息？")
                            .setCallbackSubmit(() -> {
                                // The position is looked up when the user confirms, so it matches
                                // the list as it is then. updateListInfo uses it to redraw just
                                // this row.
                                updateListInfo(item, getItemPosition(item));
                                dialog.cancel();
                            }).setCallbackCancel(() -> {
                                dialog.cancel();
                            });
                    // The lambda parameter shadows the field here; the listener does nothing.
                    dialog.setOnDismissListener(dialog -> {
                    });
                    dialog.showDialogManager();
                }
            });
            binding.continueTime.setText("持续" + item.getContinue_time());
            // Html.fromHtml renders the label and the alarm text in two grey shades.
            String sout = "<font color=\"#999999\">报警信息：</font><font color=\"#666666\">" +
                    item.getDescription() + "</font>";
            binding.tvExpend.setText(Html.fromHtml(sout));
        }
    };

    /**
     * Maps priority 1 to 5 to a label and to pub_COLORS index 5 minus the priority. For example, 3
     * gives index 2, and 5 gives index 0. Any other value shows "-" in the same color as priority
     * 1.
     */
    static void settvinfo(TextView view, int s) {
        switch (s) {
            case 1:
                view.setText("通知");
                view.setTextColor(ColorTemplate.pub_COLORS[4]);
                break;
            case 2:
                view.setText("警告");
                view.setTextColor(ColorTemplate.pub_COLORS[3]);
                break;
            case 3:
                view.setText("一般严重");
                view.setTextColor(ColorTemplate.pub_COLORS[2]);
                break;
            case 4:
                view.setText("严重");
                view.setTextColor(ColorTemplate.pub_COLORS[1]);
                break;
            case 5:
                view.setText("灾难");
                view.setTextColor(ColorTemplate.pub_COLORS[0]);
                break;
            default:
                view.setText("-");
                view.setTextColor(ColorTemplate.pub_COLORS[4]);
                break;
        }
    }

    /**
     * Refreshes the summary and, for non-leaders, restarts the list at page 1. Setting the field
     * first lets the page-1 answer pass the overtaken check. It then posts ReferMonTopNumEvent on
     * the default EventBus for other subscribers.
     */
    public BindingCommand reTryLoad = new BindingCommand<>(() -> {
        queryData();
        if (!leader()) {
            page = 1;
            queryDataList(1);
        }
        EventBus.getDefault().post(new ReferMonTopNumEvent());
    });

    /**
     * The pre-increment makes the field equal the argument, which queryDataList's callbacks
     * require. For example, page 2 becomes 3, and 3 is requested.
     */
    public BindingCommand loadMore = new BindingCommand<>(() -> {
        queryDataList(++page);
    });

    public MonitorTabTwoModel(Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
        queryData();
        // Leaders get only the summary list, so the paged list is loaded just for other users.
        if (!leader()) {
            page = 1;
            queryDataList(1);
        }
    }

    /**
     * Returns false when no login info is stored.
     */
    public boolean leader() {
        LoginInfo info = UserInfoSeriable.getInstance().getmLoginInfo();
        boolean is_leader = false;
        if (info != null) is_leader = info.isLeader();
        return is_leader;
    }

    /**
     * 查询监控中间件
     */
    public void queryData() {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // Requests the trend summary for the middleware category with the shared header info.
        contentApiService.getSysAlarmTrend(PostMap.getHeaderInfo(), PostMap.SysAlarmTrend("middleware"))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {
                }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> t) {
                // data is untyped, so it is written back to JSON and parsed as MMiddleInfo.
                MMiddleInfo mMiddleInfo = JSON.parseObject(JSON.toJSONString(t.data), MMiddleInfo.class);
                if (mMiddleInfo != null) {
                    malarmInfo.setValue(mMiddleInfo.getAlarm_info());
                    mResourceInfo.setValue(mMiddleInfo.getResource_summary());
                    if (leader()) {
                        List<MAlarm> mAlarmList = mMiddleInfo.getAlarm_summary();
                        // A null summary list leaves the leader rows as they were.
                        if (mAlarmList != null)
                            leaderAdapter.setNewInstance(mAlarmList);
                    }
                }

                // Reached even when the parse gives null, so the refresh spinner still stops.
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable ex) {
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });
    }

    /**
     * The page argument goes into the request and drops answers that a later call overtook. The
     * callbacks branch on the field, so callers must set the field to the same value first, as
     * initData and reTryLoad do.
     */
    public void queryDataList(int page) {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // Sends page and limit with the middleware category and an empty last filter.
        contentApiService.getSysAlarmTrendList(PostMap.getHeaderInfo(), PostMap.SysAlarmTrendList(page, limit, "middleware", ""))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {
                }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> t) {
                // Drops overtaken answers. If loadMore asked for page 3 and a refresh then set
                // page to 1, the page-3 answer sees 3 ≠ 1 and returns.
                if (page != MonitorTabTwoModel.this.page) return;
                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(t.data));
                // The rows are read from the alarm_list key of data and parsed as
                // MAlarmInfoDetail.
                Object listy = jsonObject.get("alarm_list");
                List<MAlarmInfoDetail> alarmInfoDetailList = JSON.parseArray(JSON.toJSONString(listy), MAlarmInfoDetail.class);
                // Past the check the field equals the argument, so page 1 replaces the list and
                // later pages append.
                if (MonitorTabTwoModel.this.page == 1) {
                    commAdapter.setNewInstance(alarmInfoDetailList);
                    if (alarmInfoDetailList.size() > 0)
                        show_mess.setValue(false);
                    else show_mess.setValue(true);
                } else {
                    commAdapter.addData(alarmInfoDetailList);
                }
                if(alarmInfoDetailList.size() < limit) smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH_NOMOREDATA);
                else smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable ex) {
                // A failed first page shows the message. A failed later page ends the load-more
                // state and steps the page back.
                if (page != MonitorTabTwoModel.this.page) return;
                if (MonitorTabTwoModel.this.page == 1)
                    show_mess.setValue(true);
                else {
                    // Steps the field back so the next loadMore retries the same page. For
                    // example, a failed page 3 leaves the field at 2, and the next loadMore asks
                    // for 3 again.
                    MonitorTabTwoModel.this.page = page - 1;
                    smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
                }
            }
        });
    }


    /**
     * Marks one alarm handled on the server with its id, the middleware category and the value 1.
     * The outcome is shown in a toast.
     */
    public void updateListInfo(MAlarmInfoDetail change, int position) {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getUpdateAlarm(PostMap.getHeaderInfo(), PostMap.UpdateAlarm
                (change.getId(), "middleware", 1))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {
                }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> t) {
                // Success is judged by a code field inside data. Only code 1 sets the alarm as
                // acknowledged and redraws the row at the given position.
                if (JSONObject.parseObject(JSON.toJSONString(t.data)).getIntValue("code") == 1) {
                    change.setIs_ack(true);
                    commAdapter.notifyItemChanged(position);
                    ToastUtils.showToastTipsShort(ActivityStack.getInstance().getCurrentActivity(), "处理成功！");
                } else {
                    ToastUtils.showToastTipsShort(ActivityStack.getInstance().getCurrentActivity(), "处理失败！");
                }
            }

            @Override
            public void onResultFailed(ResponseThrowable ex) {
                ToastUtils.showToastTipsShort(ActivityStack.getInstance().getCurrentActivity(), "处理失败！");
            }
        });
    }
}
