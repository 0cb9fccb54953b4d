/*
 * Shows web pages inside pooled bridge web views and links them to native features. initData reads
 * the launch extras, sets up the title bar, and either loads the URL at once or first refreshes
 * the login token and puts it into the URL; createWebView then takes a web view from WebViewPool,
 * attaches it, installs the chrome client, load listener and bridge handlers, queues the load and
 * pushes auth data to the page. Each web view it creates is pushed onto webViewEntities; back and
 * close pop that stack and finish the activity once one view is left. EventBus events drive
 * sharing, the search button and exiting. Page file inputs store their callback here, open the
 * picture selector, and onActivityResult completes that callback.
 */
package cn.net.talnelin.xcapp.web.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.NetworkUtil;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.ImageLoadUtil;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.xcapp.base.entity.CommEventNotice;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.NeedReCallYkt;
import cn.net.talnelin.xcapp.base.entity.NoticeHomeNews;
import cn.net.talnelin.xcapp.base.entity.ShareInfoEvent;
import cn.net.talnelin.xcapp.base.entity.ShowSearchEventNotice;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.global.ConstantConfig;
import cn.net.talnelin.xcapp.base.interfaces.WebGetTitleListener;
import cn.net.talnelin.xcapp.base.interfaces.WebViewLoadStatiuLintener;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.router.RouterActivityPath;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.picselector.ImageFileCompressEngine;
import cn.net.talnelin.xcapp.base.utils.GlideEngine;
import cn.net.talnelin.xcapp.base.utils.ShareUtil;
import cn.net.talnelin.xcapp.base.web.bridgehandler.BackBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.CallPhoneBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.CallToJumpHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.ChannelInfoBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.DeviceIdBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.DeviceInfoBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.GetBackFinishWeb;
import cn.net.talnelin.xcapp.base.web.bridgehandler.GetReferToken;
import cn.net.talnelin.xcapp.base.web.bridgehandler.GetYtoTgc;
import cn.net.talnelin.xcapp.base.web.bridgehandler.ImgPreviewBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.LoginOutHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.ScreenOrientationBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.ShareDDingBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.ShowSearchHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.TPXCEventHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.UnReadOrderHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.UnReadRmindDoHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.YtoClassHandler;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.entity.ChoseFileEntity;
import cn.net.talnelin.xcapp.base.web.entity.NewWebViewEntity;
import cn.net.talnelin.xcapp.base.web.entity.OfficeEntity;
import cn.net.talnelin.xcapp.base.web.entity.WebViewEntity;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeWebView;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;
import cn.net.talnelin.xcapp.base.web.jsbridge.DefaultHandler;
import cn.net.talnelin.xcapp.base.web.webview.WebViewPool;
import cn.net.talnelin.xcapp.web.BR;
import cn.net.talnelin.xcapp.web.R;
import cn.net.talnelin.xcapp.web.databinding.ActivityWebBinding;
import cn.net.talnelin.xcapp.web.http.WebApiService;
import cn.net.talnelin.xcapp.web.viewmodel.WebViewModel;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.StyleUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so other modules open the page by route with a Bundle
 * of the WEB_VIEW_* extras that initData reads.
 */
@Route(path = RouterActivityPath.Web.PAGER_WEB)
public class WebActivity extends BaseActivity<ActivityWebBinding, WebViewModel> {

    /**
     * The web view now on screen. createWebView replaces it, closeWebView swaps it for the
     * previous entry, and onDestroy sets it to null, so callbacks must check for null.
     */
    private BridgeWebView mWebView;
    /**
     * Inflated once by initErrorPage and swapped into flytRoot by showErrorPage in place of the
     * web view.
     */
    private View mErrorView;
    /**
     * Stack of created web views in creation order; the last entry is the one closeWebView shows,
     * and onDestroy returns every entry to WebViewPool.
     */
    private final List<WebViewEntity> webViewEntities = new ArrayList<>();
    /**
     * title是否显示，默认显示
     */
    private boolean showTitleBar = true;
    /**
     * Starts as the launch URL and is used as a format pattern when a token refresh is requested.
     * webGetTitleListener later overwrites it with the current page, stripped of its query, and
     * that value chooses the title bar buttons.
     */
    private String defaultUrl;
    /**
     * Rebuilt by every createWebView call, so it reflects the useWebTitle value at the time that
     * web view was made.
     */
    ProgressWebChromeClientx progressWebChromeClient;

    /**
     * Last title the page reported; checked for the "网页无法打开" text to switch to the error page.
     */
    private String mTitleContext;
    private static final String TAG = "WebActivity";

    /**
     * Created at the end of initData and handed to ShareUtil when a "dingding" ShareInfoEvent
     * arrives.
     */
    private IDDShareApi iddShareApi;
    /**
     * When true, onBackPressed posts NeedReCallYkt after every back press, whichever branch it
     * takes.
     */
    private boolean yktMonitor=false;
    /**
     * When true, back presses and the exit events set result code 2001 before leaving, so the
     * caller can mark the notice as read.
     */
    private boolean fromNotice=false;
    /**
     * When true, initData refreshes the token before any web view exists, so mWebView stays null
     * until the refresh succeeds.
     */
    private boolean needReferToken=false;
    /**
     * Only mOnGlobalLayoutListener writes this field, setting it to 2 after it attaches the web
     * view.
     */
    private int initStatus=0;//webview 初始化状态 0 - 未添加到容易其中，1-已添加到当前容器中，还未初始化化 2- 已添加到容器中，并且装载完成。

    /**
     * Layout that holds the title bar, the loading view and the flytRoot container for web views.
     */
    @Override
    public int initContentView() {
        //绑定通用的layout
        return R.layout.activity_web;
    }

    /**
     * Binds the view model to the layout's viewModel variable.
     */
    @Override
    public int initVariableId() {
        //BR，databinding内部的属性，在编译项目后，自动生成，
        return BR.viewModel;
    }
    /**
     * True lets page titles replace the title text; an extras title sets it to false, and
     * webGetTitleListener can set it back to true.
     */
    private boolean useWebTitle=true;//title是否使用web端的
    @Override
    public void initData() {
        // Runs once per launch. The order matters: extras are read before the title bar is set up,
        // and the error view is inflated before any web view can report a load error.
        super.initData();
        // Registration lets the @Subscribe onEvent methods receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        createStatusBarTheme().init();
        useWebTitle=true;//默认采用web端的title
        // With no extras the activity finishes and returns early, so no web view is created and
        // mWebView stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            defaultUrl = extras.getString("WEB_VIEW_BASE_URL");
            // A missing key keeps the title bar shown, because the default is true.
            showTitleBar = extras.getBoolean("WEB_VIEW_SHOW_TITLEBAR", true);//是否显示titlebar
            fromNotice=extras.getBoolean("WEB_VIEW_SHOW_NOTICE",false);//是否是公告跳转进来的webview
            yktMonitor=extras.getBoolean("WEB_YTK_MONITOR", false);
            needReferToken=extras.getBoolean("WEB_NEED_REFERTOKENFIRST", false);
            // The back button is shown unless the caller passes false; the close button below is
            // hidden unless the caller passes true.
            if (extras.getBoolean("WEB_VIEW_SHOW_BACKKEY", true)) {
                binding.btnBack.setVisibility(View.VISIBLE);//显示返回按钮（作为返回上一个页面使用）
            } else {
                binding.btnBack.setVisibility(View.GONE);//不显示返回键
            }
            if (extras.getBoolean("WEB_VIEW_SHOW_CLOSEKEY", false)) {
                binding.btnClose.setVisibility(View.VISIBLE);//显示返回按钮（作为整个页面退出返回）
                // Close leaves the whole activity at once. It skips web history and the
                // webViewEntities stack, and tells the view model through queryQuit first.
                binding.btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出原生页面
                        viewModel.queryQuit();
                        finish();
                    }
                });
            } else {
                binding.btnClose.setVisibility(View.GONE);
            }
            // The default "" makes the length check safe when the key is absent; a non-empty title
            // is fixed and page titles stop replacing it.
            String titleString = extras.getString("WEB_VIEW_SHOW_TITLE_CONTEXT", "");
            if (titleString.length() > 0) {
                useWebTitle = false;//指定了标题后，使用指定的标题
                binding.tvTitle.setText(titleString);
            }

        } else {
            finish();
            return;
        }
        // Hides the whole bar, buttons included, although the button visibility below is still
        // set.
        if (!showTitleBar) {
            binding.reTitlebar.setVisibility(View.GONE);
        }
        // defaultUrl must be non-null here because ShowTitleBar calls contains on it. Result 1
        // shows the order filter, 2 shows chart and order filters, -1 shows the mark-all-read
        // text, and anything else hides all three. For example, a URL ending in
        // workbench/cloudManage/billList gives 2.
        if (ShowTitleBar(defaultUrl) == 1) {
            binding.btnChartFilter.setVisibility(View.GONE);
            binding.tvAllread.setVisibility(View.GONE);
            binding.btnOrderFilter.setVisibility(View.VISIBLE);
            binding.btnOrderFilter.setOnClickListener(onClickListener);
        } else if (ShowTitleBar(defaultUrl) == 2) {
            binding.btnChartFilter.setVisibility(View.VISIBLE);
            binding.tvAllread.setVisibility(View.GONE);
            binding.btnChartFilter.setOnClickListener(onClickListener);
            binding.btnOrderFilter.setVisibility(View.VISIBLE);
            binding.btnOrderFilter.setOnClickListener(onClickListener);
        }else if (ShowTitleBar(defaultUrl) == -1){//title显示已读一键已读
            binding.tvAllread.setVisibility(View.VISIBLE);
            binding.tvAllread.setOnClickListener(onClickListener);
            binding.btnOrderFilter.setVisibility(View.GONE);
            binding.btnChartFilter.setVisibility(View.GONE);
        }else {
            binding.tvAllread.setVisibility(View.GONE);
            binding.btnOrderFilter.setVisibility(View.GONE);
            binding.btnChartFilter.setVisibility(View.GONE);
        }
        Log.d(TAG, TAG+"是否显示titlebar:" + showTitleBar + ",打开链接:" + defaultUrl);
        // Created before any bridge call can reach choseFile, which subscribes to it.
        rxPermissions = new RxPermissions(this);
        // Must run before createWebView so mErrorView exists if the first load fails.
        initErrorPage();
        // With a token refresh requested, the web view is created only inside onSuccess; until
        // then mWebView is null and a back press falls through to the default behaviour.
        if(needReferToken){//需要先刷新TOKEN
            LoginUnite.getInstance().refreshToken(new Callback2<SmsLoginResult>() {
                @Override
                public void onSuccess(SmsLoginResult data) {
                    String string = LoginUnite.getInstance().getLoginInfo().getAccessToken();
                    // defaultUrl acts as the format pattern, so it must hold a %s for the token: a
                    // pattern "page?token=%s" with token "abc" becomes "page?token=abc".
                    String url=String.format(defaultUrl,string);
                    defaultUrl=url;
                    createWebView(defaultUrl);
                    // Copies the refreshed access and refresh tokens into the stored user object
                    // and persists it, so later createWebView calls push the new tokens to pages.
                    UserInfoEntity userInfoEntity = UserInfoSeriable.getInstance().getmUserInfo();
                    userInfoEntity.setAccess_token(LoginUnite.getInstance().getLoginInfo().getAccessToken());
                    userInfoEntity.setRefresh_token(LoginUnite.getInstance().getLoginInfo().getRefreshToken());
                    //更新用户对象里面的信息
                    UserInfoSeriable.SaveShareUSERObject();
                }

                @Override
                public void onFailure(ErrorResult errEntity) {
                    //刷新token失败
                    ToastUtils.showToastTipsShort(AppManager.getAppManager().currentActivity(),"网页失效，返回重新加载！");
                    // On failure the page is closed after a toast, because the URL can't be built
                    // without a token.
                    finish();
                }
            });
        }else{
            createWebView(defaultUrl);
        }
        // The title bar back button goes through onBackPressed, so it follows the same history,
        // stack and result-code rules as the system back key.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回上一个Event跳转界面
                onBackPressed();
            }
        });

        // Created after the web view setup, so it exists only once initData has run to this point
        // and not after an early finish.
        iddShareApi = DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_ID", true);
    }

    /**
     * 需要先调用接口获取TGC
     */
    private WebApiService webApiService;
    /**
     * Set only when the "monitor_search" AB flag is enabled and its config is present; otherwise
     * the value from an earlier call is kept.
     */
    private String search_url;

    /**
     * Builds the search URL from AB config, asks the server for a TGC, and opens a new WebActivity
     * titled "搜索" on that URL. For a config url "U" and a TGC "T", the page opened is
     * "U?source=APP-XC-SERVER&poi=0&YTO-TGC=T".
     */
    public void querySerach() {
        boolean searchEnabled = ABConfigManager.getInstance().getEnableWithName("monitor_search");
        Object searchConfig = ABConfigManager.getInstance().getConfigWithName("monitor_search");
        if (searchEnabled&&searchConfig!=null) {
            // The config object's text is parsed as JSON, and only its "url" field is read.
            com.alibaba.fastjson.JSONObject jsonObject=com.alibaba.fastjson.JSONObject.parseObject(searchConfig.toString());
            String url=jsonObject.getString("url");
            search_url=url+"?source=APP-XC-SERVER&poi=0";
        }
        // Created lazily on the first search and reused after that.
        if (webApiService == null) {
            webApiService = RetrofitManager.getInstance().create(WebApiService.class);
        }
        // netTransformer takes the view model, so the request's subscription follows the view
        // model's handling of network calls.
        webApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(viewModel))
                .doOnSubscribe(disposable -> {
                    MyLog.d("" + disposable.toString());
                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
                    @Override
                    public void onResultOk(BaseResponse<YtHeadNews> baseResponse) {
                        YtHeadNews t = baseResponse.data;
                        // No data means nothing is opened and nothing is shown to the user.
                        if (t == null) return;
                        String tgc = t.getYtoTgc();
                        String tempUrl = search_url;//拼接tgc
                        tempUrl += "&YTO-TGC="+tgc;
                        Bundle bundle = new Bundle();
                        //打开新的webview页面
                        bundle.putString("WEB_VIEW_BASE_URL",tempUrl);
                        bundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT","搜索");
                        bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR",true);//是否显示titlebar
                        bundle.putBoolean("WEB_VIEW_SHOW_CLOSEKEY",false);
                        bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY",true);
                        // Uses the same extras keys that initData reads, so the new page gets a
                        // title bar, a back key and no close key.
                        ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable ex) {

                    }
                });
    }

    /**
     * Shared by the filter buttons, the mark-all-read text and the search button. It builds
     * {"text":"","index":n} and sends it to the page through TPXCNavigationBarButtonTap: order
     * filter sends index 1, chart filter and mark-all-read send 0, and search sends JSON without
     * an index after starting querySerach.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //订单列表的相关操作
            JSONObject jsonObject = new JSONObject();
            // Reset on every click so that only a mark-all-read tap posts NoticeHomeNews below.
            needRefer = false;
            try {
                jsonObject.put("text", "");
                if (v.getId() == R.id.btn_order_filter) {//订单
                    jsonObject.put("index", 1);
                } else if (v.getId() == R.id.btn_chart_filter) {
                    jsonObject.put("index", 0);
                } else if (v.getId() == R.id.tv_allread) {
                    jsonObject.put("index", 0);
                    needRefer = true;
                } else if(v.getId() == R.id.btn_search){
                    querySerach();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                String userInfo = jsonObject.toString();
                Log.d(TAG, "上传的用户数据:" + userInfo);
                // The page's reply is only logged; the button has no other effect on the native
                // side.
                mWebView.callHandler("TPXCNavigationBarButtonTap", userInfo, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Log.d(TAG, "data:" + data);
                    }
                });
                // Posted after the page call is made, so listeners elsewhere in the app can
                // refresh their unread counts.
                if (needRefer) {
                    EventBus.getDefault().post(new NoticeHomeNews());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    boolean needRefer = false;

    /**
     * 分享入口
     */
    @Subscribe
    public void onEvent(ShareInfoEvent event) {
        if (event != null) {
            switch (event.getType()) {
                case "yuanding":
                case "weixinCircle":
                case "weixin":
                    ToastUtils.showLong("暂不支持其他分享渠道");
                    break;
                case "dingding":
                    ShareUtil.shareToDingding(iddShareApi, event);
                    break;
            }
        }
    }
    @Subscribe
    public void onEvent(ShowSearchEventNotice event) {
        if (event != null) {
            if(event.getShowSearch()==0){
                binding.btnSearch.setVisibility(View.GONE);
            }else {
                boolean searchEnabled = ABConfigManager.getInstance().getEnableWithName("monitor_search");
                if (searchEnabled) {
                    binding.btnSearch.setVisibility(View.VISIBLE);
                    // Wired here and not in initData, so the button does nothing until a page asks
                    // for it through this event.
                    binding.btnSearch.setOnClickListener(onClickListener);
                }else{
                    binding.btnSearch.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 通用事件
     */
    @Subscribe
    public void onEvent(CommEventNotice event) {
        if (event != null) {
            switch (event.getNoticeType()) {
                case "exitweb":
                    Log.d(TAG, "onEvent退出当前web页面");
                    if(fromNotice){//公告进入的，单独写标识，以便标识是否已经阅读
                        setResult(2001);
                    }
                    finish();
                    break;
                case "exitwebandcheckytk":
                    Log.d(TAG, "onEvent退出当前web页面");
                    if(fromNotice){//公告进入的，单独写标识，以便标识是否已经阅读
                        setResult(2001);
                    }
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, detaches the views, and returns every stacked web view to the
        // pool rather than destroying it, so the pool can hand them out again.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (binding.flytRoot.getChildCount() > 0) {
            binding.flytRoot.removeAllViews();
        }
        for (WebViewEntity entity : webViewEntities) {
            WebViewPool.getInstance().removeWebView(entity.getWebView());
        }
        // Cleared so that any late listener callback finds no web view.
        mWebView = null;
    }


    /**
     * Maps the names a page can call to native handlers. createWebView calls it for every web view
     * it takes from the pool, so each page in the stack gets the full set.
     */
    private void registerHandler(BridgeWebView mWebView) {
        //注册handler ----webview调用app
        // 以注册名字方式调用
        mWebView.registerHandler("getDeviceID", new DeviceIdBridgeHandler(this));
        //需要适配 TPXCAppBackArrowYKT--返回
        mWebView.registerHandler("TPXCAppBackArrowYKT", new YtoClassHandler(this));
        //TPXCAppJumpSubinterface--跳转子功能界面
        mWebView.registerHandler("TPXCAppJumpSubinterface", new CallToJumpHandler(this, mWebView));
        //TPXCAppBackArrow-子应用返回上级界面，用于删除当前界面上一个webview--
        mWebView.registerHandler("TPXCAppBackArrow", new GetBackFinishWeb(this));
        //TPToGetDeviceInfo
        mWebView.registerHandler("TPToGetDeviceInfo", new DeviceInfoBridgeHandler(this));
        //TPXPreviewImages 图片预览
        mWebView.registerHandler("previewImages", new ImgPreviewBridgeHandler(this));
        //来源系统返回至父系统
        mWebView.registerHandler("back", new BackBridgeHandler(this));
        mWebView.registerHandler("TPXCEvent", new TPXCEventHandler(this));
        //拨号
        mWebView.registerHandler("callPhone", new CallPhoneBridgeHandler());
        //横竖屏幕切换
        mWebView.registerHandler("screenOrientation", new ScreenOrientationBridgeHandler(this));
        //退出登录
        mWebView.registerHandler("TPXCAppLoginOut", new LoginOutHandler(this));
        //刷新token
        mWebView.registerHandler("TPXCAppRefreshToken", new GetReferToken(this));
        //获取TGC
        mWebView.registerHandler("TPToGetYtoTgc", new GetYtoTgc(this));
        //GetHomeNewsData 获取未读任务数，未读消息数
        mWebView.registerHandler("TPXCPendUnreadApplication", new UnReadRmindDoHandler(this));
        //TPXCTicketUnreadCount 工单未读
        mWebView.registerHandler("TPXCTicketUnreadCount", new UnReadOrderHandler(this));
        //monitor_search 是否显示搜索按钮
        mWebView.registerHandler("TPXShowSearch", new ShowSearchHandler(this));
        //monitor_search_shareVideo 视频分享
        mWebView.registerHandler("ShareVideo", new ShareDDingBridgeHandler(this));
        //获取客户端最新视图库版本
        mWebView.registerHandler("getNewAppInfo", new ChannelInfoBridgeHandler(this));
        //close
        mWebView.registerHandler("close", getCloseBridgeHandler());
        //choseFile
        mWebView.registerHandler("choseFile", getChoseFileBridgeHandler());
        //setTitle
        mWebView.registerHandler("setTitle", getTitleBridgeHandler());
        //previewDoc
        mWebView.registerHandler("previewDoc", getPreviewOfficeBridgeHandler());
        //scanQRCode
        mWebView.registerHandler("scanQRCode", getScanQRCodeBridgeHandler());
        //playVideo
        mWebView.registerHandler("playVideo", getPlayVideoBridgeHandler());
        //newWebView
        mWebView.registerHandler("newWebView", getNewWebviewBridgeHandler());
    }

    /**
     * A page's close request goes through closeWebView: it shows the previous stacked web view, or
     * finishes when only one is left.
     */
    private BridgeHandler getCloseBridgeHandler() {
        return (data, function) -> closeWebView();
    }

    private BridgeHandler getTitleBridgeHandler() {
        return (data, function) -> {
        };
    }

    /**
     * Parses the page's JSON into OfficeEntity and opens PreviewOfficeActivity with its url and
     * name. No reply is sent to the page.
     */
    private BridgeHandler getPreviewOfficeBridgeHandler() {
        return (data, function) -> {
            OfficeEntity officeEntity = new Gson().fromJson(data, new TypeToken<OfficeEntity>() {
            }.getType());
            Intent intent = new Intent(WebActivity.this, PreviewOfficeActivity.class);
            intent.putExtra("OFFICE_DOWNLOAD_URL", officeEntity.getUrl());
            intent.putExtra("OFFICE_NAME", officeEntity.getName());
            startActivity(intent);
        };
    }

    private BridgeHandler getScanQRCodeBridgeHandler() {
        return (data, function) -> {
        };
    }

    private BridgeHandler getPlayVideoBridgeHandler() {
        return (data, function) -> {
        };
    }

    /**
     * Opens a new stacked web view only when the requested URL has the same origin as the current
     * page, as judged by NewWebViewEntity.isSameOrigin; other URLs are dropped without a reply.
     */
    private BridgeHandler getNewWebviewBridgeHandler() {
        return (data, function) -> {
            NewWebViewEntity newWebViewEntity = new Gson().fromJson(data, new TypeToken<NewWebViewEntity>() {
            }.getType());
            if (NewWebViewEntity.isSameOrigin(newWebViewEntity.getUrl(), mWebView.getUrl())) {
                createWebView(newWebViewEntity.getUrl());
            }
        };
    }

    /**
     * Reads count and saveToAlbum from the page's JSON, starts the permission request, and replies
     * at once with a default BaseCallBackData, so the reply comes before the user has answered.
     */
    private BridgeHandler getChoseFileBridgeHandler() {
        return (data, function) -> {
            ChoseFileEntity entity = new Gson().fromJson(data, new TypeToken<ChoseFileEntity>() {
            }.getType());
            choseFile(entity.getCount(), null, null, entity.getSaveToAlbum());
            BaseCallBackData baseCallBackData = new BaseCallBackData();
            function.onCallBack(new Gson().toJson(baseCallBackData));
        };
    }

    private RxPermissions rxPermissions;
    private static final int REQUEST_CODE_CHOOSE = 0x01;

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through RxPermissions; the subscription is added to the view
     * model so it is tracked with its other subscriptions. Each denial shows a toast, with
     * different text when the user chose not to be asked again.
     */
    private void choseFile(int count, String type, String url, String saveToAlbum) {
        viewModel.addSubscribe(rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 用户已经同意该权限
                    }
                    else if (permission.shouldShowRequestPermissionRationale) {//用户拒绝了该权限
                        ToastUtils.showLong("用户拒绝了该权限");
                    }
                    //用户拒绝了该权限，并且选中『不再询问』
                    else {
                        ToastUtils.showLong("用户拒绝了该权限，并且选中『不再询问』");
                    }
                }));
    }

    /**
     * Installed on each new web view. A load error shows the error page. Load completion re-adds
     * the web view when flytRoot is empty, which is how it comes back after the error page's retry
     * has removed all views.
     */
    WebViewLoadStatiuLintener webViewLoadStatiuLintener = new WebViewLoadStatiuLintener() {
        @Override
        public void webLoadStart() {

        }

        @Override
        public void webLoadError() {
            showErrorPage();
        }

        @Override
        public void webLoadComplete() {
            Log.d(TAG, "webLoadComplete:" + mWebView.getTitle());
            // The child-count check keeps the web view from being added twice when it is still
            // attached.
            if (binding.flytRoot.getChildCount() == 0 && mWebView != null) {
                binding.flytRoot.addView(mWebView, 0,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public void onLoadResource(String url) {

        }
    };


    /**
     * Attaches mWebView to the top of flytRoot on a global layout pass and marks initStatus as 2.
     */
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.flytRoot.addView(mWebView, 0,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            initStatus=2;
        }
    };

    /**
     * Called from the chrome client for every title the page reports. It switches to the error
     * page when the title holds "网页无法打开", picks the title text, and when the URL has changed,
     * stores the new page in defaultUrl and reworks the title bar buttons.
     */
    WebGetTitleListener webGetTitleListener = new WebGetTitleListener() {
        @Override
        public void getTitle(String mtitle) {
            mTitleContext = mtitle;
            if(mTitleContext.contains("网页无法打开")){
                //有时候会展示网页无法打开，移除并展示
                showErrorPage();
            }
            Log.d(TAG, "mtitle:" + mtitle);
            // Shows the title when page titles are allowed and either neither title has ':' or
            // either one has "http". When page titles are not allowed, a title without ':' sets
            // useWebTitle back to true, so the next title received replaces the fixed one from the
            // extras.
            if (useWebTitle && (!mtitle.contains(":") && !mWebView.getTitle().contains(":") || mtitle.contains("http") || mWebView.getTitle().contains("http"))) {
                //网页地址作为标题的话，不显示
                if (!TextUtils.isEmpty(mtitle)) {
                    binding.tvTitle.setText(mtitle);
                } else {
                    binding.tvTitle.setText(mWebView.getTitle());
                }
            } else if (mtitle.contains(":")) {

            } else {
                useWebTitle = true;
            }
            Log.d(TAG, "跳转新页面后：" + mWebView.getUrl() + "====" + mWebView.getOriginalUrl());
            // The same URL as last time leaves the buttons as they are and stops here.
            if (mWebView.getUrl().equals(defaultUrl)) {
                return;
            }
            // Keeps only the path, so a page at path /workbench/es with query x=1 is stored as
            // "/workbench/es"; that ends with "es" and ShowTitleBar returns 1.
            if (mWebView.getUrl().contains("?")) {
                //如果包含参数的话，需要清除
                try {
                    URL url = new URL(mWebView.getUrl());
                    defaultUrl = url.getPath();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            } else {
                defaultUrl = mWebView.getUrl();

            }
            // The resourceManage rule matches "/resourceManage?" with the query mark, so the full
            // URL is checked for that page; the stored path alone would no longer match.
            String titleUrl = mWebView.getUrl().contains("/resourceManage?") ? mWebView.getUrl() : defaultUrl;
            if (ShowTitleBar(titleUrl) == 1) {
                binding.btnChartFilter.setVisibility(View.GONE);
                binding.tvAllread.setVisibility(View.GONE);
                binding.btnOrderFilter.setVisibility(View.VISIBLE);
                binding.btnOrderFilter.setOnClickListener(onClickListener);
            } else if (ShowTitleBar(titleUrl) == 2) {
                binding.btnChartFilter.setVisibility(View.VISIBLE);
                binding.tvAllread.setVisibility(View.GONE);
                binding.btnChartFilter.setOnClickListener(onClickListener);
                binding.btnOrderFilter.setVisibility(View.VISIBLE);
                binding.btnOrderFilter.setOnClickListener(onClickListener);
            } else if (ShowTitleBar(titleUrl) == -1) {
                binding.tvAllread.setVisibility(View.VISIBLE);
                binding.tvAllread.setOnClickListener(onClickListener);
                binding.btnOrderFilter.setVisibility(View.GONE);
                binding.btnChartFilter.setVisibility(View.GONE);
            } else {
                binding.tvAllread.setVisibility(View.GONE);
                binding.btnOrderFilter.setVisibility(View.GONE);
                binding.btnChartFilter.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Clears flytRoot, takes a web view from the pool and attaches it at once, then sets up the
     * chrome client, load listener and bridge. The load is posted to the web view's queue, so it
     * runs after this method has registered handlers and queued the TPXCUpdateAuth call.
     */
    private void createWebView(String url) {
        if (binding.flytRoot.getChildCount() > 0) {
            binding.flytRoot.removeAllViews();
        }
        mWebView = WebViewPool.getInstance().getWebView(getApplicationContext());
        binding.flytRoot.addView(mWebView, 0,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The tag keeps the URL this web view was created for.
        mWebView.setTag(url);
        //添加loading加载动画及标题信息
        progressWebChromeClient = new ProgressWebChromeClientx(binding.loading, binding.tvTitle, useWebTitle);//显示动画
        progressWebChromeClient.setWebTitleListener(webGetTitleListener);
        //设置setWebChromeClient对象
        mWebView.setWebChromeClient(progressWebChromeClient);

        mWebView.setWebViewLoadStatiuLintener(webViewLoadStatiuLintener);
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });

        // Gives this web view a fresh empty startup message list before callHandler below.
        mWebView.setStartupMessage(new ArrayList<>());

        registerHandler(mWebView);

        // Pushed after setup so that closeWebView and onDestroy can find this web view later.
        webViewEntities.add(new WebViewEntity(url, mWebView));
        //回传token及登录信息

        JSONObject jsObject = new JSONObject();
        try {
            UserInfoEntity userInfo = UserInfoSeriable.getInstance().getmUserInfo();
            if (userInfo != null) {
                jsObject.put("accessToken", userInfo.getAccess_token());
                jsObject.put("refreshToken", userInfo.getRefresh_token());
                jsObject.put("authorization", ConstantConfig.getLoginAuthorization());
                jsObject.put("expiresAt", userInfo.getExpires_in());
            }
            //新增登录用户数据回传
            JSONObject jsLoginInfo = new JSONObject();
            LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
            if (loginInfo != null) {
                jsLoginInfo.put("userCode", loginInfo.getUserCode());
                jsLoginInfo.put("userName", loginInfo.getUserName());
                jsLoginInfo.put("cellphone", loginInfo.getCellphone());
                jsLoginInfo.put("deptName", loginInfo.getDeptName());
                jsLoginInfo.put("title", loginInfo.getTitle());
                jsLoginInfo.put("avatar", loginInfo.getAvatar());
                jsLoginInfo.put("isLeadership", loginInfo.isLeadership());
            }
            jsObject.put("loginUser", jsLoginInfo.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        try {
            String userInfo = jsObject.toString();
            Log.d(TAG, "上传的用户数据");
            // Sends the auth payload to the page's TPXCUpdateAuth handler; the reply is only
            // logged.
            mWebView.callHandler("TPXCUpdateAuth", userInfo, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    Log.d(TAG, "data:" + data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断标题栏右侧需要显示的按钮
     * 1：显示订单筛选按钮；2：显示图表筛选及订单筛选按钮；-1：显示一键已读；0：都不显示
     */
    private int ShowTitleBar(String defaultUrl) {
        //是否需要展示保存筛选
        if ((defaultUrl.contains("/resourceManage?")) || (defaultUrl.contains("workbench/es") && defaultUrl.endsWith("es")) || (defaultUrl.contains("workbench/alarmHandle") && defaultUrl.endsWith("alarmHandle"))
                || (defaultUrl.contains("workbench/oracle") && defaultUrl.endsWith("oracle")) || (defaultUrl.contains("workbench/mysql") && defaultUrl.endsWith("mysql"))
                || (defaultUrl.contains("workbench/virtual") && defaultUrl.endsWith("virtual")) || (defaultUrl.contains("workbench/password") && defaultUrl.endsWith("password"))
                || (defaultUrl.contains("workbench/serverList") && defaultUrl.endsWith("serverList")) || (defaultUrl.contains("workbench/cmdb/maintenanceProvider") && defaultUrl.endsWith("maintenanceProvider"))
                || (defaultUrl.contains("workbench/sqlCurrentException") && defaultUrl.endsWith("sqlCurrentException")) || (defaultUrl.contains("workbench/urlPort") && defaultUrl.endsWith("urlPort"))
                || (defaultUrl.contains("workbench/urlCheck") && defaultUrl.endsWith("urlCheck")) || (defaultUrl.contains("workbench/cmdb/projectManage") && defaultUrl.endsWith("projectManage"))
                || (defaultUrl.contains("workbench/cmdb/app") && defaultUrl.endsWith("app")) || (defaultUrl.contains("workbench/redisServer") && defaultUrl.endsWith("redisServer"))
                || (defaultUrl.contains("workbench/redisClusterIndex") && defaultUrl.endsWith("redisClusterIndex")) || (defaultUrl.contains("workbench/cicd/workItemList") && defaultUrl.endsWith("workItemList"))
                || (defaultUrl.contains("workbench/cicd/integrationTest") && defaultUrl.endsWith("integrationTest")) || (defaultUrl.contains("workbench/cloudManage/cloudHostList") && defaultUrl.endsWith("cloudHostList"))
                || (defaultUrl.contains("workbench/cloudManage/vpc") && defaultUrl.endsWith("vpc")) || (defaultUrl.contains("workbench/cloudManage/commonDomain") && defaultUrl.endsWith("commonDomain"))
                || (defaultUrl.contains("workbench/cloudManage/dns") && defaultUrl.endsWith("dns")) || (defaultUrl.contains("workbench/middlewareAlarmOverview") && defaultUrl.endsWith("middlewareAlarmOverview"))
                || (defaultUrl.contains("workbench/eventManage/eventDetail") && defaultUrl.endsWith("eventDetail")) || (defaultUrl.contains("workbench/redis") && defaultUrl.endsWith("redis"))
                || (defaultUrl.contains("workbench/cicd/regressionTest") && defaultUrl.endsWith("regressionTest")) || (defaultUrl.contains("workbench/mq") && defaultUrl.endsWith("mq"))) {
            return 1;
        } else if (defaultUrl.contains("workbench/cloudManage/billList") && defaultUrl.endsWith("billList")){
            return 2;
        } else if(defaultUrl.contains("index/messageCenter")){
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 页面加载错误
     */
    private void showErrorPage() {
        if (binding.flytRoot.getChildCount() > 0) {
            binding.flytRoot.removeAllViews();
        }
        binding.flytRoot.addView(mErrorView, 0,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * The view is inflated only once. A tap retries only when the network is available: it clears
     * the container and reloads mWebView, and webLoadComplete re-attaches the web view when
     * loading finishes.
     */
    private void initErrorPage() {
        if (mErrorView == null) {
            mErrorView = View.inflate(WebActivity.this, R.layout.layout_load_error, null);
            mErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.isNetworkAvailable(WebActivity.this)) {
                        if (binding.flytRoot.getChildCount() > 0) {
                            binding.flytRoot.removeAllViews();
                        }
                        if (mWebView != null) {
                            mWebView.reload();
                        }
                    } else {
                        ToastUtils.showToastTipsShort(AppManager.getAppManager().currentActivity(), "网络异常，请检查网络");
                    }
                }
            });

        }
    }

    /**
     * With two or more stacked web views, the top one is removed, returned to the pool, and the
     * new top is shown; with one or none the activity finishes. For example, a stack [A, B] shows
     * A again, and a stack [A] finishes.
     */
    private void closeWebView() {
        if (webViewEntities != null && webViewEntities.size() > 1) {
            binding.flytRoot.removeAllViews();
            WebViewPool.getInstance().removeWebView(webViewEntities.remove(webViewEntities.size() - 1).getWebView());
            mWebView = webViewEntities.get(webViewEntities.size() - 1).getWebView();
            binding.flytRoot.addView(mWebView, 0,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (fromNotice) {
            setResult(2001);//告诉前一个页面，通知页面，该通知已经阅读
        }
        if (mWebView == null) {
            super.onBackPressed();
        } else if ((mWebView.canGoBack())) {
            mWebView.goBack();
        } else {//退出整个webview
            closeWebView();
        }
        if(yktMonitor){
            EventBus.getDefault().post(new NeedReCallYkt());
        }
    }

    /**
     * Opens the selector for one image or video, building the cached style on first use. Images
     * pass through the compress and crop engines, and the result returns to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST. 3600 - 1 sets the record and filter limits to 3599 seconds.
     */
    private void getpics() {
        if (selectorStyle == null) {
            setStyle();
        }
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .setMaxSelectNum(1)
                .setImageSpanCount(3)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(true)
                .setRecordVideoMaxSecond(3600 - 1)
                .setFilterVideoMaxSecond(3600 - 1)
                .setSelectMaxFileSize(500 * 1024)
                .setMaxVideoSelectNum(1)
                .isCameraForegroundService(true)
                .isSelectZoomAnim(true)
                .setCompressEngine(new ImageFileCompressEngine())
                .isCameraRotateImage(true)
                .setCropEngine(new ImageFileCropEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {//选择相机结果回调
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList.size() > 0) {
                    Uri uri = null;
                    LocalMedia media = selectList.get(0);
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        uri = Uri.parse(selectList.get(0).getAvailablePath());
                    } else if (PictureMimeType.isHasImage(media.getMimeType())) {
                        String cutPahts = selectList.get(0).getCutPath();
                        uri = Uri.fromFile(new File(cutPahts));
                    }
                    if (uri != null) {
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(uri);
                            mUploadMessage = null;
                        }
                    }
                }
            }

        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        }
    }

    /**
     * Reads the EXIF orientation at path and maps rotate-90, rotate-180 and rotate-270 to degrees,
     * with anything else giving 0. Any value above 1 is rewritten to 1 and saved to the file, so
     * orientation 6 returns 90 and leaves the file marked normal. An IOException is printed and
     * returns 0.
     */
    private int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
            if (orientation > 1) {
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "1");
            }
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Built on first use by getpics and read by buildOptions to color the crop screen.
     */
    private PictureSelectorStyle selectorStyle;

    /**
     * Builds the selector's title bar, bottom bar and selection styles from app colors, stores
     * them in selectorStyle, and returns the same object.
     */
    private PictureSelectorStyle setStyle() {
        selectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.app_main_color));

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(this, R.color.color_999999));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this, R.color.app_main_color));
        bottomNavBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_white));
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.ps_demo_blue_num_selected);
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(this, R.color.color_666666));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(this, R.color.app_main_color));
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_demo_blue_num_selector);
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_white));
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_preview_blue_num_selector);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(this, R.color.color_999999));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(this, R.color.app_main_color));
        selectMainStyle.setSelectText(getString(R.string.ps_completed));

        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        return selectorStyle;
    }

    /**
     * The selector calls this when an image needs cropping. It starts UCrop with the options from
     * buildOptions and loads images through Glide.
     */
    private class ImageFileCropEngine implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Skips the load when ImageLoadUtil rejects the context; otherwise thumbnails
                    // are limited to 180 by 180.
                    if (!ImageLoadUtil.assertValidRequest(context)) {
                        return;
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // Loads the bitmap at no more than the given size. onLoadCleared passes null
                    // to the callback, so the caller must handle a missing bitmap.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // Starting from the fragment sends the crop result back to that fragment with the
            // selector's request code.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * 配制UCrop，可根据需求自我扩展
     */
    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setMaxScaleMultiplier(100);
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.ps_color_white));
        }
        return options;
    }

    /**
     * 文件选择回调，兼容不同版本webview
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * An inner class so that it can store the activity's upload callbacks and open the picture
     * selector. It also hides the loading view once progress is high enough and passes every page
     * title to webGetTitleListener.
     */
    public class ProgressWebChromeClientx extends WebChromeClient {
        private final View mProgressBar;
        private TextView tvTitle;
        private boolean useWebTitle;

        private WebGetTitleListener mWebGetTitleListener;

        public void setWebTitleListener(WebGetTitleListener webGetTitleListener) {
            mWebGetTitleListener = webGetTitleListener;
        }

        public ProgressWebChromeClientx(View progressBar, TextView tvTitle, boolean useWebTitle) {
            mProgressBar = progressBar;
            this.tvTitle = tvTitle;
            this.useWebTitle = useWebTitle;
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            // The base class is called first, then the title goes to the listener, which decides
            // what the title bar shows.
            super.onReceivedTitle(webView, s);
            if (mWebGetTitleListener != null) {
                mWebGetTitleListener.getTitle(s);
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // At 90 percent the loading view is hidden: progress 85 keeps it visible, and 90 hides
            // it.
            if (newProgress >= 90) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE)
                    mProgressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Stores the callback for onActivityResult and opens the selector. Returning true
            // tells the WebView that the app will complete the callback.
            mUploadCallbackAboveL = filePathCallback;
            getpics();
            return true;
        }

        /**
         * Each openFileChooser form stores the single-URI callback and opens the same selector as
         * onShowFileChooser.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
            getpics();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            getpics();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            getpics();
        }

    }

}
