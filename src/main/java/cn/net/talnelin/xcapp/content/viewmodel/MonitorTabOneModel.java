/*
 * Backs a monitoring tab. `queryData` fires four independent requests through one lazily created
 * `ContentApiService`. Each success handler pushes its payload into a `LiveData` field that the
 * view observes, then signals `REFRESH_FINISH` to the pull-to-refresh widget. The three chart
 * handlers also compute an empty-hint flag from the returned values. A registered
 * `NewsBackListener` receives panel data and refresh requests, so a hosting view can refresh its
 * own content alongside this one. `Presser` actions open pages in the shared web activity through
 * `ARouter`, and one of them first fetches a token with `queryYtOauth`.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.binding.command.BindingCommand;
import cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.xcapp.base.entity.ReferMonTopNumEvent;
import cn.net.talnelin.xcapp.base.entity.TgcInfo;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.content.entity.MonitorChartLine;
import cn.net.talnelin.xcapp.content.entity.MonitorChartPie;
import cn.net.talnelin.xcapp.content.entity.MonitorPanelData;
import cn.net.talnelin.xcapp.content.entity.MonitorTop;
import cn.net.talnelin.xcapp.content.http.ContentApiService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MonitorTabOneModel extends BaseViewModel {
    /**
     * Line chart series. It is set on every successful response, including null or empty lists, so
     * observers must handle both.
     */
    public MutableLiveData<List<MonitorChartLine>> mChartData = new MutableLiveData<>();
    public MutableLiveData<List<MonitorChartPie>> mChartGradeData = new MutableLiveData<>();
    public MutableLiveData<List<MonitorChartPie>> mChartGrade2Data = new MutableLiveData<>();
    /**
     * Header summary, bound in `queryTopData` from the nested "data" object of the response.
     */
    public MutableLiveData<MonitorTop> monitorTop = new MutableLiveData<>();
    /**
     * Each success handler sets this to `REFRESH_FINISH`, so one refresh with four concurrent
     * requests can set it up to four times. Only `queryTopData` also sets it on failure.
     */
    public MutableLiveData<SmartRefreshState> smartRefreshState = new MutableLiveData<>();

    /**
     * Empty-hint flags for the line chart, the first pie and the second pie in that order; true
     * means the hint is shown. They start false, so no hint appears before the first response
     * arrives.
     */
    public MutableLiveData<Boolean> show_mess = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> show_mess1 = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> show_mess2 = new MutableLiveData<>(false);
    /**
     * Shared by every request method. Each method creates it on first use if it is still null, so
     * whichever request runs first builds it.
     */
    public ContentApiService contentApiService;

    /**
     * Returns a new `Presser` on every call, and every one of them acts on this same view model.
     */
    public Presser getPresser(){
        return new Presser();
    }

    public MonitorTabOneModel(Application application) {
        super(application);
        // The order is fixed: the event goes out to `EventBus` subscribers first, then this
        // model's four requests start, then the listener is told to refresh its own content.
        reTryLoad=new BindingCommand(()->{
            EventBus.getDefault().post(new ReferMonTopNumEvent());
            queryData();
            childRefer();
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryData();
    }

    public BindingCommand reTryLoad;
    /**
     * Does nothing when no listener is registered, for example before `setmNewsBackListener` is
     * called.
     */
    public void childRefer(){
        if ( mNewsBackListener != null){
            mNewsBackListener.doRefer();
        }
    }

    /**
     * Starts four requests back to back without waiting on any of them, and each updates its own
     * `LiveData` independently.
     */
    public void queryData(){
        queryTopData();
        querychardata();
        querycharGradedata();
        querycharGrade2data();
    }
    private void queryTopData(){
        if (contentApiService == null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }

        // The request body is empty, so only the header info from `PostMap` goes with it.
        contentApiService.getSysMonitor(PostMap.getHeaderInfo()
                , PostMap.empty()).compose(RxUtils.netTransformer(MonitorTabOneModel.this)).doOnSubscribe(disposable ->
                MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

            }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {

            @Override
            public void onResultOk(BaseResponse<Object> result) {
                // The response is typed as `Object`, so it is round-tripped through JSON. It is
                // serialized, parsed as an object, and its inner "data" field is serialized again
                // and bound to `MonitorTop`. For example, `result.data` of `{"data":{...}}` yields
                // a `MonitorTop` built from the inner braces.
                String objString = JSON.toJSONString(result.data);
                JSONObject jsonObject = JSONObject.parseObject(objString);
                Object obj = jsonObject.get("data");
                MonitorTop monitorTop = JSON.parseObject(JSON.toJSONString(obj),MonitorTop.class);
                MonitorTabOneModel.this.monitorTop.setValue(monitorTop);
                // The refresh ends only after `monitorTop` is set, so the spinner stops with the
                // new header already in place.
                MonitorTabOneModel.this.smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable throwable) {
                // A failure still ends the refresh spinner here. The chart requests' failure
                // handlers leave the state untouched.
                MonitorTabOneModel.this.smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });

    }

    /**
     * Click targets. Every method except `zabbix` opens a fixed path under `BASE_URL_SIT_l` in
     * `WebActivity`, with the title bar and back key shown.
     */
    public class Presser{
        public void zabbix(){
        // This page needs a token, so the target is wrapped in a `TgcInfo` and the navigation
        // happens later, inside the success callback of `queryYtOauth`.
        TgcInfo tgcInfo = new TgcInfo();
        tgcInfo.setTitle("告警处理");
        tgcInfo.setUrl(ConstantURL.BASE_URL_SIT_h5 +"/alarmHandling");
        queryYtOauth(tgcInfo);
        }

        public void middle(){
            String url = ConstantURL.BASE_URL_SIT_l+"/pages/tabBar/workbench/middlewareAlarmOverview";
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_BASE_URL",url);
            bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR",true);
            bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY",true);

            ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
        }

        public void redis(){
            String url = ConstantURL.BASE_URL_SIT_l+"/pages/tabBar/workbench/redis";
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_BASE_URL",url);
            bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR",true);
            bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY",true);

            ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
        }

        public void mqgroup(){
            String url = ConstantURL.BASE_URL_SIT_l+"/pages/tabBar/workbench/mq";
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_BASE_URL",url);
            bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR",true);
            bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY",true);

            ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
        }

        public void esgroup(){
            String url = ConstantURL.BASE_URL_SIT_l+"/pages/tabBar/workbench/esAll";
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_BASE_URL",url);
            bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR",true);
            bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY",true);

            ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
        }
    }
    /**
     * Fetches a token, then opens the URL from `tgcInfo` in `WebActivity` with the token and fixed
     * parameters appended, passing the title from `tgcInfo` for the title bar. Nothing happens if
     * the response carries no data or the request fails.
     */
    public void queryYtOauth(final TgcInfo tgcInfo) {
        if (contentApiService == null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(MonitorTabOneModel.this)).doOnSubscribe(disposable ->
                MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {

            @Override
            public void onResultOk(BaseResponse<YtHeadNews> result) {
                YtHeadNews ytHeadNews = result.data;
                if (ytHeadNews == null) return;
                // "?" is appended directly, so the URL in `tgcInfo` must not already carry a query
                // string. For example, a base ending in /alarmHandling with token T becomes
                // /alarmHandling?from=XCAPP&themeColor=DF7A3D&YTO-TGC=T.
                String url = tgcInfo.getUrl() + String.format("?from=XCAPP&themeColor=DF7A3D&YTO-TGC=%s", ytHeadNews.getYtoTgc());
                Bundle bundle = new Bundle();
                bundle.putString("WEB_VIEW_BASE_URL",url);
                bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR",true);
                bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY",true);
                bundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT",tgcInfo.getTitle());
                ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
            }

            @Override
            public void onResultFailed(ResponseThrowable throwable) {

            }
        });
    }

    private void querychardata() {
        if (contentApiService == null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }

        contentApiService.getMonitorChat1(PostMap.getHeaderInfo()
                , PostMap.empty()).compose(RxUtils.netTransformer(MonitorTabOneModel.this)).doOnSubscribe(disposable ->
                MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<List<MonitorChartLine>>>() {

            @Override
            public void onResultOk(BaseResponse<List<MonitorChartLine>> result) {
                // Show the empty hint unless at least one line has data points
                if (result.data == null || (result.data.size() == 0)) {
                    // A null list and an empty list are treated alike: both show the hint.
                    show_mess.setValue(true);
                } else {
                    // For example, two lines whose data lists are both empty leave `hasValue`
                    // false, so `show_mess` becomes true even though the returned list itself has
                    // two entries.
                    boolean hasValue = false;
                    for (MonitorChartLine monitorChartLine : result.data){
                        if (monitorChartLine.getData().size() > 0){
                            hasValue = true;
                            break;
                        }
                    }
                    if (hasValue ){
                        show_mess.setValue(false);
                    } else {
                        show_mess.setValue(true);
                    }
                }
                // The flag is assigned before the series, so an observer of `mChartData` already
                // sees the matching `show_mess` value.
                mChartData.setValue(result.data);
                MonitorTabOneModel.this.smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable throwable) {
            }
        });
    }

    private void querycharGradedata() {
        if (contentApiService == null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }

        contentApiService.getMonitorChat2(PostMap.getHeaderInfo()
                , PostMap.empty()).compose(RxUtils.netTransformer(MonitorTabOneModel.this)).doOnSubscribe(disposable ->
                MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<List<MonitorChartPie>>>() {

            @Override
            public void onResultOk(BaseResponse<List<MonitorChartPie>> result) {
                // Show the empty hint unless at least one slice has a non-zero value
                if (result.data == null || (result.data.size() == 0)) {
                    show_mess1.setValue(true);
                } else {
                    boolean hasValue = false;
                    for (MonitorChartPie monitorChartPie : result.data){
                        // Any nonzero slice counts, negatives included. For example, values 0, 0,
                        // 3 set `show_mess1` false, while 0, 0, 0 set it true.
                        if (monitorChartPie.getValue() != 0){
                            hasValue = true;
                            break;
                        }
                    }
                    if (hasValue ){
                        show_mess1.setValue(false);
                    } else {
                        show_mess1.setValue(true);
                    }
                }
                mChartGradeData.setValue(result.data);
                MonitorTabOneModel.this.smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable throwable) {

            }
        });
    }
    /**
     * Same flow as `querycharGradedata`, but against `getMonitorChat3`, filling `mChartGrade2Data`
     * and `show_mess2`.
     */
    private void querycharGrade2data() {
        if (contentApiService == null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }

        contentApiService.getMonitorChat3(PostMap.getHeaderInfo()
                , PostMap.empty()).compose(RxUtils.netTransformer(MonitorTabOneModel.this)).doOnSubscribe(disposable ->
                MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<List<MonitorChartPie>>>() {

            @Override
            public void onResultOk(BaseResponse<List<MonitorChartPie>> result) {
                if (result.data == null || (result.data.size() == 0)) {
                    show_mess2.setValue(true);
                } else {
                    boolean hasValue = false;
                    for (MonitorChartPie monitorChartPie : result.data){
                        if (monitorChartPie.getValue() != 0){
                            hasValue = true;
                            break;
                        }
                    }
                    if (hasValue ){
                        show_mess2.setValue(false);
                    } else {
                        show_mess2.setValue(true);
                    }
                }
                mChartGrade2Data.setValue(result.data);
                MonitorTabOneModel.this.smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable throwable) {

            }
        });
    }

    /**
     * Fetches panel data and hands it to the listener instead of a `LiveData` field. The result is
     * dropped when no listener is registered, but the refresh state is still finished.
     */
    private void queryBottomList() {
        if (contentApiService == null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getPanel_data(PostMap.getHeaderInfo()
                , PostMap.empty()).compose(RxUtils.netTransformer(MonitorTabOneModel.this)).doOnSubscribe(disposable ->
                MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<MonitorPanelData>>() {
            @Override
            public void onResultOk(BaseResponse<MonitorPanelData> result) {

                if (mNewsBackListener != null){
                    mNewsBackListener.getNewsInfo(result.data);
               }
                MonitorTabOneModel.this.smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
            @Override
            public void onResultFailed(ResponseThrowable throwable) {

            }
        });
    }
    /**
     * Callback for the hosting component: `getNewsInfo` receives the panel data from
     * `queryBottomList`, and `doRefer` is triggered through `childRefer` by the retry command.
     */
    public interface NewsBackListener{
        void getNewsInfo(MonitorPanelData monitorPanelData);
        void doRefer();
    }
    /**
     * Setting this to null stops both callbacks, since every call site checks for null first.
     */
    public NewsBackListener mNewsBackListener;
    public void setmNewsBackListener(NewsBackListener newsBackListener){
        this.mNewsBackListener = newsBackListener;
    }
}
