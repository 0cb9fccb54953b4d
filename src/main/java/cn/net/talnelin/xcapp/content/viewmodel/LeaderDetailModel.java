/*
 * Backs an alarm detail screen. initData loads a summary with trend data for the chart plus the
 * first page of alarm rows, and reTryLoad and loadMore repeat or extend those loads.
 * mon_alarm_type and mon_category must be set before initData: they go into every request, and the
 * type also picks the row layout and whether the chart shows. Results reach the screen through the
 * LiveData fields and commAdapter. The page field is shared between the commands and the list
 * callbacks so that late responses for an outdated page are dropped. Each row can copy its IP text
 * or, after confirmation, acknowledge its alarm through updateListInfo.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.binding.command.BindingCommand;
import cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter;
import cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.Clipboard;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.xcapp.base.dialog.CommConfirmDialog;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorCommDetailBinding;
import cn.net.talnelin.xcapp.content.entity.MAlarmInfo;
import cn.net.talnelin.xcapp.content.entity.MAlarmInfoDetail;
import cn.net.talnelin.xcapp.content.entity.MSysInfo;
import cn.net.talnelin.xcapp.content.entity.MTrendInfo;
import cn.net.talnelin.xcapp.content.http.ContentApiService;
import cn.net.talnelin.ylog.ActivityStack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.List;

public class LeaderDetailModel extends BaseViewModel {

    /**
     * The value "system" switches rows to the system layout and "middleware" hides the chart; both
     * checks ignore case.
     */
    public String mon_alarm_type;              //网络   中间件    系统 alarm_type
    public String mon_category;                //category
    /**
     * 图表数据集
     */
    public MutableLiveData<List<MTrendInfo>> mChartData = new MutableLiveData<>();
    public MutableLiveData<MAlarmInfo> malarmInfo = new MutableLiveData<>();
    /**
     * Receives REFRESH_FINISH when the summary call ends, and LOAD_FINISH or
     * LOAD_FINISH_NOMOREDATA after a list page.
     */
    public MutableLiveData<SmartRefreshState> smartRefreshState = new MutableLiveData<>();
    /**
     * True shows the empty or error message; it is set when the first page comes back empty or
     * fails.
     */
    public MutableLiveData<Boolean> show_mess = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> showChart = new MutableLiveData<>(true);


    public LeaderDetailModel(Application application) {
        super(application);
    }


    /**
     * Created on first use by whichever request method runs first.
     */
    public ContentApiService contentApiService ;


    /**
     * Current page, counted from 1. loadMore raises it before asking, and a failed later page
     * lowers it again.
     */
    public int page = 1 ;
    /**
     * Page size; a page with fewer rows than this ends paging.
     */
    public int limit = 10;

    public DataBindingAdapter<MAlarmInfoDetail, ItemMonitorCommDetailBinding> commAdapter = new DataBindingAdapter<MAlarmInfoDetail, ItemMonitorCommDetailBinding>(R.layout.item_monitor_comm_detail) {
        @Override
        protected void convertItem(BaseViewHolder helper, ItemMonitorCommDetailBinding binding, MAlarmInfoDetail item) {
            binding.setEntity(item);
            // System alarms show laySys with tvPriority2 and an app and subsystem line; every
            // other type shows layComm with tvPriority.
            if("system".equalsIgnoreCase(mon_alarm_type) ){
                binding.laySys.setVisibility(View.VISIBLE);
                binding.layComm.setVisibility(View.GONE);
                settvinfo(binding.tvPriority2 ,item.getPriority() );

                String app_name = item.getApp_name() ;
                String subsystem_name = item.getSubsystem_name() ;
                if(StringUtils.isEmpty(app_name)) {
                    app_name = "";
                }
                if(StringUtils.isEmpty(subsystem_name)) {
                    subsystem_name = "";
                }

                // Missing names become empty strings and are joined by one space. An app A with no
                // subsystem shows "A ", and two missing names show a single space.
                binding.tvDes.setText((app_name.length() > 0 ? app_name  :"")+" "+(subsystem_name.length() > 0 ? subsystem_name  :""));
            } else {
                binding.laySys.setVisibility(View.GONE);
                binding.layComm.setVisibility(View.VISIBLE);
                settvinfo(binding.tvPriority ,item.getPriority() );
            }

            binding.btnMonCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the IP text as shown in this row to the clipboard, using the
                    // foreground activity.
                    Clipboard.setCopy(ActivityStack.getInstance().getCurrentActivity(),  binding.tvIp.getText().toString());
                    ToastUtils.showToastTipsShort( ActivityStack.getInstance().getCurrentActivity(), "复制成功" );
                }
            });

            binding.btnConform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One dialog field is shared by all rows, so an open dialog is dismissed
                    // before a new one replaces it.
                    if( dialog !=null && dialog.isShowing() ) {
                        dialog.dismiss();
                    }
                    dialog = new CommConfirmDialog(ActivityStack.getInstance().getCurrentActivity())
                            .setCanceledOnOutside(false)
                            .setTitleTip( "提示" )
                            .setContent("确认处理当前报警信息？")
                            .setCallbackSubmit(()->{
                                // The row position is looked up when the user confirms, so the
                                // later redraw targets where the item sits at that moment.
                                updateListInfo(item, getItemPosition(item));
                                dialog.cancel();
                            })
                            .setCallbackCancel(()->{
                                dialog.cancel();
                            });
                    dialog.setOnDismissListener(dialog1 -> {
                    });
                    dialog.showDialogManager();
                }
            });

            binding.continueTime.setText("持续"+  item.getContinue_time() );
            // The description is wrapped in font tags, a grey label and darker text, and rendered
            // as HTML.
            String description = "<font color=\"#999999\">报警信息：</font><font color=\"#666666\">" + item.getDescription() + "</font>" ;
            binding.tvExpend.setText(Html.fromHtml(description));

        }
    };

    private CommConfirmDialog dialog ;

    /**
     * Maps priorities 1 to 5 to increasingly severe labels with colour index 4 down to 0, so
     * priority 3 gives index 2. Any other value shows a dash in the priority-1 colour.
     */
    static void settvinfo(TextView tv ,  int priority ) {
        switch(priority ){
            case 1 :
                tv.setText( "通知" );
                tv.setTextColor(ColorTemplate.pub_COLORS[4] );
                break;
            case 2:
                tv.setText( "警告" );
                tv.setTextColor(ColorTemplate.pub_COLORS[3] );
                break;
            case 3:
                tv.setText( "一般严重" );
                tv.setTextColor(ColorTemplate.pub_COLORS[2] );
                break;
            case 4:
                tv.setText( "严重" );
                tv.setTextColor(ColorTemplate.pub_COLORS[1] );
                break;
            case 5:
                tv.setText( "灾难" );
                tv.setTextColor(ColorTemplate.pub_COLORS[0] );
                break;
            default:
                tv.setText( "-" );
                tv.setTextColor(ColorTemplate.pub_COLORS[4] );
                break;
        }
    }


    @Override
    public void initData() {
        super.initData();
        // Middleware alarms have no chart; other types keep the default of true.
        if( "middleware".equalsIgnoreCase(mon_alarm_type) ) {
            showChart.setValue( false );
        }

        queryData();
        // page is reset before the first-page request so that the callback's stale check matches.
        page = 1 ;
        queryDataList(1 );
    }

    //重新尝试加载
    public BindingCommand reTryLoad = new BindingCommand<>(() -> {
        // Repeats the initial load and resets to page 1, but leaves showChart as it is.
        queryData();
        page = 1 ;
        queryDataList(1);
    });

    //加载更多
    public BindingCommand loadMore = new BindingCommand<>(() -> {
        // Advances first so that the request and the field agree; from page 2 this asks for page
        // 3.
        page ++ ;
        queryDataList( page );
    });

    /**
     * 查询
     * */
    public void queryData() {
        if (contentApiService  == null){
            contentApiService  = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getSysAlarmTrend(PostMap.getHeaderInfo()  , PostMap.SysAlarmTrend(mon_alarm_type) )
                .compose(RxUtils.netTransformer(this))//自动管理ui生命周期
                .doOnSubscribe(o -> MyLog.d( o.toString() + ""))
                .doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> baseResponse) {

                // data arrives as an untyped object, so it is turned back into JSON and parsed as
                // MSysInfo.
                MSysInfo mMSysInfo = JSON.parseObject(JSON.toJSONString(baseResponse.data ) ,MSysInfo.class);

                if(mMSysInfo != null) {

                    MAlarmInfo mMAlarmInfo =  mMSysInfo.getAlarm_info();
                    malarmInfo.setValue( mMAlarmInfo );
                    mChartData.setValue( mMSysInfo.getTrend() );

                }

                // The refresh indicator stops whether or not a summary was returned.
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);

            }

            @Override
            public void onResultFailed(ResponseThrowable ex) {
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });
    }


    public void queryDataList(int page ) {
        if (contentApiService  == null){
            contentApiService  = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getSysAlarmTrendList(PostMap.getHeaderInfo()  , PostMap.SysAlarmTrendList(page , limit  , mon_alarm_type ,mon_category ))
                .compose(RxUtils.netTransformer(this))//自动管理ui生命周期
                .doOnSubscribe(o -> MyLog.d( o.toString() + ""))
                .doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> baseResponse) {
                // Drops responses for a page that is no longer current. If loadMore asked for page
                // 3 and a retry then reset page to 1, the page-3 result is ignored.
                if (page != LeaderDetailModel.this.page) return;


                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(baseResponse.data ));

                // Rows come from the alarm_list entry of the response object.
                List<MAlarmInfoDetail> lists = JSON.parseArray(JSON.toJSONString(jsonObject.get("alarm_list")),  MAlarmInfoDetail.class );

                // The first page replaces the list and sets the empty message; later pages are
                // appended.
                if (LeaderDetailModel.this.page == 1) {
                    commAdapter.setNewInstance(lists);
                    if (lists.size() > 0) {
                        show_mess.setValue(false);
                    } else {
                        show_mess.setValue(true);
                    }
                } else {
                    commAdapter.addData(lists);

                }


                // With limit 10, a page of 7 rows signals no more data, while exactly 10 allows
                // another load.
                if (lists.size() < limit ) {
                    smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH_NOMOREDATA);
                } else {
                    smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
                }

            }

            @Override
            public void onResultFailed(ResponseThrowable ex) {
                if (page != LeaderDetailModel.this.page) return;
                // A failed first page shows the message. A failed later page steps page back, so
                // the next loadMore asks for the same page again.
                if (LeaderDetailModel.this.page == 1) {
                    show_mess.setValue(true);
                } else {
                    LeaderDetailModel.this.page-- ;
                    smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
                }

            }
        });
    }


    public void updateListInfo( MAlarmInfoDetail mMAlarmInfoDetail, int position ) {
        if (contentApiService  == null){
            contentApiService  = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // Sends the alarm id, the current type and the value 1.
        contentApiService.getUpdateAlarm(PostMap.getHeaderInfo()  , PostMap.UpdateAlarm( mMAlarmInfoDetail.getId() , mon_alarm_type,  1) )
                .compose(RxUtils.netTransformer(this))//自动管理ui生命周期
                .doOnSubscribe(o -> MyLog.d( o.toString() + ""))
                .doFinally(() -> {
                }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> baseResponse) {

                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(baseResponse.data ));

                // A code of 1 in the response data counts as success: the item is marked
                // acknowledged and only its row is redrawn. Any other code, or a failed call,
                // shows the failure toast.
                int resultcode = jsonObject.getIntValue("code");
                if( resultcode == 1 ){
                    mMAlarmInfoDetail.setIs_ack( true );
                    commAdapter.notifyItemChanged( position );
                    ToastUtils.showToastTipsShort( ActivityStack.getInstance().getCurrentActivity(), "处理成功！" );
                } else {
                    ToastUtils.showToastTipsShort( ActivityStack.getInstance().getCurrentActivity(), "处理失败！" );
                }

            }

            @Override
            public void onResultFailed(ResponseThrowable ex) {
                ToastUtils.showToastTipsShort( ActivityStack.getInstance().getCurrentActivity(), "处理失败！" );
            }
        });
    }

}
