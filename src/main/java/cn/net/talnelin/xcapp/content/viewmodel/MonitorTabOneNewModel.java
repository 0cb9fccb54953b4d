/*
 * Drives a monitoring tab by loading a system alarm summary and, for non-leader accounts, a paged
 * list of alarm details. The summary fills LiveData for alarm info and trend points and, for
 * leader accounts, the leaderAdapter rows. The list pages into commAdapter. initData, reTryLoad
 * and loadMore start the requests and share the page field with queryDataList, whose callbacks use
 * it to drop stale replies and to choose between replacing and appending rows. Detail rows can
 * confirm an alarm through updateListInfo or copy their IP text. Presser buttons read remote
 * config and either show a stay-tuned dialog or open a web page, in some cases after a token fetch
 * in queryYtOauth.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.binding.command.BindingCommand;
import cn.net.talnelin.common.binding.command.BindingConsumer;
import cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter;
import cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.Clipboard;
import cn.net.talnelin.common.utils.NumberUtil;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.xcapp.base.dialog.CommConfirmDialog;
import cn.net.talnelin.xcapp.base.dialog.DialogManager;
import cn.net.talnelin.xcapp.base.dialog.StayTunedDialog;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.ReferMonTopNumEvent;
import cn.net.talnelin.xcapp.base.entity.TgcInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.utils.FunctionUtils;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorCommSysBinding;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorLeaderBinding;
import cn.net.talnelin.xcapp.content.entity.MAlarm;
import cn.net.talnelin.xcapp.content.entity.MAlarmInfo;
import cn.net.talnelin.xcapp.content.entity.MAlarmInfoDetail;
import cn.net.talnelin.xcapp.content.entity.MSysInfo;
import cn.net.talnelin.xcapp.content.entity.MTrendInfo;
import cn.net.talnelin.xcapp.content.http.ContentApiService;
import cn.net.talnelin.ylog.ActivityStack;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MonitorTabOneNewModel extends BaseViewModel {
    /**
     * One confirm dialog is shared by every row. Opening a new one dismisses any dialog still
     * showing, and the submit and cancel callbacks close whichever dialog this field holds at
     * that moment.
     */
    private CommConfirmDialog dialog;

    /**
     * Trend points from the last successful summary reply, replaced as a whole each time queryData
     * succeeds.
     */
    public MutableLiveData<List<MTrendInfo>> mChartData = new MutableLiveData<>();
    public MutableLiveData<MAlarmInfo> malarmInfo = new MutableLiveData<>();
    /**
     * Written by both request flows: queryData ends with REFRESH_FINISH, queryDataList ends with
     * LOAD_FINISH or LOAD_FINISH_NOMOREDATA.
     */
    public MutableLiveData<SmartRefreshState> smartRefreshState = new MutableLiveData<>();
    /**
     * Becomes true when page 1 of the list comes back empty or fails, and false when page 1 has
     * rows. Later pages never change it.
     */
    public MutableLiveData<Boolean> show_mess = new MutableLiveData<>(false);

    /**
     * Created lazily by whichever request method runs first, then reused by the rest.
     */
    public ContentApiService contentApiService;

    /**
     * One-based number of the list page last requested. loadMore raises it before its request, and
     * a failed later page lowers it again.
     */
    public int page = 1;
    /**
     * Page size sent with each list request. A reply shorter than this means there are no more
     * pages.
     */
    public int limit = 10;

    public MonitorTabOneNewModel(Application application) {
        super(application);
    }

    /**
     * Handlers for the tab's menu buttons. getPresser makes a new instance on each call, so
     * mKtDialog belongs to one instance only.
     */
    public class Presser {

        /**
         * Holds the last stay-tuned dialog this instance showed. It is only assigned here, never
         * read.
         */
        StayTunedDialog mKtDialog;

        /**
         * The four top buttons pass level strings "5" down to "2", the same numbers settvinfo maps
         * to priority labels. doMenuTopClick adds the level to the page URL as "&level=N".
         */
        public void topClick1() {
            //灾难
            doMenuTopClick("5");
        }

        public void topClick2() {
            //严重
            doMenuTopClick("4");
        }

        public void topClick3() {
            //一般严重
            doMenuTopClick("3");
        }

        public void topClick4() {
            //警告
            doMenuTopClick("2");
        }

        public void statistics() {
            // The two-argument call gives true as a default. The stay-tuned dialog still appears
            // whenever the config object itself is missing.
            Boolean statistics = ABConfigManager.getInstance().getEnableWithName("monitor_statistics", true);
            Object config = ABConfigManager.getInstance().getConfigWithName("monitor_statistics");
            if (!statistics || config == null) {
                final Activity activity = AppManager.getAppManager().currentActivity();
                DialogManager.showDialog(activity, mKtDialog = new StayTunedDialog(activity));
            } else {
                // The config is read as a JSON object with authType, url and name fields.
                JSONObject obj = JSONObject.parseObject(config.toString());
                String authType = obj.getString("authType");
                String url = obj.getString("url");
                String title = obj.getString("name");
                // With authType "tgc" the url gets the h5 base prefix, and the page opens only
                // after queryYtOauth fetches a token. Any other authType gets the other base
                // prefix and the page opens at once.
                if ("tgc".equals(authType)) {
                    TgcInfo tgcInfo = new TgcInfo();
                    tgcInfo.setTitle(title);
                    // An empty extra means queryYtOauth adds nothing after the token value.
                    tgcInfo.setExtra("");
                    tgcInfo.setUrl(ConstantURL.BASE_URL_SIT_h5 + url);
                    queryYtOauth(tgcInfo);
                } else {
                    url = ConstantURL.BASE_URL_SIT_l + url;
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_BASE_URL", url);
                    bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                    bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                    bundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", title);
                    // These bundle keys are the same set queryYtOauth sends to the web activity
                    // route.
                    ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
                }
            }
        }

        /**
         * Same flow as statistics, but it reads the "monitor_overview" keys and calls
         * getEnableWithName without a default argument.
         */
        public void overview() {
            Boolean overview = ABConfigManager.getInstance().getEnableWithName("monitor_overview");
            Object config = ABConfigManager.getInstance().getConfigWithName("monitor_overview");
            if (!overview || config == null) {
                final Activity activity = AppManager.getAppManager().currentActivity();
                DialogManager.showDialog(activity, mKtDialog = new StayTunedDialog(activity));
            } else {
                JSONObject obj = JSONObject.parseObject(config.toString());
                String authType = obj.getString("authType");
                String url = obj.getString("url");
                String title = obj.getString("name");
                if ("tgc".equals(authType)) {
                    TgcInfo tgcInfo = new TgcInfo();
                    tgcInfo.setTitle(title);
                    tgcInfo.setExtra("");
                    tgcInfo.setUrl(ConstantURL.BASE_URL_SIT_h5 + url);
                    queryYtOauth(tgcInfo);
                } else {
                    url = ConstantURL.BASE_URL_SIT_l + url;
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_BASE_URL", url);
                    bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                    bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                    bundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", title);
                    ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
                }
            }
        }

    }

    public Presser getPresser() {
        return new Presser();
    }

    public DataBindingAdapter<MAlarm, ItemMonitorLeaderBinding> leaderAdapter = new DataBindingAdapter<MAlarm, ItemMonitorLeaderBinding>(R.layout.item_monitor_leader) {
        @Override
        protected void convertItem(BaseViewHolder helper, ItemMonitorLeaderBinding binding, MAlarm item) {
            // getItemPosition is zero-based, so adding 1 turns it into a one-based row index
            // before NumberUtil.isOdd tests it. Rows that pass get the F5F5F5 background and the
            // others get white, which gives alternating stripes.
            if (NumberUtil.isOdd(getItemPosition(item) + 1)) {
                binding.baseBg.setBackgroundColor(getContext().getColor(R.color.color_F5F5F5));
            } else {
                binding.baseBg.setBackgroundColor(getContext().getColor(R.color.white));
            }
            binding.setEntity(item);
        }
    };

    /**
     * Opens the leader detail screen for a clicked summary row. The item arrives as Object and is
     * cast to MAlarm.
     */
    public BindingCommand<Object> mLeaderItemClick = new BindingCommand<>(new BindingConsumer<Object>() {
        @Override
        public void call(Object MAlarm) {
            // A second tap that comes too soon is dropped, so the detail screen is not pushed
            // twice.
            if (FunctionUtils.isFastDoubleClick()) {
                return;
            }
            MAlarm item = (MAlarm) MAlarm;
            Bundle bundle = new Bundle();
            // The detail screen gets the row's category with the alarm type fixed to "system".
            bundle.putString("mon_category", item.getCategory());
            bundle.putString("mon_alarm_type", "system");
            ARouter.getInstance().build("/monitor/LeaderDetail").with(bundle).navigation();
        }
    });


    /**
     * Rows of the paged alarm detail list. Both click listeners are set again on every bind,
     * because holders are reused and each listener must capture the item of the current bind.
     */
    public DataBindingAdapter<MAlarmInfoDetail, ItemMonitorCommSysBinding> commAdapter = new DataBindingAdapter<MAlarmInfoDetail, ItemMonitorCommSysBinding>(R.layout.item_monitor_comm_sys) {
        @Override
        protected void convertItem(BaseViewHolder helper, ItemMonitorCommSysBinding binding, MAlarmInfoDetail item) {
            binding.setEntity(item);
            //根据不同的等级显示各种颜色
            settvinfo(binding.tvPriority, item.getPriority());

            binding.btnConform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The dialog is built on whatever activity ActivityStack reports as current
                    // when the button is tapped.
                    dialog = new CommConfirmDialog(ActivityStack.getInstance().getCurrentActivity())
                            .setCanceledOnOutside(false)
                            .setTitleTip("提示")
                            .setContent("确认处理当前报警信息？")
                            .setCallbackSubmit(() -> {
                                //执行修改操作
                                updateListInfo(item, getItemPosition(item));
                                // getItemPosition in the submit callback runs when submit is
                                // tapped, not at bind time, so it gives the item's position at
                                // that moment.
                                dialog.cancel();
                            })
                            .setCallbackCancel(() -> {
                                dialog.cancel();
                            });
                    dialog.setOnDismissListener(dialog -> {
                    });
                    dialog.showDialogManager();
                }
            });
            binding.btnMonCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the text the tvIp view shows at tap time, not a field read from the
                    // item.
                    Clipboard.setCopy(ActivityStack.getInstance().getCurrentActivity(), binding.tvIp.getText().toString());
                    ToastUtils.showToastTipsShort(ActivityStack.getInstance().getCurrentActivity(), "复制成功");
                }
            });

            String app_name = item.getApp_name();
            String senior_name = item.getSubsystem_name();
            app_name = StringUtils.isEmpty(app_name) ? "" : app_name;
            senior_name = StringUtils.isEmpty(senior_name) ? "" : senior_name;
            // Builds "app subsystem" from the two names, with null or empty names counted as "".
            // For example, app "A" with no subsystem gives "A ", and two empty names give a single
            // space.
            String holdstr = app_name.length() > 0 ? app_name : "";
            holdstr = holdstr + " " + (senior_name.length() > 0 ? senior_name : "");
            binding.tvYingyon.setText(holdstr);
            binding.continueTime.setText("持续" + item.getContinue_time());

            String tvDescption = item.getDescription();
            // The label is wrapped in gray 999999 and the description in 666666. Html.fromHtml
            // also renders any markup inside the description text.
            tvDescption = "<font color=\"#999999\">报警信息：</font><font color=\"#666666\">" + tvDescption + "</font>";
            binding.tvExpend.setText(Html.fromHtml(tvDescption));
        }
    };

    //空数据视图点击重新加载
    public BindingCommand reTryLoad = new BindingCommand(() -> {
        //刷新数据
        queryData();
        // A retry always reloads the summary. It reloads the list only for non-leaders, resetting
        // page to 1 so the reply replaces the rows instead of appending.
        if (!leader()) {
            page = 1;
            queryDataList(1);
        }
        // Posts ReferMonTopNumEvent on the default EventBus so its subscribers can refresh.
        EventBus.getDefault().post(new ReferMonTopNumEvent());
    });
    //上拉加载
    public BindingCommand loadMore = new BindingCommand(() -> {
        // Raising page before the request makes it equal to the argument, which is what the stale
        // check in queryDataList compares against. loadMore does not check leader().
        page++;
        queryDataList(page);
    });

    @Override
    public void initData() {
        super.initData();
        // REFRESH_SHOW is set before the requests start, so the refresh indicator stays up until
        // queryData's callback sets REFRESH_FINISH.
        smartRefreshState.setValue(SmartRefreshState.REFRESH_SHOW);
        queryData();
        if (!leader()) {
            page = 1;
            queryDataList(1);
        }
    }

    /**
     * Read fresh on every call. A missing login info counts as non-leader.
     */
    public boolean leader() {
        LoginInfo info = UserInfoSeriable.getInstance().getmLoginInfo();
        return (info != null && info.isLeader());
    }

    //根据等级显示不同的颜色和内容
    static void settvinfo(TextView msg, int level) {
        switch (level) {
            case 5:
                //灾难
                msg.setText("灾难");
                msg.setTextColor(ColorTemplate.pub_COLORS[0]);
                break;
            case 4://严重
                msg.setText("严重");
                msg.setTextColor(ColorTemplate.pub_COLORS[1]);
                break;
            case 3://一般严重
                msg.setText("一般严重");
                msg.setTextColor(ColorTemplate.pub_COLORS[2]);
                break;
            case 2://警告
                msg.setText("警告");
                msg.setTextColor(ColorTemplate.pub_COLORS[3]);
                break;
            case 1://通知
                msg.setText("通知");
                msg.setTextColor(ColorTemplate.pub_COLORS[4]);
                break;
            default://其它
                msg.setText("-");
                msg.setTextColor(ColorTemplate.pub_COLORS[4]);
                break;
        }
    }

    /**
     * Gated by the "monitor_top1" flag. A missing config or an empty url leaves the tap with no
     * effect. The url is used as configured, with no base prefix added as in Presser. The page
     * title is always "服务告警".
     */
    private void doMenuTopClick(String level) {
        Boolean monitor_top1 = ABConfigManager.getInstance().getEnableWithName("monitor_top1");
        if (monitor_top1) {
            Object config = ABConfigManager.getInstance().getConfigWithName("monitor_top1");
            if (config == null) return;
            JSONObject obj = JSONObject.parseObject(config.toString());
            String url = obj.getString("url");
            String title = obj.getString("title");
            if (!TextUtils.isEmpty(url)) {
                TgcInfo tgcInfo = new TgcInfo();
                tgcInfo.setUrl(url);
                tgcInfo.setTitle("服务告警");
                tgcInfo.setExtra("&level=" + level);
                queryYtOauth(tgcInfo);
            }
        }
    }

    //系统报警
    public void queryData() {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // The reply's data is typed Object, so it is turned back into JSON text and parsed into
        // MSysInfo.
        contentApiService.getSysAlarmTrend(PostMap.getHeaderInfo(), PostMap.SysAlarmTrend("system"))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d("" + disposable.toString());
                }).doFinally(() -> {
        }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> response) {
                MSysInfo sysRe = JSON.parseObject(JSON.toJSONString(response.data), MSysInfo.class);
                if (null != sysRe) {
                    //告警信息
                    MAlarmInfo bean = sysRe.getAlarm_info();
                    // Both values are set even when they are null, so observers can receive null.
                    malarmInfo.setValue(bean);
                    //trend 趋势
                    List<MTrendInfo> trendlist = sysRe.getTrend();
                    mChartData.setValue(trendlist);
                    if (leader()) {
                        List<MAlarm> alarmsummarlist = sysRe.getAlarm_summary();
                        // A null summary list leaves the previous leader rows in place.
                        if (alarmsummarlist != null) {
                            leaderAdapter.setNewInstance(alarmsummarlist);
                        }
                    }
                }
                // REFRESH_FINISH is also set on failure, so the refresh indicator always ends.
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable ex) {
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });
    }

    //系统报警列表
    public void queryDataList(int page) {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getSysAlarmTrendList(PostMap.getHeaderInfo(), PostMap.SysAlarmTrendList(page, limit, "system", ""))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d("" + disposable.toString());
                }).doFinally(() -> {
        }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> response) {
                // Replies for a page other than the current field are dropped. For example,
                // load-more asks for page 3, a retry then resets page to 1, and the late page-3
                // reply arrives: since 3 != 1 it is ignored.
                if (page != MonitorTabOneNewModel.this.page) return;
                JSONObject obj = JSONObject.parseObject(JSON.toJSONString(response.data));
                // The rows come from the "alarm_list" field of the reply data, which is turned
                // back into JSON text and parsed as a list of MAlarmInfoDetail.
                List<MAlarmInfoDetail> dataBeans = JSON.parseArray(JSON.toJSONString(obj.get("alarm_list")),
                        MAlarmInfoDetail.class
                );
                // Page 1 replaces the adapter's data and decides whether the empty message shows.
                // Later pages append.
                if (MonitorTabOneNewModel.this.page == 1) {
                    commAdapter.setNewInstance(dataBeans);
                    if (dataBeans.size() > 0) {
                        show_mess.setValue(false);
                    } else {
                        show_mess.setValue(true);
                    }
                } else {
                    commAdapter.addData(dataBeans);
                }
                // With limit 10, a reply of 7 rows ends paging. A full 10-row reply allows one
                // more load, and if that load returns 0 rows it then ends paging.
                if (dataBeans.size() < limit) {
                    //没有更多数据了 上拉加载
                    smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH_NOMOREDATA);
                } else {
                    smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
                }
            }

            @Override
            public void onResultFailed(ResponseThrowable ex) {
                // The same stale-page check as on success, so a late failure cannot lower the page
                // of a newer request.
                if (page != MonitorTabOneNewModel.this.page) return;
                // A failure on page 1 shows the empty/message view. A failure on a later page only
                // ends the load-more state, and the page field steps back to the last loaded page.
                if (MonitorTabOneNewModel.this.page == 1) {
                    show_mess.setValue(true);
                } else {
                    MonitorTabOneNewModel.this.page--;
                    smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
                }
            }
        });
    }


    public void updateListInfo(MAlarmInfoDetail item, int position) {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // Sends the alarm id with type "system" and the value 1.
        contentApiService.getUpdateAlarm(PostMap.getHeaderInfo(), PostMap.UpdateAlarm(item.getId(), "system", 1))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d("" + disposable.toString());
                }).doFinally(() -> {
        }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> response) {
                JSONObject obj = JSONObject.parseObject(JSON.toJSONString(response.data));
                // Success depends on a "code" field inside the reply data being 1. getIntValue
                // gives 0 when the field is missing, which counts as failure.
                if (obj.getIntValue("code") == 1) {
                    // Only the local item is marked acknowledged and its row rebound. The list is
                    // not reloaded from the server.
                    item.setIs_ack(true);
                    commAdapter.notifyItemChanged(position);
                    ToastUtils.showToastTipsShort(ActivityStack.getInstance().getCurrentActivity(), "处理成功！");
                } else {
                    ToastUtils.showToastTipsShort(ActivityStack.getInstance().getCurrentActivity(), "处理失败！");
                }
            }

            @Override
            public void onResultFailed(ResponseThrowable ex) {
                // Network and server errors show the same failure toast as a code other than 1.
                ToastUtils.showToastTipsShort(ActivityStack.getInstance().getCurrentActivity(), "处理失败！");
            }
        });
    }

    /**
     * Fetches a token with an empty body, then opens the page from tgcInfo with the token and
     * extra added to its URL.
     */
    public void queryYtOauth(TgcInfo tgcInfo) {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d("" + disposable.toString());
                }).doFinally(() -> {
        }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
            @Override
            public void onResultOk(BaseResponse<YtHeadNews> response) {
                YtHeadNews news = response.data;
                // Null data means no page is opened and no message is shown.
                if (news == null) return;
                {
                    // The URL, the TGC value and the extra are joined as plain text. Example: extra
                    // "&level=5" gives url?from=XCAPP&themeColor=DF7A3D&YTO-TGC=<tgc>&level=5. The
                    // '?' assumes the configured URL has no query string of its own.
                    String url = tgcInfo.getUrl() + "?from=XCAPP&themeColor=DF7A3D&YTO-TGC=" + news.getYtoTgc() + tgcInfo.getExtra();
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_BASE_URL", url);
                    bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                    bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                    bundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", tgcInfo.getTitle());
                    ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
                }
            }

            // A failed token fetch gives the user no feedback, and the page is not opened.
            @Override
            public void onResultFailed(ResponseThrowable ex) {
            }
        });
    }


}
