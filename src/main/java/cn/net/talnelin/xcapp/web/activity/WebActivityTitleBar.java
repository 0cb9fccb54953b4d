/*
 * Shows a web page in a pooled bridge WebView under a title bar whose title and filter buttons
 * follow the page being shown. initData reads the launch extras and sets the title-bar buttons
 * from the URL through ShowTitleBar. It then either refreshes the login token first or goes
 * straight to createWebView. createWebView takes a view from WebViewPool, wires the chrome client,
 * load listener and JS bridge handlers, loads the URL and pushes the user's auth data to the page.
 * Each created view is pushed onto webViewEntities: closeWebView and onBackPressed pop it, and
 * onDestroy returns every stacked view to the pool. A page's file-chooser request opens an image
 * picker with cropping, and onActivityResult hands the chosen file back to the stored callback.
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

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.common.http.NetworkUtil;
import cn.net.talnelin.common.utils.ImageLoadUtil;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.xcapp.base.entity.CommEventNotice;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.NeedReCallYkt;
import cn.net.talnelin.xcapp.base.entity.NoticeHomeNews;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantConfig;
import cn.net.talnelin.xcapp.base.interfaces.WebGetTitleListener;
import cn.net.talnelin.xcapp.base.interfaces.WebViewLoadStatiuLintener;
import cn.net.talnelin.xcapp.base.picselector.ImageFileCompressEngine;
import cn.net.talnelin.xcapp.base.router.RouterActivityPath;
import cn.net.talnelin.xcapp.base.utils.GlideEngine;
import cn.net.talnelin.xcapp.base.web.bridgehandler.BackBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.CallPhoneBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.CallToJumpHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.DeviceIdBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.DeviceInfoBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.GetBackFinishWeb;
import cn.net.talnelin.xcapp.base.web.bridgehandler.GetReferToken;
import cn.net.talnelin.xcapp.base.web.bridgehandler.GetYtoTgc;
import cn.net.talnelin.xcapp.base.web.bridgehandler.ImgPreviewBridgeHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.LoginOutHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.ScreenOrientationBridgeHandler;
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
import cn.net.talnelin.xcapp.web.databinding.ActivityWebtitlebarBinding;
import cn.net.talnelin.xcapp.web.viewmodel.WebViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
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
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

//带标题栏的网页界面
@Route(path = RouterActivityPath.Web.PAGER_WEB_TITLE)
public class WebActivityTitleBar extends BaseActivity<ActivityWebtitlebarBinding, WebViewModel> {

    private static final  String TAG = "WebActivityTitleBar";
    /**
     * Stack of every view made by createWebView, in creation order; the last entry is the one on
     * screen, closeWebView pops it, and onDestroy releases every entry to WebViewPool.
     */
    private final List<WebViewEntity> webViewEntities = new ArrayList<>();

    /**
     * Single-Uri upload callback stored by the openFileChooser variants; onActivityResult answers
     * it only when mUploadCallbackAboveL is null, then clears it.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri upload callback stored by onShowFileChooser; onActivityResult answers it first and
     * then sets it back to null.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    private final static int REQUEST_CODE_CHOOSE = 1;
    private BridgeWebView mWebView;
    /**
     * Starts as the launch URL, then getTitle rewrites it to each new page's URL, or to that URL's
     * path only when the URL has a query. With needReferToken it is a format pattern that gets the
     * access token filled in.
     */
    private String defaultUrl;
    private boolean showTitleBar = true;
    ProgressWebChromeClientx progressWebChromeClient;
    /**
     * When true, every back press posts NeedReCallYkt on EventBus after handling navigation.
     */
    private boolean yktMonitor = false;
    /**
     * When true, back presses and exit events set result 2001 before the activity leaves.
     */
    private boolean fromNotice = false;
    private View mErrorView;
    /**
     * Set to 2 by mOnGlobalLayoutListener once it has attached the web view.
     */
    private int initStatus = 0;
    private String mTitleContext;
    private RxPermissions rxPermissions;
    /**
     * False while a fixed title from the extras must stay; getTitle turns it back on when a title
     * without ':' arrives.
     */
    private boolean useWebTitle = true;
    /**
     * Built lazily by setStyle on the first picker open; buildOptions reads it to colour the crop
     * screen.
     */
    private PictureSelectorStyle selectorStyle;

    /**
     * When true, initData refreshes the token before the first load, and the URL gets the new
     * token filled in.
     */
    private boolean needReferToken = false;
    /**
     * Shared flag reset on every click; only the mark-all-read button sets it, and then
     * NoticeHomeNews is posted after the page is notified.
     */
    boolean needRefer = false;

    //标题栏按钮点击，通知网页
    View.OnClickListener onClickListener = new View.OnClickListener() {

        // Sends the page a JSON such as {"text":"","index":1} through the
        // TPXCNavigationBarButtonTap bridge handler. The order filter gives index 1, and both the
        // chart filter and mark-all-read give index 0.
        @Override
        public void onClick(View v) {
            JSONObject jsonObject = new JSONObject();
            // Cleared first because the field survives between clicks; otherwise a filter tap
            // after an all-read tap would post NoticeHomeNews again.
            needRefer = false;
            try {
                jsonObject.put("text", "");
                if(v.getId()==R.id.btn_order_filter){
                    jsonObject.put("index", 1);
                }else if(v.getId()==R.id.btn_chart_filter){
                    jsonObject.put("index", 0);
                }else if(v.getId()==R.id.tv_allread){
                    jsonObject.put("index", 0);
                    needRefer = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                String data = jsonObject.toString();
                Log.d(TAG, "上传的用户数据:" + data);
                mWebView.callHandler("TPXCNavigationBarButtonTap", data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Log.d(TAG, "data:" + data);
                    }
                });
                // Posted only after callHandler has returned, so the page call is started before
                // other subscribers react.
                if(needRefer){
                    EventBus.getDefault().post(new NoticeHomeNews());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };
    //webview获取页面标题监听
    WebGetTitleListener webGetTitleListener = new WebGetTitleListener() {
        // Runs for each title the chrome client receives. It updates the title text, and when the
        // page URL has changed it recomputes defaultUrl and the title-bar buttons.
        @Override
        public void getTitle(String title) {
            mTitleContext = title;
            //网页无法打开时显示错误页
            if(title.contains("网页无法打开")){
                // A title containing this text means the load failed, so the web view is swapped
                // for the error view.
                showErrorPage();
            }
            Log.d(TAG, "mtitle:" + title);
            if(useWebTitle && ((!title.contains(":") && !mWebView.getTitle().contains(":")) || title.contains("http") || mWebView.getTitle().contains("http"))){
                if (!TextUtils.isEmpty(title)) {
                    binding.tvTitle.setText(title);
                } else {
                    binding.tvTitle.setText(mWebView.getTitle());
                }
            }else if(!title.contains(":")){
                // A plain title with no ':' re-enables web titles after a fixed title or a skipped
                // one.
                useWebTitle = true;
            }
            //子网页变更后记录Url（带参数时只保留路径）
            Log.d(TAG, "跳转新页面后：" + mWebView.getUrl() + "====" + mWebView.getOriginalUrl());
            // Same URL as last recorded, so the buttons already match and nothing else changes.
            if(mWebView.getUrl().equals(defaultUrl)){
                return ;
            }
            if(mWebView.getUrl().contains("?")){
                try {
                    URL url = new URL(mWebView.getUrl());
                    defaultUrl = url.getPath();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }else{
                defaultUrl = mWebView.getUrl();
            }

            // resourceManage pages need the full URL because their rule looks for
            // "/resourceManage?", which the stripped path no longer contains.
            int showTitle = ShowTitleBar(mWebView.getUrl().contains("/resourceManage?") ? mWebView.getUrl() : defaultUrl);
            if(showTitle==1){
                binding.btnChartFilter.setVisibility(View.GONE);
                binding.tvAllread.setVisibility(View.GONE);
                binding.btnOrderFilter.setVisibility(View.VISIBLE);
                binding.btnOrderFilter.setOnClickListener(onClickListener);
            }else if(showTitle==2){
                binding.btnChartFilter.setVisibility(View.VISIBLE);
                binding.tvAllread.setVisibility(View.GONE);
                binding.btnChartFilter.setOnClickListener(onClickListener);

                binding.btnOrderFilter.setVisibility(View.VISIBLE);
                binding.btnOrderFilter.setOnClickListener(onClickListener);
            }else{
                //消息盒子，待阅标记为已读按钮
                if (ShowTitleBar(defaultUrl) == -1) {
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
        }
    };

    /**
     * Listener for load events from the bridge view; only completion and error act.
     */
    WebViewLoadStatiuLintener webViewLoadStatiuLintener = new WebViewLoadStatiuLintener() {
        @Override
        public void webLoadStart() {
        }

        @Override
        public void webLoadComplete() {
            Log.d(TAG, "webLoadComplete:" + mWebView.getTitle());
            // Re-attaches the current view when the container is empty, as after the error-page
            // retry, which removes all views before reloading.
            if (binding.flytRoot.getChildCount() == 0 && mWebView != null) {
                binding.flytRoot.addView(mWebView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public void webLoadError() {
            showErrorPage();
        }

        @Override
        public void onLoadResource(String url) {
        }

    };

    @Override
    public int initContentView() {
        return R.layout.activity_webtitlebar;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Initializes the status-bar config as a side effect and returns false to the base class.
     */
    @Override
    public boolean isStatusBarEnabled() {
        createStatusBarConfig().init();
        return false;
    }

    /**
     * Reads the launch extras and sets up the title bar, error page and permission helper. It then
     * loads the page, directly or after a token refresh.
     */
    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // The title bar starts hidden; only the status-bar text and the buttons below are set up
        // here.
        binding.reTitlebar.setVisibility(View.GONE);
        createStatusBarText(binding.topView,false);
        useWebTitle = true;
        Bundle bundle = getIntent().getExtras();
        // With no extras there is no URL to load, so the activity finishes and returns at once.
        if (null != bundle) {
            defaultUrl = bundle.getString("WEB_VIEW_BASE_URL");
            Log.e("gsntest","--------------------------------------------------------->"+ defaultUrl.contains("dd_full_screen=true"));
            defaultUrl.contains("dd_full_screen=true");
            // The remaining extras fall back to defaults: title bar shown, back key shown, close
            // key hidden, and not from a notice.
            showTitleBar = bundle.getBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
            fromNotice = bundle.getBoolean("WEB_VIEW_SHOW_NOTICE", false);
            yktMonitor = bundle.getBoolean("WEB_YTK_MONITOR", false);
            needReferToken = bundle.getBoolean("WEB_NEED_REFERTOKENFIRST", false);
            boolean showB = bundle.getBoolean("WEB_VIEW_SHOW_BACKKEY", true);
            if (showB) {
                binding.btnBack.setVisibility(View.VISIBLE);
            } else {
                binding.btnBack.setVisibility(View.GONE);
            }
            boolean showC = bundle.getBoolean("WEB_VIEW_SHOW_CLOSEKEY", false);
            if (showC) {
                binding.btnClose.setVisibility(View.VISIBLE);
                // The close key calls viewModel.queryQuit before finishing the whole activity,
                // skipping the view stack.
                binding.btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.queryQuit();
                        finish();
                    }
                });
            } else {
                binding.btnClose.setVisibility(View.GONE);
            }
            // A non-empty fixed title overrides page titles until getTitle turns useWebTitle back
            // on.
            String replaceText = bundle.getString("WEB_VIEW_SHOW_TITLE_CONTEXT", "");
            if (replaceText.length() > 0) {
                useWebTitle = false;
                binding.tvTitle.setText(replaceText);
            }
        } else {
            finish();
            return;
        }

        //初始化标题栏按钮
        if (ShowTitleBar(defaultUrl) == 1) {
            binding.btnChartFilter.setVisibility(View.GONE);
            binding.tvAllread.setVisibility(View.GONE);
            binding.btnOrderFilter.setVisibility(View.VISIBLE);
            binding.btnOrderFilter.setOnClickListener(onClickListener);
        }else if(ShowTitleBar(defaultUrl)==2){
            binding.btnChartFilter.setVisibility(View.VISIBLE);
            binding.tvAllread.setVisibility(View.GONE);
            binding.btnChartFilter.setOnClickListener(onClickListener);

            binding.btnOrderFilter.setVisibility(View.VISIBLE);
            binding.btnOrderFilter.setOnClickListener(onClickListener);
        } else {
            //消息盒子，待阅标记为已读按钮
            if (ShowTitleBar(defaultUrl) == -1) {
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
        Log.d(TAG, TAG + "是否显示titlebar:" + showTitleBar + ",打开链接:" + defaultUrl);
        // Created here during activity setup, before any bridge call can request a permission.
        rxPermissions = new RxPermissions(this);
        // The error view must exist before any load, because showErrorPage adds mErrorView to the
        // container.
        initErrorPage();
        if(needReferToken){
            LoginUnite.getInstance().refreshToken(new Callback2<SmsLoginResult>() {
                @Override
                public void onSuccess(SmsLoginResult result) {
                    String replaceURL = String.format(defaultUrl, LoginUnite.getInstance().getLoginInfo().getAccessToken());
                    defaultUrl = replaceURL;
                    createWebView(defaultUrl);
                    UserInfoEntity userInfo = UserInfoSeriable.getInstance().getmUserInfo();
                    userInfo.setAccess_token(LoginUnite.getInstance().getLoginInfo().getAccessToken());
                    userInfo.setRefresh_token(LoginUnite.getInstance().getLoginInfo().getRefreshToken());
                    UserInfoSeriable.SaveShareUSERObject();
                }

                @Override
                public void onFailure(ErrorResult result) {
                    // Without a fresh token the page can't load, so a toast is shown and the
                    // activity finishes.
                    ToastUtils.showToastTipsShort(AppManager.getAppManager().currentActivity(), "网页失效，返回重新加载！");
                    finish();
                }
            });
        }else{
            createWebView(defaultUrl);
        }
        // Routed through onBackPressed so the title-bar back key follows the same history and
        // view-stack rules as the system back key.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Registers every JS-callable name on the given view. createWebView calls it for each new
     * view, so each stacked view answers the same names.
     */
    private void registerHandler(BridgeWebView ytoWebView) {
        ytoWebView.registerHandler("getDeviceID", new DeviceIdBridgeHandler(WebActivityTitleBar.this));
        ytoWebView.registerHandler("TPXCAppBackArrowYKT", new YtoClassHandler(WebActivityTitleBar.this));
        ytoWebView.registerHandler("TPXCAppJumpSubinterface", new CallToJumpHandler(WebActivityTitleBar.this, ytoWebView));
        ytoWebView.registerHandler("TPXCAppBackArrow", new GetBackFinishWeb(WebActivityTitleBar.this));
        ytoWebView.registerHandler("TPToGetDeviceInfo", new DeviceInfoBridgeHandler(WebActivityTitleBar.this));
        ytoWebView.registerHandler("previewImages", new ImgPreviewBridgeHandler(WebActivityTitleBar.this));
        ytoWebView.registerHandler("back", new BackBridgeHandler(WebActivityTitleBar.this));
        ytoWebView.registerHandler("TPXCEvent", new TPXCEventHandler(WebActivityTitleBar.this));
        ytoWebView.registerHandler("callPhone", new CallPhoneBridgeHandler());
        ytoWebView.registerHandler("screenOrientation", new ScreenOrientationBridgeHandler(WebActivityTitleBar.this));
        ytoWebView.registerHandler("TPXCAppLoginOut", new LoginOutHandler(WebActivityTitleBar.this));
        ytoWebView.registerHandler("TPXCAppRefreshToken", new GetReferToken(WebActivityTitleBar.this));
        ytoWebView.registerHandler("TPToGetYtoTgc", new GetYtoTgc(WebActivityTitleBar.this));
        ytoWebView.registerHandler("TPXCPendUnreadApplication", new UnReadRmindDoHandler(WebActivityTitleBar.this));
        ytoWebView.registerHandler("TPXCTicketUnreadCount", new UnReadOrderHandler(WebActivityTitleBar.this));
        ytoWebView.registerHandler("close", getCloseBridgeHandler());
        ytoWebView.registerHandler("choseFile", getChoseFileBridgeHandler());
        ytoWebView.registerHandler("setTitle", getTitleBridgeHandler());
        ytoWebView.registerHandler("previewDoc", getPreviewOfficeBridgeHandler());
        ytoWebView.registerHandler("scanQRCode", getScanQRCodeBridgeHandler());
        ytoWebView.registerHandler("playVideo", getPlayVideoBridgeHandler());
        ytoWebView.registerHandler("newWebView", getNewWebviewBridgeHandler());
    }

    /**
     * The page's close call pops the view stack, or finishes when only one view is left.
     */
    private BridgeHandler getCloseBridgeHandler() {
        return (data, function) -> {
            closeWebView();
        };
    }

    private BridgeHandler getTitleBridgeHandler() {
        return (data, function) -> {
        };
    }

    /**
     * Parses the JSON into OfficeEntity and opens PreviewOfficeActivity with its url and name; the
     * bridge callback is not answered.
     */
    private BridgeHandler getPreviewOfficeBridgeHandler() {
        return (data, function) -> {

            Gson gson = new Gson();
            Type type = new TypeToken<OfficeEntity>() {
            }.getType();
            OfficeEntity officeEntity = gson.fromJson(data, type);


            Intent intent = new Intent(WebActivityTitleBar.this, PreviewOfficeActivity.class)
                    .putExtra("OFFICE_DOWNLOAD_URL", officeEntity.getUrl())
                    .putExtra("OFFICE_NAME", officeEntity.getName());
            startActivity(intent);

        };
    }


    private BridgeHandler getScanQRCodeBridgeHandler() {
        return (data, function) -> {
            //有待实现
        };
    }

    private BridgeHandler getPlayVideoBridgeHandler() {
        return (data, function) -> {

            //有待实现

        };
    }

    /**
     * Opens the requested URL in a new stacked view only when NewWebViewEntity.isSameOrigin
     * accepts it against the current page's URL; otherwise nothing happens.
     */
    private BridgeHandler getNewWebviewBridgeHandler() {
        return (data, function) -> {
            Gson gson = new Gson();
            Type type = new TypeToken<NewWebViewEntity>() {
            }.getType();
            NewWebViewEntity newWebViewEntity = gson.fromJson(data, type);

            if (NewWebViewEntity.isSameOrigin(newWebViewEntity.getUrl(), mWebView.getUrl())) {
                createWebView(newWebViewEntity.getUrl());
            }
        };
    }

    /**
     * Parses count and saveToAlbum, starts the permission request, and answers the page at once
     * with an empty BaseCallBackData without waiting for the user.
     */
    private BridgeHandler getChoseFileBridgeHandler() {
        return (data, function) -> {

            Gson gson = new Gson();
            Type type = new TypeToken<ChoseFileEntity>() {
            }.getType();
            ChoseFileEntity choseFileEntity = gson.fromJson(data, type);

            choseFile(choseFileEntity.getCount(), null, null, choseFileEntity.getSaveToAlbum());

            BaseCallBackData baseCallBackData = new BaseCallBackData();
            function.onCallBack(new Gson().toJson(baseCallBackData));

        };
    }

    /**
     * Requests write-storage permission through RxPermissions. The subscription goes to
     * viewModel.addSubscribe, and a denial shows a toast that depends on whether the rationale can
     * still be shown.
     */
    private void choseFile(int count, String source, String cameraPosition, String saveToAlbum) {
        viewModel.addSubscribe(rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showLong("用户拒绝了该权限");
                        } else {
                            ToastUtils.showLong("用户拒绝了该权限，并且选中『不再询问』");

                        }
                    }
                }));
    }


    //创建一个WebView并加载url，同时向网页同步登录信息
    private void createWebView(String url) {

        // Clears the container so only the new view is attached; the earlier views stay in
        // webViewEntities for closeWebView.
        if (binding.flytRoot.getChildCount() > 0) {
            binding.flytRoot.removeAllViews();
        }
        // Built with the application context, so the pooled view does not hold this activity.
        mWebView = WebViewPool.getInstance().getWebView(getApplicationContext());
        binding.flytRoot.addView(mWebView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setTag(url);
        // Each view gets its own chrome client so its titles and progress feed this activity's
        // listener and loading view.
        progressWebChromeClient = new ProgressWebChromeClientx(binding.loading, binding.tvTitle, useWebTitle);
        progressWebChromeClient.setWebTitleListener(webGetTitleListener);
        mWebView.setWebChromeClient(progressWebChromeClient);
        mWebView.setWebViewLoadStatiuLintener(webViewLoadStatiuLintener);
        mWebView.setDefaultHandler(new DefaultHandler());
        // Posted so the load runs on a later turn of the message loop, after the handlers and
        // startup message below are set.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
        mWebView.setStartupMessage(new ArrayList<>());

        registerHandler(mWebView);


        // Pushed after setup so closeWebView can later pop back to the previous view.
        webViewEntities.add(new WebViewEntity(url, mWebView));
        // Builds the auth payload. Token fields are set only when user info exists, and loginUser
        // is always a string holding nested JSON, "{}" when no login info is stored.
        JSONObject jsonObject = new JSONObject();
        try {
            UserInfoEntity mUserInfo = UserInfoSeriable.getInstance().getmUserInfo();
            if (mUserInfo != null) {
                jsonObject.put("accessToken", mUserInfo.getAccess_token());
                jsonObject.put("refreshToken", mUserInfo.getRefresh_token());
                jsonObject.put("authorization", ConstantConfig.getLoginAuthorization());
                jsonObject.put("expiresAt", mUserInfo.getExpires_in());
            }
            JSONObject bodyObject = new JSONObject();
            LoginInfo mLoginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
            if (mLoginInfo != null) {
                bodyObject.put("userCode", mLoginInfo.getUserCode());
                bodyObject.put("userName", mLoginInfo.getUserName());
                bodyObject.put("cellphone", mLoginInfo.getCellphone());
                bodyObject.put("deptName", mLoginInfo.getDeptName());
                bodyObject.put("title", mLoginInfo.getTitle());
                bodyObject.put("avatar", mLoginInfo.getAvatar());
                bodyObject.put("isLeadership", mLoginInfo.isLeadership());
            }
            jsonObject.put("loginUser", bodyObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String data = jsonObject.toString();
            Log.d(TAG, "上传的用户数据");
            // Sends the auth payload to the page's TPXCUpdateAuth handler; the reply is only
            // logged.
            mWebView.callHandler("TPXCUpdateAuth", data, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    //返回结果
                    Log.d(TAG, "data:" + data);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 根据url判断标题栏显示的按钮：1筛选，2图表和筛选，-1全部已读，0都不显示
     */
    private int ShowTitleBar(String url) {
        if(url.contains("/resourceManage?")
             || (url.contains("workbench/es") && url.endsWith("es"))  //ES
             || (url.contains("workbench/alarmHandle") && url.endsWith("alarmHandle")) //告警详情
             || (url.contains("workbench/oracle") && url.endsWith("oracle"))  //oracle
             || (url.contains("workbench/mysql") && url.endsWith("mysql"))//MySQL
             || (url.contains("workbench/virtual") && url.endsWith("virtual"))//虚拟化
             || (url.contains("workbench/password") && url.endsWith("password"))//密码
             || (url.contains("workbench/serverList") && url.endsWith("serverList")) //服务器
             || (url.contains("workbench/cmdb/maintenanceProvider") && url.endsWith("maintenanceProvider"))//维保厂商
             || (url.contains("workbench/sqlCurrentException") && url.endsWith("sqlCurrentException"))  //sql当前的异常
             || (url.contains("workbench/urlPort") && url.endsWith("urlPort"))
             || (url.contains("workbench/urlCheck") && url.endsWith("urlCheck")) //URL检测
             || (url.contains("workbench/cmdb/projectManage") && url.endsWith("projectManage"))//我的项目
             || (url.contains("workbench/cmdb/app") && url.endsWith("app")) //应用
             || (url.contains("workbench/redisServer") && url.endsWith("redisServer"))
             || (url.contains("workbench/redisClusterIndex") && url.endsWith("redisClusterIndex"))  //redis集群详情
             || (url.contains("workbench/cicd/workItemList") && url.endsWith("workItemList")) //我的事项
             || (url.contains("workbench/cicd/integrationTest") && url.endsWith("integrationTest")) //集成测试
             || (url.contains("workbench/cloudManage/cloudHostList") && url.endsWith("cloudHostList")) //云主机
             || (url.contains("workbench/cloudManage/vpc") && url.endsWith("vpc")) //VPC
             || (url.contains("workbench/cloudManage/commonDomain") && url.endsWith("commonDomain")) //通用域名
             || (url.contains("workbench/cloudManage/dns") && url.endsWith("dns")) //dns
             || (url.contains("workbench/middlewareAlarmOverview") && url.endsWith("middlewareAlarmOverview")) //告警概况
             || (url.contains("workbench/eventManage/eventDetail") && url.endsWith("eventDetail")) //事件详情
             || (url.contains("workbench/redis") && url.endsWith("redis")) //redis
             || (url.contains("workbench/cicd/regressionTest") && url.endsWith("regressionTest")) //回归测试
             || (url.contains("workbench/mq") && url.endsWith("mq")) //mq
        ){
            // "/workbench/cmdb/app" returns 1 here, while "/workbench/cmdb/app?x=1" fails
            // endsWith; getTitle strips such queries first.
            return 1;
        }
        if((url.contains("workbench/cloudManage/billList") && url.endsWith("billList")) ){
            return 2;
        }
        // Matched by contains only, so a query or trailing segment after messageCenter still gives
        // -1.
        if (url.contains("index/messageCenter")) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Attaches the current view at index 0 on each layout pass and records state 2 in initStatus.
     */
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.flytRoot.addView(mWebView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            initStatus = 2;
        }
    };

    //接收关闭当前web页面的通知
    @Subscribe()
    public void onEvent(CommEventNotice commEventNotice) {
        if (commEventNotice != null) {
            switch (commEventNotice.getNoticeType()) {
                //退出当前web页面
                case "exitweb":
                    Log.d(TAG, "onEvent退出当前web页面");
                    if (fromNotice) {
                        setResult(2001);
                    }
                    finish();
                    break;
                case "exitwebandcheckytk":
                    Log.d(TAG, "onEvent退出当前web页面");
                    if (fromNotice) {
                        setResult(2001);
                    }
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    //Activity页面Stop后停掉网页中的Js等的可执行脚本，减少手机的内存，降低CPU消耗
    @Override
    protected void onStop() {
        super.onStop();
        // JavaScript is turned off while stopped and turned back on in onResume, so page scripts
        // don't run in the background.
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    //Activity页面Resume后启用网页的可执行脚本
    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    /**
     * Unregisters from EventBus, detaches the views, and returns every stacked view to
     * WebViewPool, not just the current one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (binding.flytRoot.getChildCount() > 0) {
            binding.flytRoot.removeAllViews();
        }
        for (WebViewEntity entity : webViewEntities) {
            WebViewPool.getInstance().removeWebView(entity.getWebView());
        }
        mWebView = null;
    }

    /**
     * Replaces whatever is in the container with the error view; the web view stays referenced for
     * a retry.
     */
    private void showErrorPage() {
        if (binding.flytRoot.getChildCount() > 0) {
            binding.flytRoot.removeAllViews();
        }
        binding.flytRoot.addView(mErrorView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Inflates the error view once. Tapping it reloads the current view only when the network is
     * available; webLoadComplete then re-attaches that view.
     */
    private void initErrorPage() {
        if (null == mErrorView) {
            mErrorView = View.inflate(this, R.layout.layout_load_error, null);
            mErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isNetOk = NetworkUtil.isNetworkAvailable(WebActivityTitleBar.this);
                    if (isNetOk) {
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
     * With more than one view, the top one is removed and released to the pool, and the previous
     * one is shown again; for example, [A,B] leaves [A] with A shown. With a single view, the
     * activity finishes.
     */
    private void closeWebView() {
        if (webViewEntities != null && webViewEntities.size() > 1) {
            //不是第一个就关闭
            binding.flytRoot.removeAllViews();
            WebViewPool.getInstance().removeWebView(webViewEntities.remove(webViewEntities.size() - 1).getWebView());
            mWebView = webViewEntities.get(webViewEntities.size() - 1).getWebView();
            binding.flytRoot.addView(mWebView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        // The web view is paused before super.onPause, the reverse of onResume's order.
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    /**
     * Tries the steps in order: no view uses default back handling, page history goes back one
     * page, and otherwise closeWebView pops the stack. NeedReCallYkt is posted afterwards
     * whichever branch ran.
     */
    @Override
    public void onBackPressed() {
        if (fromNotice) {
            setResult(2001);
        }
        if (null == mWebView) {
            super.onBackPressed();
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            closeWebView();
        }
        if (yktMonitor) {
            EventBus.getDefault().post(new NeedReCallYkt());
        }
    }

    /**
     * Chrome client that forwards received titles to the activity's listener, toggles the loading
     * view by progress, and turns file-chooser requests into the image picker.
     */
    public class ProgressWebChromeClientx extends WebChromeClient {
        private final View mProgressBar;
        private TextView tvTitle;
        private boolean useWebTitle;

        private WebGetTitleListener mWebGetTitleListener;

        public void setWebTitleListener(WebGetTitleListener itf) {
            mWebGetTitleListener = itf;
        }

        public ProgressWebChromeClientx(View progressBar, TextView tvTitle, boolean useWebTitle) {
            mProgressBar = progressBar;
            this.tvTitle = tvTitle;
            this.useWebTitle = useWebTitle;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The listener is set right after construction in createWebView; titles received
            // before that are dropped.
            if (mWebGetTitleListener != null) {
                mWebGetTitleListener.getTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The loading view hides at 90 rather than 100, so 95 already hides it; any value
            // below 90 shows it again.
            if (newProgress >= 90) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE)
                    mProgressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Returning true claims the request, so the stored callback must later be answered, which
         * onActivityResult does with a Uri or null.
         */
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            getpics();
            return true;
        }

        /**
         * Older single-Uri chooser entry points; each stores the callback and opens the same
         * picker.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            getpics();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            getpics();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            getpics();
        }

    }

    /**
     * Opens the gallery for one image, three per row, with preview, compression and the crop
     * engine below; the result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void getpics() {
        if (selectorStyle == null) {
            setStyle();
        }

        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setSelectorUIStyle(selectorStyle)
                .setMaxSelectNum(1)// 最大图片选择数量
                .setImageSpanCount(3)// 每行显示个数
                .setSelectionMode(1)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCameraForegroundService(true)// 是否开启前台录音服务，default false
                .isSelectZoomAnim(true)
                .setCompressEngine(new ImageFileCompressEngine())// 外部传入图片压缩引擎，必传项
                .isCameraRotateImage(true)
                .setCropEngine(new ImageFileCropEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * On OK, the first selection's crop path becomes a file Uri and is passed to the array
     * callback if set, otherwise to the single one. On cancel, null is passed so the page's
     * chooser can be used again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if(result.size()>0){
                    LocalMedia media = result.get(0);
                    // getCutPath is the cropped file written by ImageFileCropEngine.
                    String path = media.getCutPath();
                    Uri url = Uri.fromFile(new File(path));
                    if(mUploadCallbackAboveL!=null){
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{url});
                        mUploadCallbackAboveL = null;
                    }else if(mUploadMessage!=null){
                        mUploadMessage.onReceiveValue(url);
                        mUploadMessage = null;
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if(requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA){
                if(mUploadCallbackAboveL!=null){
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }else if(mUploadMessage!=null){
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        }
    }

    /**
     * Reads the EXIF orientation and maps 90, 180 and 270 rotations to degrees, otherwise 0. When
     * orientation is above 1 it also rewrites the tag to normal, and it saves attributes before
     * returning; an IOException leaves the result at 0.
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
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            }

            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Crop step for the picker: UCrop runs with buildOptions and a Glide-backed image engine.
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
                    // Skips loading when ImageLoadUtil.assertValidRequest rejects the context;
                    // otherwise a 180x180 image is loaded into the view.
                    if (!ImageLoadUtil.assertValidRequest(context)) {
                        return;
                    }
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // Loads a bitmap capped at the given size. onLoadCleared reports null so the
                    // caller is still called back when the load is cleared.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // Started from the fragment's activity with the fragment as target, so the crop result
            // returns to the picker under requestCode.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Builds the picker theme once, stores it in selectorStyle for buildOptions, and returns it.
     */
    private PictureSelectorStyle setStyle() {
        selectorStyle = new PictureSelectorStyle();
        // 头部TitleBar 样式
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.app_main_color));

        // 底部NavBar 样式
        BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();
        bottomBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(this, R.color.color_999999));
        bottomBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this, R.color.app_main_color));
        bottomBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_white));
        bottomBarStyle.setBottomSelectNumResources(R.drawable.ps_demo_blue_num_selected);
        bottomBarStyle.setBottomEditorTextColor(ContextCompat.getColor(this, R.color.color_666666));
        bottomBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));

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
        selectorStyle.setBottomBarStyle(bottomBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        return selectorStyle;
    }

    /**
     * Uses the picker's status-bar colour for the crop bars when that colour is set and valid, and
     * grey otherwise. The toolbar widget colour comes from the title text colour, or white when
     * that colour is not valid; a null selectorStyle gives grey bars with white widgets.
     */
    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setMaxScaleMultiplier(100);
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBar = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBar);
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
}
