/*
 * Loads one day's application-monitoring outline and three top lists (exception, URL and SQL) and
 * exposes them to data binding. initData picks today's date and calls queryData, which sends four
 * independent requests. Each callback writes only its own LiveData and counters, then sets the
 * refresh state to finished, so the first one to return ends the indicator. selectTime is shared
 * by every request and every Presser click, and reloadData replaces it before re-running the
 * queries through reTryLoad. Each list's first monitor type is kept so that list's click can build
 * its web page link.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.binding.command.BindingCommand;
import cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.common.utils.TimeUtils;
import cn.net.talnelin.xcapp.base.entity.ReferMonTopNumEvent;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.content.entity.MonitorAppOutlineInfo;
import cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtInfo;
import cn.net.talnelin.xcapp.content.entity.MonitorTabTwoXtTopInfo;
import cn.net.talnelin.xcapp.content.http.ContentApiService;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用数据
 */
public class MonitorTabFourModel extends BaseViewModel {
    /**
     * Created lazily by whichever request first finds it null; after that all four request methods
     * share this one instance.
     */
    public ContentApiService contentApiService;
    /**
     * Day the screen shows and every request asks for. initData and queryData fill it with today's
     * date formatted with TimeUtils.yyyyMMdd, while reloadData stores the string it is given as
     * is. It is also written into the URLs the Presser clicks open.
     */
    private String selectTime;
    //刷新的状态
    public MutableLiveData<SmartRefreshState> smartRefreshState =new MutableLiveData<>();
    /**
     * Outline for the chosen day, set to whatever the response's data holds, which may be null; a
     * failed request leaves the previous value.
     */
    public MutableLiveData<MonitorAppOutlineInfo> monitorTop =new MutableLiveData<>();
    /**
     * Date label bound to the view, kept equal to selectTime by initData and reloadData.
     */
    public ObservableField<String> tv_candar =new ObservableField<>();
    /**
     * Six counters held as text, each starting at "0". For the exception, URL and SQL lists in
     * turn, the times field holds the sum of getItemCount over the top list and the num field
     * holds that list's size. A failed or empty-data response leaves the previous values.
     */
    public ObservableField<String> tv_exptimes =new ObservableField<>("0");
    public ObservableField<String> tv_expnum =new ObservableField<>("0");
    public ObservableField<String> tv_urltimes =new ObservableField<>("0");
    public ObservableField<String> tv_urlnum =new ObservableField<>("0");
    public ObservableField<String> tv_sqltimes =new ObservableField<>("0");
    public ObservableField<String> tv_sqlnum =new ObservableField<>("0");
    /**
     * Monitor type of the first entry in the exception, URL and SQL top lists. Each is 0 until
     * first set and is left unchanged when its list comes back empty, null or failed, so a click
     * then uses the last known value or 0.
     */
    public int typeone;
    public int typetwo;
    public int typethree;

    /**
     * Section lists for the three top lists. An empty list is posted when the response carries no
     * data; nothing is posted when the request fails.
     */
    public MutableLiveData<List<MonitorTabTwoXtTopInfo>> mExpData=new MutableLiveData<>();
    public MutableLiveData<List<MonitorTabTwoXtTopInfo>> mUrlData=new MutableLiveData<>();
    public  MutableLiveData<List<MonitorTabTwoXtTopInfo>> mSqlData=new MutableLiveData<>();

    //重新加载数据并通知刷新顶部数量
    public BindingCommand reTryLoad =new BindingCommand(() -> {
        // The same command runs from the bound retry action and from reloadData, so a date change
        // also posts ReferMonTopNumEvent.
        queryData();
        EventBus.getDefault().post(new ReferMonTopNumEvent());
    });

    public MonitorTabFourModel(Application application) {
        super(application);
    }

    /**
     * Returns a new Presser on each call. Being an inner class, it reads this model's selectTime
     * and type fields when clicked, not when created.
     */
    public Presser getPresser() {
        return new Presser();
    }

    @Override
    public void initData() {
        super.initData();
        // Show the refresh indicator before the first load; any one of the four callbacks below
        // sets it back to finished.
        smartRefreshState.setValue(SmartRefreshState.REFRESH_SHOW);
        // Default to today so the first query has a day to ask for.
        String selectTimeStr= TimeUtils.getNowString(TimeUtils.yyyyMMdd.get());
        selectTime=selectTimeStr;
        tv_candar.set(selectTime);
        queryData();
    }

    /**
     * The date string picked elsewhere is stored as given, then the same path as a manual retry
     * runs, including the event post.
     */
    public void reloadData(String timeStr) {
        tv_candar.set(timeStr);
        selectTime=timeStr;
        reTryLoad.execute();
    }

    public void queryData() {
        // Falls back to today when queryData runs before initData or after reloadData stored an
        // empty string.
        if (StringUtils.isEmpty(selectTime)){
            selectTime=TimeUtils.getNowString(TimeUtils.yyyyMMdd.get());
        }
        // The four requests are neither ordered nor chained; each callback updates only its own
        // fields plus the shared refresh state.
        getAppOutlineInfo();
        getExpReportgetTop();
        getUrlReportgetTop();
        getSqlReportgetTop();
    }

    /**
     * Fetches the day's outline. Success and failure both end the refresh, and a failure keeps the
     * previous monitorTop value.
     */
    private void getAppOutlineInfo(){
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // The date range is built from selectTime when the call is made, so a later change to
        // selectTime does not alter a request already sent.
        contentApiService.getAppOutlineInfo(PostMap.getHeaderInfo(),PostMap.queryDateRange(selectTime))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable.toString() + "");
                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<MonitorAppOutlineInfo>>() {
                    @Override
                    public void onResultOk(BaseResponse<MonitorAppOutlineInfo> xtBaseResponse) {
                        MonitorAppOutlineInfo info = xtBaseResponse.data;
                        monitorTop.setValue(info);
                        smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable throwable) {
                        smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
                    }
                });
    }
    /**
     * Fetches the exception top list and derives its two counters and typeone from it before
     * posting the section list.
     */
    private void getExpReportgetTop(){
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getExpReportgetTop(PostMap.getHeaderInfo(),PostMap.queryDateRange(selectTime))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable.toString() + "");
                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<MonitorTabTwoXtInfo>>() {
                    @Override
                    public void onResultOk(BaseResponse<MonitorTabTwoXtInfo> xtBaseResponse) {
                        MonitorTabTwoXtInfo data = xtBaseResponse.data;
                        if (data!=null){
                            // The counters and typeone are read from getTopList, while mExpData
                            // receives getTopInfos.
                            List<MonitorTabTwoXtTopInfo> topInfos=data.getTopList();
                            // Only a non-empty list updates typeone; an empty one keeps the
                            // earlier value.
                            if (topInfos.size()>0){
                                MonitorTabTwoXtTopInfo info = topInfos.get(0);
                                typeone=info.getMonitorType();
                            }
                            // Example: item counts 3, 5 and 2 give tv_exptimes "10" and tv_expnum
                            // "3".
                            int sumOfExp = topInfos.stream().mapToInt(MonitorTabTwoXtTopInfo::getItemCount).sum();
                            tv_exptimes.set(""+sumOfExp);
                            tv_expnum.set(""+topInfos.size());
                            mExpData.setValue(data.getTopInfos());
                        }else {
                            // No data: post an empty list so the section clears, while the
                            // counters and typeone keep their old values.
                            mExpData.setValue(new ArrayList<>());
                        }
                        smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable throwable) {
                        smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
                    }
                });
    }
    /**
     * Same flow as the exception list, writing typetwo, tv_urltimes, tv_urlnum and mUrlData.
     */
    private void getUrlReportgetTop(){
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getUrlReportgetTop(PostMap.getHeaderInfo(),PostMap.queryDateRange(selectTime))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable.toString() + "");
                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<MonitorTabTwoXtInfo>>() {
                    @Override
                    public void onResultOk(BaseResponse<MonitorTabTwoXtInfo> xtBaseResponse) {
                        MonitorTabTwoXtInfo data = xtBaseResponse.data;
                        if (data!=null){
                            List<MonitorTabTwoXtTopInfo> topInfos=data.getTopList();
                            if (topInfos.size()>0){
                                MonitorTabTwoXtTopInfo info = topInfos.get(0);
                                typetwo=info.getMonitorType();
                            }
                            int sumOfExp = topInfos.stream().mapToInt(MonitorTabTwoXtTopInfo::getItemCount).sum();
                            tv_urltimes.set(""+sumOfExp);
                            tv_urlnum.set(""+topInfos.size());
                            mUrlData.setValue(data.getTopInfos());
                        }else {
                            mUrlData.setValue(new ArrayList<>());
                        }
                        smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable throwable) {
                        smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
                    }
                });
    }
    /**
     * Same flow again for SQL, writing typethree, tv_sqltimes, tv_sqlnum and mSqlData.
     */
    private void getSqlReportgetTop(){
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getSqlReportgetTop(PostMap.getHeaderInfo(),PostMap.queryDateRange(selectTime))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable.toString() + "");
                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<MonitorTabTwoXtInfo>>() {
                    @Override
                    public void onResultOk(BaseResponse<MonitorTabTwoXtInfo> xtBaseResponse) {
                        MonitorTabTwoXtInfo data = xtBaseResponse.data;
                        if (data!=null){
                            List<MonitorTabTwoXtTopInfo> topInfos=data.getTopList();
                            if (topInfos.size()>0){
                                MonitorTabTwoXtTopInfo info = topInfos.get(0);
                                typethree=info.getMonitorType();
                            }
                            int sumOfExp = topInfos.stream().mapToInt(MonitorTabTwoXtTopInfo::getItemCount).sum();
                            tv_sqltimes.set(""+sumOfExp);
                            tv_sqlnum.set(""+topInfos.size());
                            mSqlData.setValue(data.getTopInfos());
                        }else {
                            mSqlData.setValue(new ArrayList<>());
                        }
                        smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable throwable) {
                        smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
                    }
                });
    }




    /**=================================================点击事件====================================================**/
    public class Presser{
        /**
         * Builds the page URL from typeone and the current selectTime; %s prints the int type as
         * its decimal text, so a type of 7 gives typeId=7.
         */
        public void expClick(){
            String outur= String.format(ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/appStat/commonStat?typeId=%s&date=%s",typeone, selectTime);
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_BASE_URL", outur);
            bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
            bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
            // ARouter passes the Bundle as extras to the activity registered at the
            // /web/WebActivity route, with the title bar and back key flags both set to true.
            ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
        }
        /**
         * Same as expClick but uses typetwo for the URL section.
         */
        public void urlClick(){
            String outur= String.format(ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/appStat/commonStat?typeId=%s&date=%s",typetwo, selectTime);
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_BASE_URL", outur);
            bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
            bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
            ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
        }
        /**
         * Same as expClick but uses typethree for the SQL section.
         */
        public void sqlClick(){
            String outur= String.format(ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/appStat/commonStat?typeId=%s&date=%s",typethree, selectTime);
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_BASE_URL", outur);
            bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
            bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
            ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
        }
    }


}
