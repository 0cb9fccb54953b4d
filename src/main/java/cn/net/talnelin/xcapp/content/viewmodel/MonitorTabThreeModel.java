/*
 * ViewModel behind a monitoring tab whose requests all pass "db" as the alarm type. queryData
 * fetches a summary and fills the chart, alarm-count and resource LiveData; for a leader it also
 * fills leaderAdapter with per-category alarm rows. For other users queryDataList pages a detailed
 * alarm list into commAdapter, sharing the page counter with loadMore and reTryLoad. Confirming a
 * row in that list calls updateListInfo, which acknowledges the alarm on the server and redraws
 * the row.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;
import android.content.DialogInterface;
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
import cn.net.talnelin.xcapp.content.entity.MDbInfo;
import cn.net.talnelin.xcapp.content.entity.MMidAlarmInfo;
import cn.net.talnelin.xcapp.content.entity.MResourceInfo;
import cn.net.talnelin.xcapp.content.entity.MTrendInfo;
import cn.net.talnelin.xcapp.content.http.ContentApiService;
import cn.net.talnelin.ylog.ActivityStack;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MonitorTabThreeModel extends BaseViewModel {
    /**
     * Created lazily by whichever request method runs first; every request method repeats the same
     * null check.
     */
    public ContentApiService contentApiService;
    /**
     * Filled only by queryData's success path, together with malarmInfo and mResourceInfo.
     */
    public MutableLiveData<List<MTrendInfo>> mChartData = new MutableLiveData<>();
    public MutableLiveData<MMidAlarmInfo> malarmInfo = new MutableLiveData<>();
    public MutableLiveData<MResourceInfo> mResourceInfo = new MutableLiveData<>();
    /**
     * Set to REFRESH_FINISH after each summary request, and to LOAD_FINISH or
     * LOAD_FINISH_NOMOREDATA after a list page arrives.
     */
    public MutableLiveData<SmartRefreshState> smartRefreshState = new MutableLiveData<>();
    /**
     * True when the first list page is empty or fails, false once it returns at least one row.
     */
    public MutableLiveData<Boolean> show_mess = new MutableLiveData<Boolean>(false);
    /**
     * One-based list page; loadMore raises it before requesting, and a failed later page lowers it
     * again.
     */
    public int page = 1;
    /**
     * Page size; a page shorter than this ends paging, e.g. 7 rows with limit 10 gives
     * LOAD_FINISH_NOMOREDATA.
     */
    public int limit = 10;
    /**
     * Held in an instance field, so one confirmation dialog is shared by every row of this model.
     */
    private CommConfirmDialog dialog;

    public MonitorTabThreeModel(Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
        queryData();
        // Leaders get their rows from the summary response, so only other users load the paged
        // list.
        if (!leader()) {
            page = 1;
            queryDataList(page);
        }
    }

    //list
    public DataBindingAdapter<MAlarmInfoDetail, ItemMonitorCommBinding> commAdapter = new DataBindingAdapter<MAlarmInfoDetail, ItemMonitorCommBinding>(R.layout.item_monitor_comm) {
        // Binds one alarm row: entity, priority label and colour, confirm button, duration text
        // and description.
        @Override
        protected void convertItem(BaseViewHolder helper, ItemMonitorCommBinding binding, MAlarmInfoDetail item) {
            binding.setEntity(item);
            settvinfo(binding.tvPriority, item.getPriority());
            binding.btnConform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes any dialog still open from another row before the shared field is
                    // overwritten, so it is not left orphaned on screen.
                    if(dialog != null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                    dialog = new CommConfirmDialog(ActivityStack.getInstance().getCurrentActivity()).setCanceledOnOutside(false).setTitleTip("提示").setContent("确认处理当前报警信息？").setCallbackSubmit(() -> {
                        // The position is looked up when the user submits, so it matches the list
                        // as it is at that moment.
                        updateListInfo(item, getItemPosition(item));
                        dialog.cancel();
                    }).setCallbackCancel(() -> {
                        dialog.cancel();
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                    dialog.showDialogManager();

                }
            });
            binding.continueTime.setText("持续" + item.getContinue_time());
            // Label and description get two grey shades and are rendered through Html.fromHtml.
            String htmlContent="<font color=\"#999999\">报警信息：</font><font color=\"#666666\">"+item.getDescription()+"</font>";
            binding.tvExpend.setText(Html.fromHtml(htmlContent));

        }
    };

    /**
     * Whether the logged-in user is a leader.
     */
    public boolean leader(){
        // Returns false when no login info is stored, so such users are treated as non-leaders.
        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
        if(loginInfo != null){
            return loginInfo.isLeader();
        }
        return false;
    }

    public void queryData(){
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getSysAlarmTrend(PostMap.getHeaderInfo(), PostMap.SysAlarmTrend("db")).compose(RxUtils.netTransformer(MonitorTabThreeModel.this)).doOnSubscribe(disposable -> MyLog.d(disposable.toString())).doFinally(() -> {
        }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> t) {
                // data is typed Object, so it is serialised back to JSON and parsed again as
                // MDbInfo.
                MDbInfo mDbInfo = JSON.parseObject(JSON.toJSONString(t.data), MDbInfo.class);
                if(mDbInfo != null){
                    malarmInfo.setValue(mDbInfo.getAlarm_info());
                    mChartData.setValue(mDbInfo.getTrend());
                    mResourceInfo.setValue(mDbInfo.getResource_summary());
                    // A null alarm summary leaves the previous leader rows in place rather than
                    // clearing them.
                    if(leader()){
                        List<MAlarm> leaders = mDbInfo.getAlarm_summary();
                        if(leaders != null){
                            leaderAdapter.setNewInstance(leaders);
                        }
                    }
                }
                // Runs even when mDbInfo is null, so the pull-to-refresh spinner always stops on
                // success.
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);

            }

            @Override
            public void onResultFailed(ResponseThrowable e) {
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });
    }

    /**
     * The argument is the page this request asked for; the field may change while the request is
     * in flight.
     */
    public void queryDataList(int page){
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getSysAlarmTrendList(PostMap.getHeaderInfo(), PostMap.SysAlarmTrendList(page,limit,"db","")).compose(RxUtils.netTransformer(MonitorTabThreeModel.this)).doOnSubscribe(disposable -> MyLog.d(disposable.toString())).doFinally(() -> {
        }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> t) {
                // Drops a stale response, e.g. page 3 arriving after reTryLoad has reset the field
                // to 1.
                if (page != MonitorTabThreeModel.this.page) return;
                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(t.data));
                // The rows sit under the alarm_list key of the response data.
                List<MAlarmInfoDetail> elist = JSON.parseArray(JSON.toJSONString(jsonObject.get("alarm_list")), MAlarmInfoDetail.class);
                // Page one replaces the list and updates the empty message; later pages append.
                if(MonitorTabThreeModel.this.page == 1){
                    commAdapter.setNewInstance(elist);
                    if(elist.size()>0){
                        show_mess.setValue(false);
                    }else{
                        show_mess.setValue(true);
                    }
                }else{
                    commAdapter.addData(elist);
                }

                if(elist.size()<limit){
                    smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH_NOMOREDATA);
                }else{
                    smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
                }
            }

            @Override
            public void onResultFailed(ResponseThrowable e) {
                // A stale failure is ignored, so it cannot roll back a counter already reset.
                if (page != MonitorTabThreeModel.this.page) return;
                // A failed first page shows the empty message. A failed later page steps the page
                // counter back so it is requested again, and stops the load-more indicator.
                if(MonitorTabThreeModel.this.page == 1){
                    show_mess.setValue(true);
                }else{
                    MonitorTabThreeModel.this.page--;
                    smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
                }

            }
        });
    }


    /**
     * Sends an acknowledgement for one alarm with state value 1; success is judged by the code
     * field inside the response data, not by the call completing.
     */
    public void updateListInfo(MAlarmInfoDetail mAlarmInfoDetail, int position){
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getUpdateAlarm(PostMap.getHeaderInfo(), PostMap.UpdateAlarm(mAlarmInfoDetail.getId(), "db", 1)).compose(RxUtils.netTransformer(MonitorTabThreeModel.this)).doOnSubscribe(disposable -> MyLog.d(disposable.toString())).doFinally(() -> {
        }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> t) {
                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(t.data));
                int code = jsonObject.getIntValue("code");
                if(code == 1){
                    // Updates the local item and redraws only its row instead of reloading the
                    // whole list.
                    mAlarmInfoDetail.setIs_ack(true);
                    commAdapter.notifyItemChanged(position);
                    ToastUtils.showToastTipsShort(ActivityStack.getInstance().getCurrentActivity(), "处理成功！");
                }else{
                    ToastUtils.showToastTipsShort(ActivityStack.getInstance().getCurrentActivity(), "处理失败！");
                }

            }

            @Override
            public void onResultFailed(ResponseThrowable e) {
                // A network failure shows the same message as a server-side rejection.
                ToastUtils.showToastTipsShort(ActivityStack.getInstance().getCurrentActivity(), "处理失败！");
            }
        });
    }



    /**
     * Leader rows, filled from the summary response; rows alternate background colour by position.
     */
    public DataBindingAdapter<MAlarm, ItemMonitorLeaderBinding> leaderAdapter = new DataBindingAdapter<MAlarm, ItemMonitorLeaderBinding>(R.layout.item_monitor_leader) {
        @Override
        protected void convertItem(BaseViewHolder helper, ItemMonitorLeaderBinding binding, MAlarm item) {
            binding.setEntity(item);
            int pos = getItemPosition(item);
            // The first row (pos 0) is tested as 1, so rows that pass isOdd(pos + 1) get F5F5F5
            // and the rest white.
            if (NumberUtil.isOdd(pos + 1)) {
                binding.baseBg.setBackgroundColor(getContext().getColor(R.color.color_F5F5F5));
            } else {
                binding.baseBg.setBackgroundColor(getContext().getColor(R.color.white));
            }
        }

    };
    /**
     * Row click for the leader list: ignores rapid repeat taps, then opens the leader detail route
     * with the row's category and the fixed "db" type.
     */
    public BindingCommand<Object> mLeaderItemClick = new BindingCommand<>(new BindingConsumer<Object>() {
        @Override
        public void call(Object o) {
            if (FunctionUtils.isFastDoubleClick()) {
                return;
            }
            // The bound parameter is expected to be an MAlarm; anything else throws
            // ClassCastException.
            MAlarm item = (MAlarm) o;
            Bundle bundle = new Bundle();
            bundle.putString("mon_category", item.getCategory());
            bundle.putString("mon_alarm_type", "db");
            ARouter.getInstance()
                    .build("/monitor/LeaderDetail")
                    .with(bundle)
                    .navigation();
        }
    });


    /**
     * Pull-to-refresh or retry: repeats initData's loading and posts a ReferMonTopNumEvent on the
     * default EventBus.
     */
    public BindingCommand reTryLoad = new BindingCommand(() -> {
        queryData();
        if(!leader()){
            // Resetting the counter first makes any page still in flight stale, so its result is
            // dropped.
            page = 1;
            queryDataList(page);
        }
        EventBus.getDefault().post(new ReferMonTopNumEvent());
    });

    public BindingCommand loadMore = new BindingCommand(() -> {
        // Pre-increment so the request and the field agree; a failure of this page decrements it
        // back.
        queryDataList(++page);
    });


    /**
     * Maps priority 1 to 5 to a label, with the colour index running in reverse: 5 uses
     * pub_COLORS[0], 1 uses pub_COLORS[4].
     */
    static void settvinfo(TextView mTextView, int priority) {
        switch (priority) {
            case 1:
                mTextView.setText("通知");
                mTextView.setTextColor(ColorTemplate.pub_COLORS[4]);
                break;
            case 2:
                mTextView.setText("警告");
                mTextView.setTextColor(ColorTemplate.pub_COLORS[3]);
                break;
            case 3:
                mTextView.setText("一般严重");
                mTextView.setTextColor(ColorTemplate.pub_COLORS[2]);
                break;
            case 4:
                mTextView.setText("严重");
                mTextView.setTextColor(ColorTemplate.pub_COLORS[1]);
                break;
            case 5:
                mTextView.setText("灾难");
                mTextView.setTextColor(ColorTemplate.pub_COLORS[0]);
                break;
            default:
                // Any other priority, including 0, shows "-" in the same colour as priority 1.
                mTextView.setText("-");
                mTextView.setTextColor(ColorTemplate.pub_COLORS[4]);
                break;
        }
    }

}
