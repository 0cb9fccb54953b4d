/*
 * Backs the home page: initData starts the network requests for the top counters, the stability
 * chart, the common-tools grid, notices, bottom news and the message flag, and each result is
 * written into a MutableLiveData field or the adapter that the layout binds to. Each of these data
 * requests sets smartRefreshState to REFRESH_FINISH on success and on failure, so the first one to
 * return stops the pull-to-refresh indicator. Taps go through Presser and the two BindingCommands.
 * Most web jumps first fetch a ticket with queryOauthTgc, build a URL containing it and open
 * /web/WebActivity through ARouter with a Bundle of WEB_VIEW_* flags. contentApiService is created
 * by whichever request runs first and then shared by all later ones.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;
import android.os.Bundle;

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
import cn.net.talnelin.common.utils.RegexUtils;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.xcapp.base.entity.ChartInfo;
import cn.net.talnelin.xcapp.base.entity.CommEventNotice;
import cn.net.talnelin.xcapp.base.entity.JumpMenuTab;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.TgcInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.utils.FunctionUtils;
import cn.net.talnelin.xcapp.base.utils.GlideEngine;
import cn.net.talnelin.xcapp.base.utils.MurlManager;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.ItemHometoolsBinding;
import cn.net.talnelin.xcapp.content.entity.HomeBottomTab;
import cn.net.talnelin.xcapp.content.entity.HomeTooEntity;
import cn.net.talnelin.xcapp.content.entity.HomeTopNumEntity;
import cn.net.talnelin.xcapp.content.entity.HomeTopNumTwo;
import cn.net.talnelin.xcapp.content.entity.HomeTopRightNews;
import cn.net.talnelin.xcapp.content.entity.NoticeEntity;
import cn.net.talnelin.xcapp.content.entity.NoticeInfo;
import cn.net.talnelin.xcapp.content.entity.WorkPlantSeriable;
import cn.net.talnelin.xcapp.content.http.ContentApiService;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.smtt.utils.Md5Utils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePageModel extends BaseViewModel {
    /**
     * Created on first use, because every query method checks it for null before calling it, so it
     * can stay unset at construction.
     */
    public ContentApiService contentApiService;
    /**
     * Holds one character of the user's name for the avatar. It keeps the literal default when
     * there is no login info or when the name has one character or fewer.
     */
    public MutableLiveData<String> userNameHeader = new MutableLiveData<>("圆");
    /**
     * Day of the month as text, filled by getCalendarDay; it stays empty until initData runs.
     */
    public MutableLiveData<String> daynum = new MutableLiveData<>("");

    public MutableLiveData<List<NoticeEntity>> noticeData = new MutableLiveData<>();
    /**
     * Filled in getListData from the nested "data" object of the getDbInfo response.
     */
    public MutableLiveData<HomeTopNumEntity> macInfo = new MutableLiveData<>();//0，3
    /**
     * Set from the getSecheduleInfo response; its count is also posted on the EventBus as an
     * unread-message notice.
     */
    public MutableLiveData<HomeTopNumTwo> macEndInfo = new MutableLiveData<>();//1
    /**
     * Replaced whole each time queryChartData returns, for whichever period index was requested.
     */
    public MutableLiveData<ChartInfo>mChartData= new MutableLiveData<>();//图形
    /**
     * Optional callback that receives the bottom-news list from queryNews; while it is null, those
     * results are dropped.
     */
    public NewsBackListener mNewsBackListener;
    public MutableLiveData<List<HomeBottomTab>> mNewsData= new MutableLiveData<>();

    /**
     * Set only by queryHomeNews, to true when that response holds a non-empty list.
     */
    public MutableLiveData<Boolean> show_mess = new MutableLiveData<>(false);
    /**
     * Selected chart period index, sent to queryChartData. selectCommand updates it, and reTryLoad
     * and referdataInfo reuse it, so both keep the user's choice.
     */
    public int currentPoi = 0;
    public MutableLiveData<SmartRefreshState> smartRefreshState = new MutableLiveData<>();
    /**
     * Reruns every data request except getCalendarDay. Unlike initData, it keeps the current chart
     * period instead of resetting it to 0.
     */
    public BindingCommand reTryLoad = new BindingCommand<>(() -> {
        //重试
        getListData();
        queryChartData(currentPoi);
        queryCommTools();
        queryNotice();
        queryNews();
        queryHomeNews();
    });

    public HomePageModel(Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
        // Takes the last character of the user name, so a three-character name yields its final
        // character. A null name or a one-character name leaves the default.
        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
        if (loginInfo != null) {
            String userName = loginInfo.getUserName();
            if (userName != null && userName.length() > 1) {
                userNameHeader.setValue(userName.substring(userName.length() - 1));
            }
        }
        // Resets the chart period to index 0 (week) on every init, so an earlier selection is not
        // kept.
        currentPoi = 0;
        // These calls only subscribe. Results arrive asynchronously and in no fixed order, and
        // each writes its own LiveData.
        getListData();
        queryChartData(currentPoi);

        queryCommTools();
        queryNotice();
        queryNews();
        queryHomeNews();
        getCalendarDay();
    }

    public void getCalendarDay() {
        // Uses the device's default time zone and calendar, so the number follows the phone's
        // clock; on the 5th of a month it shows "5".
        Calendar cal = Calendar.getInstance();//使用日历类
        int day = cal.get(Calendar.DAY_OF_MONTH);//得到天
        daynum.setValue(String.valueOf(day));
    }

    /**
     * Returns a new handler on each call. The handler holds no state of its own and reads
     * currentPoi from the enclosing model.
     */
    public Presser getPresser() {

        return new Presser();
    }
    /**
     * Click handlers for the home layout. Each one posts a JumpMenuTab event, opens a web page
     * directly, routes to a native screen, or fetches a ticket before opening a page.
     */
    public class Presser {
        /**
         * 点击服务器
         */
        public void clickServer() {
            // The TgcInfo URL carries no query string, because queryYtOauth appends one that
            // starts with "?".
            TgcInfo mTgcInfo = new TgcInfo();
            mTgcInfo.setTitle("服务器监控");
            mTgcInfo.setUrl(ConstantURL.BASE_URL_SIT_h5 + "/serverMonitoring");

            queryYtOauth(mTgcInfo);
        }

        /**
         * 告警处理
         */
        public void clickAlarm() {
            MyLog.d("告警处理");
            TgcInfo mTgcInfo = new TgcInfo();
            mTgcInfo.setTitle("告警处理");
            mTgcInfo.setUrl(ConstantURL.BASE_URL_SIT_h5 + "/alarmHandling");

            queryYtOauth(mTgcInfo);
        }

        /**
         * 应用管理
         */
        public void appManager() {
            MyLog.d("应用管理");

            TgcInfo mTgcInfo = new TgcInfo();
            mTgcInfo.setTitle("应用管理");
            mTgcInfo.setUrl(ConstantURL.BASE_URL_SIT_h5 + "/appManage");

            queryYtOauth( mTgcInfo);
        }

        /**
         * 待办工单
         */
        public void toDoOrder() {
            MyLog.d("待办工单");
            // Posts a JumpMenuTab with index 1; whatever subscribes to that event does the
            // switching, and nothing here changes tabs itself.
            EventBus.getDefault().post(new JumpMenuTab(1));
        }

        public void commToolApp() {
            MyLog.d("常用应用");
            // Same EventBus mechanism, with tab index 3.
            EventBus.getDefault().post(new JumpMenuTab(3));
        }
        //通知
        public void moreNotice(){
            MyLog.d("通知更多");
            // Opens a fixed web page with no ticket, unlike the TgcInfo-based handlers above.
            String url = ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/index/noticeList";
            Bundle mBundle = new Bundle();
            mBundle.putString("WEB_VIEW_BASE_URL", url);
            mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
            mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", "通知");
            mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);

            ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();
        }
        //智能办公
        public void calendar(){
            // 判断开关是否开启
            boolean hasSection = ABConfigManager.getInstance().getEnableWithName("home_smart_office");
            // 获取配置
            Object config = ABConfigManager.getInstance().getConfigWithName("home_smart_office");
            // The switch and the config are read under the same name. Only when the switch is on
            // is the config turned into text and its "url" field used as the page, with an empty
            // title, through queryYtOauth. When the switch is off, the tap does nothing.
            if (hasSection) {
                // 将Object转为String
                String result = config.toString();
                // 获取JSON中的url
                String pageUrl = JSONObject.parseObject(result).getString("url");
                TgcInfo mTgcInfo = new TgcInfo();
                mTgcInfo.setTitle("");
                mTgcInfo.setUrl(pageUrl);

                queryYtOauth(mTgcInfo);
            }
        }

        /**
         * 头像
         */
        public void header() {
            MyLog.d("点击头像");
            // Native route through ARouter, with no web view and no ticket.
            ARouter.getInstance().build("/mine/UserCenter").navigation();
        }

        /**
         * 圆课堂
         */
        public void ytHelper(){
            MyLog.d("点击圆課堂");
            // Delegates to queryYtClass, which fetches a ticket before navigating. If that request
            // fails, the tap shows nothing.
            queryYtClass();
        }

        /**
         * 圆通头条
         */
        public void ytHeadNews(){
            MyLog.d("点击圆通头条");
            // Delegates to queryYtHelper. If the ticket request fails or returns no data, the tap
            // shows nothing.
            queryYtHelper();
        }
        /**
         * 稳定值
         */
        public void chartMore(){
            MyLog.d("点击稳定值");
            // The %s is filled by getType(), so the web page shows the same period as the chart;
            // for example, currentPoi 1 gives dateType=month.
            String url = ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/stable/stable?dateType=%s";
            url = String.format(url, getType());
            Bundle mBundle = new Bundle();
            mBundle.putString("WEB_VIEW_BASE_URL", url);
            mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
            mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", getApplication().getString(R.string.content_state_anytic));
            mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);

            ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();
        }

        /**
         * Maps the chart period index to the dateType query value. Any index other than 1 or 2,
         * including 0, yields week.
         */
        public String getType(){
            if(currentPoi == 0){
                return "week";
            }else if(currentPoi == 1){
                return "month";
            }else if(currentPoi == 2){
                return "year";
            }
            return "week";
        }
        /**
         * 企业内网
         */
        public void enterpriseIntranet() {
            MyLog.d("点击企业内网");

            // Same ticket-then-navigate pattern, but with the fixed announcement URL built in
            // queryEnterpriseIntranet.
            queryEnterpriseIntranet();
        }

        /**
         * 消息
         */
        public void message() {
            MyLog.d("点击消息");
            // tabIndex=1 is passed in the query string of the message-center page, which opens
            // without a ticket.
            String url = ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/index/messageCenter?tabIndex=1";
            Bundle mBundle = new Bundle();
            mBundle.putString("WEB_VIEW_BASE_URL", url);
            mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
            mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", getApplication().getString(R.string.content_message_center));
            mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);

            ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 刷新工作台
     */
    public void referdataInfo() {

        // Reads the tools list that queryCommTools cached, so the grid can be refilled without a
        // network call; the tools request itself is not repeated here.
        List<HomeTooEntity> homeTooEntities = WorkPlantSeriable.getInstance().getmHomeToo();

        if (staggeredAdapter != null) {
            staggeredAdapter.setList(homeTooEntities);
        }
        //数字 图表 每次刷新放在这里
        getListData();
        // Only the counters (through getListData above) and the chart for the current period are
        // fetched again here. Notices, news and the message flag are refreshed only by initData
        // and reTryLoad.
        queryChartData(currentPoi);
    }

    /**
     * 首页量对比
     */
    public void getListData() {
        // Two independent requests follow. Both subscribe at once, so they run side by side and
        // may finish in either order.
        if(contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // The result arrives in onResultOk or onResultFailed of the ApiDisposableObserver below,
        // after passing through RxUtils.netTransformer with this view model.
        contentApiService.getDbInfo(PostMap.getHeaderInfo(),PostMap.getDeviceInfo())
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResultOk(BaseResponse<Object> response) {
                Object data1 = response.data;
                // The payload is typed as Object, so it is serialized back to JSON and parsed
                // again to reach its nested "data" field. That field is then parsed a third time
                // into HomeTopNumEntity; a payload {"data":{...}} yields the inner object.
                JSONObject jsonObj = JSONObject.parseObject(JSON.toJSONString(data1));
                Object data = jsonObj.get("data");
                HomeTopNumEntity topEntity = JSON.parseObject(JSON.toJSONString(data),HomeTopNumEntity.class);
               macInfo.setValue(topEntity);

                //设置刷新完成
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable t) {
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });


        // Called with qurePageInfo(1, 1). Apart from storing the whole object, only getCount() is
        // read below.
        contentApiService.getSecheduleInfo(PostMap.getHeaderInfo(),PostMap.qurePageInfo(1,1))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<HomeTopNumTwo>>() {
            @Override
            public void onResultOk(BaseResponse<HomeTopNumTwo> response) {
                macEndInfo.setValue(response.data);
                // The count is forwarded only when its string form passes RegexUtils.isNumeric. It
                // is posted as a "unreadmsg" CommEventNotice tagged with poi 1.
                if(response!=null&&response.data!=null&& RegexUtils.isNumeric(String.valueOf(response.data.getCount()))){
                   CommEventNotice notice = new CommEventNotice("unreadmsg");
                    notice.setNum(response.data.getCount());
                    notice.setPoi(1);
                   EventBus.getDefault().post(notice);
                }
                //设置刷新完成
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable t) {
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });
    }
    /**
     *稳定值
     */
    private void queryChartData( int type) {
        if(contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // type is the period index from currentPoi or selectCommand, and the reply replaces
        // mChartData whole.
        contentApiService.getChartInfo(PostMap.getHeaderInfo(),PostMap.qurechartInfo(type))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<ChartInfo>>() {
            @Override
            public void onResultOk(BaseResponse<ChartInfo> response) {
                mChartData.setValue(response.data);
                //设置刷新完成

                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable t) {
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });
    }
    /**
     * 常用工具 刷新放在工作台
     */
    private void queryCommTools() {
        if(contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getToolInfo(PostMap.getHeaderInfo(),PostMap.empty()).compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<List<HomeTooEntity>>>() {
            @Override
            public void onResultOk(BaseResponse<List<HomeTooEntity>> response) {

                // The new list is pushed to the grid and cached in WorkPlantSeriable, then saved,
                // so referdataInfo can show it again later without a request.
                staggeredAdapter.setList(response.data);
                WorkPlantSeriable.getInstance().setmHomeToo(response.data);
                //同步到序列化
                WorkPlantSeriable.SaveShareWorkPlObject();
                //设置刷新完成
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable t) {
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });

    }

    /**
     * 通知
     */
    public void queryNotice(){
        if(contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.getNotice(PostMap.getHeaderInfo(),PostMap.qureNotice(1,3)).compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<NoticeInfo>>() {
            @Override
            public void onResultOk(BaseResponse<NoticeInfo> response) {
                // noticeData is left unchanged when the response has no data object. When data
                // exists but its list is null, noticeData is set to null.
                if (response.data != null) {
                    List<NoticeEntity> noticeEntities = response.data.getList();
                    if(noticeEntities!=null){
                        NoticeEntity model = new NoticeEntity();
                        model.setTitle("暂无最新通知！");
                    }
                    noticeData.setValue(noticeEntities);
                }
                //设置刷新完成
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable t) {
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });
    }

    public NewsBackListener getmNewsBackListener() {
        return mNewsBackListener;
    }

    public void setmNewsBackListener(NewsBackListener mNewsBackListener) {
        this.mNewsBackListener = mNewsBackListener;
    }

    /**
     * Callback contract for queryNews. It receives response.data as it is, with no null check.
     */
    public interface NewsBackListener{
        void getNewsInfo(List<HomeBottomTab> entity);
    }
    //获取底部新闻
    public void queryNews(){
        if(contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // Results go only to mNewsBackListener and are not stored anywhere, so a listener
        // registered after the response arrives misses them.
        contentApiService.queryNews(PostMap.getHeaderInfo(),PostMap.queryNew(1,3)).compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<List<HomeBottomTab>>>() {
            @Override
            public void onResultOk(BaseResponse<List<HomeBottomTab>> response) {
                //设置刷新完成
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
                if(mNewsBackListener!=null){
                    mNewsBackListener.getNewsInfo(response.data);
                }
            }

            @Override
            public void onResultFailed(ResponseThrowable t) {
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });
    }

    /**
     * 圆通头条
     */
    public void queryYtHelper(){
        if(contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // The ticket is fetched again on every tap; nothing caches it between calls.
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(),PostMap.empty()).compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
            @Override
            public void onResultOk(BaseResponse<YtHeadNews> response) {
                YtHeadNews entity = response.data;
                // With no ticket there is no navigation, and because onResultFailed is empty the
                // user gets no feedback.
                if (entity == null) return;
                // The head-news URL from MurlManager is a format string whose %s receives the
                // ticket. "&dd_full_screen=true" is appended afterwards, so the formatted URL is
                // expected to contain a "?" already.
                String thirdUrl = String.format(MurlManager.getInstance().getYtHeadUrl(), entity.getYtoTgc());
                Bundle mBundle = new Bundle();
                mBundle.putString("WEB_VIEW_BASE_URL", thirdUrl+"&dd_full_screen=true");
                mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", getApplication().getString(R.string.content_ytHelper));
                ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();

            }

            @Override
            public void onResultFailed(ResponseThrowable t) {

            }
        });
    }

    /**
     * 圆课堂
     */
    public void queryYtClass(){
        if(contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(),PostMap.empty()).compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
            @Override
            public void onResultOk(BaseResponse<YtHeadNews> response) {
                YtHeadNews entity = response.data;
                if (entity == null) return;
                // Unlike the head-news URL, this one is a plain base that gets its own "?"
                // appended, and the page opens without a title bar.
                String pageUrl = MurlManager.getInstance().getYtClassUrl();
                pageUrl = pageUrl+ "?source=APP-XC-SERVER&YTO-TGC=" + entity.getYtoTgc();
                Bundle mBundle = new Bundle();
                mBundle.putString("WEB_VIEW_BASE_URL", pageUrl);
                mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", false);
                mBundle.putBoolean("WEB_VIEW_SHOW_CLOSEKEY", false);
                mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);

                ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();
            }

            @Override
            public void onResultFailed(ResponseThrowable t) {

            }
        });
    }


    public void queryEnterpriseIntranet() {
        if(contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(),PostMap.empty()).compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
            @Override
            public void onResultOk(BaseResponse<YtHeadNews> response) {
                YtHeadNews entity = response.data;
                if (entity == null) return;

                // The announcement URL is used as a bare base. One format call appends all
                // parameters, with the ticket placed before source, and no title is put in the
                // Bundle.
                String announcementUrl = MurlManager.getInstance().getYtconst_ANNOUNCEMENT_Url();

                String url = String.format("%s?from=XCAPP&themeColor=DF7A3D&YTO-TGC=%s&source=APP-XC-SERVER", announcementUrl,  entity.getYtoTgc());
                Bundle mBundle = new Bundle();
                mBundle.putString("WEB_VIEW_BASE_URL", url);
                mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);

                ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();

            }

            @Override
            public void onResultFailed(ResponseThrowable t) {

            }
        });
    }

    /**
     *  tgc类型跳转
     */
    public void queryYtOauth(TgcInfo tgcInfo) {
        // Generic ticket jump, used by Presser and by the tools grid for any authType other than
        // hr_tgc. It fetches a ticket, appends it to tgcInfo's URL and opens the page with
        // tgcInfo's title.
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
            @Override
            public void onResultOk(BaseResponse<YtHeadNews> response) {
                YtHeadNews entity = response.data;
                if (entity == null) return;
                // The stored URL is passed as a format argument. It must contain no query string,
                // because "?from=..." is appended directly.
                String pageUrl  = String.format("%s?from=XCAPP&source=APP-XC-SERVER&themeColor=DF7A3D&YTO-TGC=%s", tgcInfo.getUrl(), entity.getYtoTgc());
                Bundle mBundle = new Bundle();
                mBundle.putString("WEB_VIEW_BASE_URL", pageUrl);
                mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", tgcInfo.getTitle());

                ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();
            }

            @Override
            public void onResultFailed(ResponseThrowable t) {

            }
        });
    }

    /**
     * type 跳转
     */
    public void queryCreateInnerToken(TgcInfo tgcInfo) {
        // Used for tool entries whose authType is hr_tgc or empty. The query string it builds
        // depends on the entry's systemCode and URL.
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
            @Override
            public void onResultOk(BaseResponse<YtHeadNews> response) {
                YtHeadNews entity = response.data;
                if (entity == null) return;
                String url  = tgcInfo.getUrl();
                LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
                if(loginInfo!=null){
                    Md5Utils.getMD5(loginInfo.getUserCode());
                }
                String pageUrl;
                //按系统编码和URL拼接参数
                if("hr_tgc".equalsIgnoreCase(tgcInfo.getSystemCode())&&url!=null&&url.contains("AttendMo")){
                    pageUrl  = String.format("%s?source=APP-XC-SERVER&YTO-TGC=%s&disLoading=1",tgcInfo.getUrl(),entity.getYtoTgc());
                }else if("hr_tgc".equalsIgnoreCase(tgcInfo.getSystemCode())&&url!=null&&url.contains("Single")){
                    pageUrl  = String.format("%s?source=APP-XC-SERVER&type=Bus&YTO-TGC=%s&disLoading=1",tgcInfo.getUrl(),entity.getYtoTgc());
                }else if("SECURITY".equalsIgnoreCase(tgcInfo.getSystemCode())){
                      pageUrl  = String.format("%s?source=APP-XC-SERVER&token=%s&disLoading=1",tgcInfo.getUrl(),entity.getYtoTgc());
                }else{
                    pageUrl  = String.format("%s?source=APP-XC-SERVER&YTO-TGC=%s&disLoading=1",tgcInfo.getUrl(),entity.getYtoTgc());
                }


                Bundle mBundle = new Bundle();
                mBundle.putString("WEB_VIEW_BASE_URL", pageUrl);
                mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", tgcInfo.getTitle());

                ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();
            }

            @Override
            public void onResultFailed(ResponseThrowable t) {

            }
        });
    }

    //获取最新消息
    public void queryHomeNews(){
        if(contentApiService==null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.queryHomeNews(PostMap.getHeaderInfo(),PostMap.queryHomeNews()).compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable+"");
                }).doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<HomeTopRightNews>>() {
            @Override
            public void onResultOk(BaseResponse<HomeTopRightNews> response) {
                // show_mess becomes true only for a non-empty list, and it is left unchanged when
                // data is null.
                HomeTopRightNews entity = response.data;
                if(entity!=null){
                    show_mess.setValue(entity.getList().size()>0);
                }
                //设置刷新完成
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }

            @Override
            public void onResultFailed(ResponseThrowable t) {
                smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
            }
        });
    }

    //工作台
    public DataBindingAdapter<HomeTooEntity, ItemHometoolsBinding> staggeredAdapter = new DataBindingAdapter<HomeTooEntity, ItemHometoolsBinding>(R.layout.item_hometools) {

        // Binds each tool entry to the row layout and loads its menu icon through Glide into
        // ivImg.
        @Override
        protected void convertItem(BaseViewHolder helper, ItemHometoolsBinding binding, HomeTooEntity item) {
            binding.setEntity(item);
            String icon = item.getMenuIcon();
            GlideEngine.createGlideEngine().loadGridImage(getContext(), icon, binding.ivImg);
        }
    };
    /**
     * Dispatches a tap on a tool entry according to the shape of its menuUrl.
     */
    public BindingCommand<Object> mStaggeredItemClick = new BindingCommand<Object>(new BindingConsumer<Object>() {
        @Override
        public void call(Object param) {
            // A tap that comes too soon after the previous one is dropped, so a double tap cannot
            // open two pages.
            if (FunctionUtils.isFastDoubleClick())
                return;

            HomeTooEntity item = (HomeTooEntity) param;

            String url = item.getMenuUrl();
            // For the form "intent_app/<name>", splitting on "/" must give exactly two parts, and
            // only "free_otp" has a native route; any other name is ignored. "intent_app/free_otp"
            // opens /extra/freeotp, but "intent_app/free_otp/x" gives three parts and does
            // nothing.
            if (url.startsWith("intent_app")) {
                String[] urls = url.split("\\/");
                if (urls.length == 2) {
                    String temp = urls[1];
                    switch (temp) {
                        case "free_otp":
                            ARouter.getInstance().build("/extra/freeotp").navigation();
                            break;
                        default:
                            break;
                    }
                }
            } else if (url.startsWith("Function") && url.contains("|")) {
                // For the form "Function|…|<json>", there must be exactly three "|"-separated
                // parts, the third being TgcInfo JSON. A JSON text that itself contains "|" yields
                // more parts and is ignored.
                String[] infoArrays = url.split("\\|");
                if (infoArrays.length == 3) {
                    String tgcInfo = infoArrays[2];
                    TgcInfo mTgcInfo = JSON.parseObject(tgcInfo, TgcInfo.class);

                    // authType decides the route: an empty value or hr_tgc goes to
                    // queryCreateInnerToken, anything else to queryYtOauth. This comparison is
                    // case-sensitive, unlike the systemCode checks in queryCreateInnerToken.
                    if(mTgcInfo!=null){
                        if(!StringUtils.isEmpty(mTgcInfo.getAuthType())){
                            if (!"hr_tgc".equals(mTgcInfo.getAuthType())) {
                                queryYtOauth(mTgcInfo);
                            } else {//放token 的URL跳转
                                queryCreateInnerToken(mTgcInfo);
                            }
                        }else{
                            queryCreateInnerToken(mTgcInfo);
                        }
                    }
                }
            } else {
                // Any other menuUrl is treated as a path relative to BASE_URL_SIT_l and opened
                // directly, titled with the entry's menu name and without a ticket.
                String thirdUrl = ConstantURL.BASE_URL_SIT_l + item.getMenuUrl();

                Bundle mBundle = new Bundle();
                mBundle.putString("WEB_VIEW_BASE_URL", thirdUrl);
                mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", item.getMenuName());
                ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();

            }


        }
    });
    public BindingCommand<Integer> selectCommand = new BindingCommand<>(new BindingConsumer<Integer>() {//0周，1月，2年
        @Override
        public void call(Integer position) {
            // Stores the selection before querying, so later refreshes, retries and chartMore use
            // the same period.
            currentPoi = position;
            queryChartData(currentPoi);
        }
    });
}
