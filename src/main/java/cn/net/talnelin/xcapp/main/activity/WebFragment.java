/*
 * Hosts an H5 page in a fragment through a JS-bridge web view and connects that page to native
 * features, app events and the fragment lifecycle. newInstance builds the start URL and saves it
 * in the arguments, and initData reads those arguments back, sets up the title bar and error view,
 * and calls createWebView. createWebView takes a view from WebViewPool, shows it as the only child
 * of flytRoot, registers the native bridge handlers, queues the page load and pushes the signed-in
 * user's tokens to the page. Opened views form a stack in webViewEntities: the "newWebView" bridge
 * call and queryYtHelperTgc push onto it, and "close" and back presses pop from it. EventBus
 * events, visibility changes and the toolbar buttons reach the page through callHandler, while
 * onStop and onResume switch JavaScript off and on.
 */
package cn.net.talnelin.xcapp.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.NetworkUtil;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.xcapp.base.entity.CommEventNotice;
import cn.net.talnelin.xcapp.base.entity.JumpMenuTab;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.NoticeToCallBack;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.global.ConstantConfig;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.interfaces.WebViewLoadStatiuLintener;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.utils.FunctionUtils;
import cn.net.talnelin.xcapp.base.utils.MurlManager;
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
import cn.net.talnelin.xcapp.base.web.bridgehandler.UnReadOrderHandler;
import cn.net.talnelin.xcapp.base.web.bridgehandler.UnReadRmindDoHandler;
import cn.net.talnelin.xcapp.base.web.entity.BaseCallBackData;
import cn.net.talnelin.xcapp.base.web.entity.ChoseFileEntity;
import cn.net.talnelin.xcapp.base.web.entity.NewWebViewEntity;
import cn.net.talnelin.xcapp.base.web.entity.OfficeEntity;
import cn.net.talnelin.xcapp.base.web.entity.WebViewEntity;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeHandler;
import cn.net.talnelin.xcapp.base.web.jsbridge.BridgeWebView;
import cn.net.talnelin.xcapp.base.web.jsbridge.CallBackFunction;
import cn.net.talnelin.xcapp.base.web.jsbridge.DefaultHandler;
import cn.net.talnelin.xcapp.base.web.webview.ProgressWebChromeClient;
import cn.net.talnelin.xcapp.base.web.webview.WebViewPool;
import cn.net.talnelin.xcapp.main.BR;
import cn.net.talnelin.xcapp.main.R;
import cn.net.talnelin.xcapp.main.databinding.FragmentWebBinding;
import cn.net.talnelin.xcapp.main.http.MainApiService;
import cn.net.talnelin.xcapp.main.viewmodel.WebFragModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class WebFragment extends BaseFragment<FragmentWebBinding, WebFragModel> {
    private static final String TAG = "WebFragment";

    /**
     * Offsetting by 1000 gives 1001 for AGXX and 1002 for GDXX; mHandler switches on these two
     * values.
     */
    private static final int MSG_SET_REFER_AGXX = 0x01 + 1000;
    private static final int MSG_SET_REFER_GDXX = 0x02 + 1000;

    /**
     * onActivityResult compares the returned request code with this value.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * The view now shown in flytRoot, which is always the last entry of webViewEntities;
     * createWebView and closeWebView replace it.
     */
    private BridgeWebView mWebView;
    /**
     * Stack of opened pages, with the newest last. closeWebView pops from it, and onDestroy hands
     * every remaining entry back to WebViewPool.
     */
    private final List<WebViewEntity> webViewEntities = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Created lazily on the first queryYtHelperTgc call.
     */
    MainApiService mainApiService;
    /**
     * Set directly by newInstance, or read back from the arguments in initData when the fragment
     * is rebuilt; queryYtHelperTgc also uses it as a format pattern.
     */
    String defaultUrl;
    /**
     * Only mOnGlobalLayoutListener writes this field, setting it to 2.
     */
    private int initStatus = 0;
    private boolean showTitleBar = true;
    private boolean showEdit = false;
    /**
     * Passed to ProgressWebChromeClient; initData sets it to false when a fixed title was
     * supplied, so the page title does not overwrite the fixed one.
     */
    private boolean useWebTitle = true;
    private String title;
    /**
     * Inflated once by initErrorPage; webLoadError swaps it into flytRoot in place of the web
     * view.
     */
    private View mErrorView;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. onEvent(CommEventNotice) posts here so that its bridge calls run on
     * that thread rather than on the poster's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_REFER_GDXX:
                    // A message can arrive before createWebView has assigned a view, so nothing is
                    // sent in that case.
                    if (mWebView != null) {
                        mWebView.callHandler(
                                "TPXCWorkorderIndexSwitchTab", "0",
                                new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                        Log.e("gsntest", "data:" + data);
                                    }
                                });
                    }
                    break;
                // Asks the page to refresh its to-do visibility after an AGXX unread notice.
                case MSG_SET_REFER_AGXX:
                    if (mWebView != null) {
                        mWebView.callHandler(
                                "todoVisibility", "{}",
                                new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                    }
                                });
                    }
                    break;
            }
        }
    };


    /**
     * Called when a hide/show transaction changes this fragment. Each time it becomes visible
     * again, it asks the page to reload its data and refresh to-do visibility; while hidden,
     * nothing is sent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mWebView != null) {
            mWebView.callHandler(
                    "TPXCLoadData", "{}",
                    new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
            mWebView.callHandler(
                    "todoVisibility", "{}",
                    new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_web;
    }

    /**
     * Picks the URL base from the title. One specific title appends url to MurlManager's order
     * URL, and every other title appends it to ConstantURL.BASE_URL_SIT_h5, so url "a/b" becomes
     * BASE_URL_SIT_h5 + "a/b". title must not be null, because equalsIgnoreCase is called on it.
     * The fields are set directly and also copied into the arguments, because only the arguments
     * survive when the system recreates the fragment.
     */
    public static WebFragment newInstance(String url, String title) {
        WebFragment web = new WebFragment();
        Bundle bundle = new Bundle();
        if (title.equalsIgnoreCase("统一待办")) {
            web.defaultUrl = MurlManager.getInstance().getOrderUrl() + url;
        } else {
            web.defaultUrl = ConstantURL.BASE_URL_SIT_h5 + url;
        }
        web.showTitleBar = true;
        web.title = title;
        bundle.putString("defaultUrl", web.defaultUrl);
        bundle.putString("title", title);
        web.setArguments(bundle);
        return web;
    }

    /**
     * The isHide argument is stored as showTitleBar, so passing true keeps the title bar visible.
     * This overload relies on the first overload having already attached an arguments bundle.
     */
    public static WebFragment newInstance(String url, boolean isHide, String title,boolean isShowEdit) {
        WebFragment webFragment = newInstance(url, title);
        webFragment.showTitleBar = isHide;
        webFragment.showEdit = isShowEdit;
        webFragment.getArguments().putBoolean("showTitleBar", isHide);
        webFragment.getArguments().putBoolean("showEdit", isShowEdit);
        return webFragment;
    }

    /**
     * Requires createWebView to have run first, since it dereferences mWebView without a check.
     */
    public void needReload() {
        mWebView.reload();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, which keeps the three @Subscribe handlers
        // live for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        // A fragment the system recreates through the no-argument constructor takes its page from
        // the arguments.
        if (defaultUrl == null && getArguments() != null) {
            defaultUrl = getArguments().getString("defaultUrl");
            title = getArguments().getString("title");
            showTitleBar = getArguments().getBoolean("showTitleBar", true);
            showEdit = getArguments().getBoolean("showEdit");
        }
        // Starts as true and becomes false only when a non-empty title is known, so an empty title
        // still lets the page title show.
        useWebTitle = true;
        if (!showTitleBar) {
            binding.reTitlebar.setVisibility(View.GONE);
        }
        if (title != null && title.length() > 0) {
            useWebTitle = false;
            binding.tvTitle.setText(title);
        }
        // Bound to this fragment and used by choseFile to request storage permission.
        rxPermissions = new RxPermissions(this);
        // Must come before createWebView, because the load listener set there can show mErrorView
        // as soon as loading fails.
        initErrorPage();
        createWebView(defaultUrl);
        // In edit mode both toolbar buttons share onClickListener, which tells the page which
        // button was tapped.
        if (showEdit) {
            binding.btnOrder.setVisibility(View.VISIBLE);
            binding.btnOrderFilter.setVisibility(View.VISIBLE);
            binding.btnOrder.setOnClickListener(onClickListener);
            binding.btnOrderFilter.setOnClickListener(onClickListener);
        }
    }


    /**
     * Fetches a TGC value and opens a new stacked page whose URL is defaultUrl with that value
     * formatted in; for example, a pattern "...?t=%s" becomes "...?t=" followed by the value. A
     * null data field or a failed request leaves the current page unchanged.
     */
    public void queryYtHelperTgc() {
        if (mainApiService == null) {
            mainApiService = RetrofitManager.getInstance().create(MainApiService.class);
        }
        mainApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty()).compose(RxUtils.netTransformer(getContext()))
                .doOnSubscribe(disposable -> {
                    MyLog.d("" + disposable.toString());
                }).doFinally(() -> {

        }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
            @Override
            public void onResultOk(BaseResponse<YtHeadNews> response) {
                YtHeadNews ytHeadNews = response.data;
                if (ytHeadNews == null) return;
                // If defaultUrl holds no format specifier, String.format ignores the extra
                // argument and returns the URL unchanged.
                String h5Url = String.format(defaultUrl, ytHeadNews.getYtoTgc());
                // createWebView pushes a new entry, so the page opened here can later be closed
                // back to the previous one.
                createWebView(h5Url);
            }

            @Override
            public void onResultFailed(ResponseThrowable t) {

            }
        });
    }

    @Subscribe()
    public void onEvent(JumpMenuTab jumpMenuTab) {
        if (jumpMenuTab != null) {
            if (jumpMenuTab.getTab() == 1 && mWebView != null) {
                mWebView.callHandler(
                        "TPXCWorkorderIndexSwitchTab", "0",
                        new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                Log.e("gsntest", "data:" + data);
                            }
                        });
            }
        }
    }


    @Subscribe()
    public void onEvent(CommEventNotice eventNotice) {
        if (eventNotice != null) {
            // For "unreadmsg" the message type decides which message goes to mHandler, and unknown
            // types send nothing. "exitweb" only logs, and every other notice type is ignored.
            switch (eventNotice.getNoticeType()) {
                case "unreadmsg"://有未读消息
                    int count = eventNotice.getNum();
                    boolean isAdd = eventNotice.isAdd();
                    String msgType = eventNotice.getmType();
                    if (!StringUtils.isEmpty(msgType)) {
                        switch (msgType) {
                            case "AGXX":
                                mHandler.sendEmptyMessage(MSG_SET_REFER_AGXX);
                                break;
                            case "GDXX":
                                mHandler.sendEmptyMessage(MSG_SET_REFER_GDXX);
                                break;
                        }
                    }
                    break;
                case "exitweb":
                    Log.e("gsntest", "onEvent退出当前web页面");
                    break;
            }
        }
    }

    /**
     * Turns JavaScript back on first, because onStop may have switched it off and the page has to
     * run the TPXCEvent handler. The notice's info string is forwarded unchanged as the payload.
     */
    @Subscribe()
    public void onEvent(NoticeToCallBack noticeToCallBack) {
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.callHandler(
                    "TPXCEvent", noticeToCallBack.getInfo(),
                    new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Log.e("gsntest", "data:" + data);
                        }
                    });
        }
    }

    /**
     * Switching JavaScript off while stopped pauses page scripts; onResume reads this flag to
     * decide whether to reload.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    /**
     * Reloads only when JavaScript is found off, as after onStop, so the page re-runs its scripts
     * once they are enabled. A view whose scripts were never turned off is not reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            boolean enable = mWebView.getSettings().getJavaScriptEnabled();
            if (!enable) {
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.reload();
            }
        }
    }

    /**
     * Binds bridge names the page can call to native handlers. It runs for each view createWebView
     * makes, so every stacked view gets its own set. Handlers that take getActivity() capture the
     * activity present at registration time.
     */
    private void registerHandler(BridgeWebView webView) {
        //获取deviceId
        webView.registerHandler("getDeviceID", new DeviceIdBridgeHandler(getActivity()));
        //跳转子界面
        webView.registerHandler("TPXCAppJumpSubinterface", new CallToJumpHandler(getActivity(), webView));
        //添加原生拦截事件
        webView.registerHandler("TPXCAppBackArrow", new GetBackFinishWeb(getActivity()));
        //获取设备信息
        webView.registerHandler("TPToGetDeviceInfo", new DeviceInfoBridgeHandler(getActivity()));
        //h5页面图片预览
        webView.registerHandler("previewImages", new ImgPreviewBridgeHandler(getActivity()));
        //原生返回h5界面的方法
        webView.registerHandler("back", new BackBridgeHandler(getActivity()));
        //h5拨打电话
        webView.registerHandler("callPhone", new CallPhoneBridgeHandler());
        //原生屏幕方向
        webView.registerHandler("screenOrientation", new ScreenOrientationBridgeHandler(getActivity()));
        //退出登录
        webView.registerHandler("TPXCAppLoginOut", new LoginOutHandler(getActivity()));
        //获取刷新token
        webView.registerHandler("TPXCAppRefreshToken", new GetReferToken(getActivity()));
        //获取ytoTgc
        webView.registerHandler("TPToGetYtoTgc", new GetYtoTgc(getActivity()));
        // 待办未读提醒
        webView.registerHandler("TPXCPendUnreadApplication", new UnReadRmindDoHandler(getActivity()));
        // 工单通知及提醒
        webView.registerHandler("TPXCTicketUnreadCount", new UnReadOrderHandler(getActivity()));
        //分享到钉钉
        webView.registerHandler("ShareVideo", new ShareDDingBridgeHandler(getActivity()));
        //获取渠道信息
        webView.registerHandler("getNewAppInfo", new ChannelInfoBridgeHandler(getActivity()));

        //关闭当前webview
        webView.registerHandler("close", getCloseBridgeHandler());

        //选择文件
        webView.registerHandler("choseFile", getChoseFileBridgeHandler());

        //设置标题
        webView.registerHandler("setTitle", getTitleBridgeHandler());

        //预览文档
        webView.registerHandler("previewDoc", getPreviewOfficeBridgeHandler());

        //扫描二维码
        webView.registerHandler("scanQRCode", getScanQRCodeBridgeHandler());

        //播放视频
        webView.registerHandler("playVideo", getPlayVideoBridgeHandler());

        //打开新页面
        webView.registerHandler("newWebView", getNewWebviewBridgeHandler());


    }

    /**
     * Closing from the page pops the stack in the same way as a back press with no history.
     */
    private BridgeHandler getCloseBridgeHandler() {
        return (data, callBackFunction) -> {
            closeWebView();
        };
    }

    private BridgeHandler getTitleBridgeHandler() {
        return (data, callBackFunction) -> {

        };
    }

    /**
     * Parses the payload into an OfficeEntity with Gson.
     */
    private BridgeHandler getPreviewOfficeBridgeHandler() {
        return (data, callBackFunction) -> {
            OfficeEntity entity = new Gson().fromJson(data, new TypeToken<OfficeEntity>() {
            }.getType());

        };
    }

    private BridgeHandler getScanQRCodeBridgeHandler() {
        return (data, callBackFunction) -> {

        };
    }

    private BridgeHandler getPlayVideoBridgeHandler() {
        return (data, callBackFunction) -> {

        };
    }

    /**
     * Opens the requested URL as a new stacked page only when NewWebViewEntity.isSameOrigin
     * accepts it against the current page's URL; any other URL is ignored and no callback is sent.
     */
    private BridgeHandler getNewWebviewBridgeHandler() {
        return (data, callBackFunction) -> {
            NewWebViewEntity entity = new Gson().fromJson(data, new TypeToken<NewWebViewEntity>() {
            }.getType());
            if (NewWebViewEntity.isSameOrigin(entity.getUrl(), mWebView.getUrl())) {
                createWebView(entity.getUrl());
            }
        };
    }

    /**
     * Starts the permission request with the payload's count and saveToAlbum, then answers the
     * page at once with a default BaseCallBackData serialized by Gson. The reply does not wait for
     * the permission outcome.
     */
    private BridgeHandler getChoseFileBridgeHandler() {
        return (data, callBackFunction) -> {
            ChoseFileEntity entity = new Gson().fromJson(data, new TypeToken<ChoseFileEntity>() {
            }.getType());
            //count  type  caption  saveToAlbum
            choseFile(entity.getCount(), null, null, entity.getSaveToAlbum());
            BaseCallBackData callBackData = new BaseCallBackData();
            callBackFunction.onCallBack(new Gson().toJson(callBackData));
        };
    }

    /**
     * requestEach emits one result for the single requested permission. The subscription is added
     * to the view model so that it is disposed along with it. Denial results show a toast on the
     * current activity.
     */
    private void choseFile(int count, String type, String caption, String saveToAlbum) {
        viewModel.addSubscribe(
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                                ToastUtils.showToastTipsShort(AppManager.getAppManager().currentActivity(), "用户拒绝了该权限");
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                                ToastUtils.showToastTipsShort(AppManager.getAppManager().currentActivity(), "用户拒绝了该权限，并且选中『不再询问』");
                            }
                        }));
    }

    /**
     * Builds and shows one page. Clearing flytRoot first keeps the new view as its only child,
     * while earlier views stay alive in webViewEntities for closeWebView to restore. The pool
     * receives the application context, so pooled views do not hold this activity.
     */
    private void createWebView(String url) {
        if (binding.flytRoot.getChildCount() > 0) {
            binding.flytRoot.removeAllViews();
        }
        mWebView = WebViewPool.getInstance().getWebView(getActivity().getApplicationContext());
        binding.flytRoot.addView(mWebView, 0, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The tag records the URL this view was opened with.
        mWebView.setTag(url);
        mWebView.setWebChromeClient(new ProgressWebChromeClient(binding.loading, binding.tvTitle, useWebTitle));
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebViewLoadStatiuLintener(webViewLoadStatiuLintener);
        // Posting defers loadUrl until after this method has finished on the view's queue, so the
        // handlers and startup message below are set before the page starts loading.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
        mWebView.setStartupMessage(new ArrayList<>());
        registerHandler(mWebView);
        // The entry is pushed after setup, so the new view becomes the top of the stack.
        webViewEntities.add(new WebViewEntity(url, mWebView));

        // Auth payload sent to the page. With tokens present it holds accessToken, refreshToken,
        // authorization and expiresAt. loginUser is always added, but as a JSON string rather than
        // a nested object, so with no login info it is the text "{}".
        JSONObject jsonObject = new JSONObject();

        try {
            UserInfoEntity userInfoEntity = UserInfoSeriable.getInstance().getmUserInfo();
            if (userInfoEntity != null) {
                jsonObject.put("accessToken", userInfoEntity.getAccess_token());
                jsonObject.put("refreshToken", userInfoEntity.getRefresh_token());
                jsonObject.put("authorization", ConstantConfig.getLoginAuthorization());
                jsonObject.put("expiresAt", userInfoEntity.getExpires_in());
            }
            JSONObject loginJson = new JSONObject();
            LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
            if (loginInfo != null) {
                loginJson.put("userCode", loginInfo.getUserCode());
                loginJson.put("userName", loginInfo.getUserName());
                loginJson.put("cellphone", loginInfo.getCellphone());
                loginJson.put("deptName", loginInfo.getDeptName());
                loginJson.put("title", loginInfo.getTitle());
                loginJson.put("avatar", loginInfo.getAvatar());
                loginJson.put("isLeadership", loginInfo.isLeadership());
            }
            jsonObject.put("loginUser", loginJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String content = jsonObject.toString();
            // Failures here are caught so that a bridge error cannot stop createWebView after the
            // view is already attached.
            mWebView.callHandler(
                    "TPXCUpdateAuth", content,
                    new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores rapid repeat taps via FunctionUtils.isFastDoubleClick. Otherwise it sends the page
     * the tapped button's index with empty text: btn_order gives {"text":"","index":0} and
     * btn_order_filter gives {"text":"","index":1}.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (FunctionUtils.isFastDoubleClick()) {
                return;
            }
            JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put("text", "");
                if (v.getId() == R.id.btn_order) {
                    jsonObject2.put("index", 0);
                } else if (v.getId() == R.id.btn_order_filter) {
                    jsonObject2.put("index", 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                String content2 = jsonObject2.toString();
                mWebView.callHandler(
                        "TPXCNavigationBarButtonTap", content2,
                        new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {

                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * When invoked, attaches the current view at index 0 filling the container and records
     * initStatus 2.
     */
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            binding.flytRoot.addView(mWebView, 0, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            initStatus = 2;
        }

    };

    /**
     * Inflates the error view once. A tap with the network available clears flytRoot, removing the
     * error view, and reloads; webLoadComplete then reattaches the web view because the container
     * is empty. Without a network, the tap only shows a toast.
     */
    private void initErrorPage() {
        if (mErrorView == null) {
            mErrorView = View.inflate(getContext(), R.layout.layout_load_error, null);
            mErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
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
     * With two or more entries, pops the top one, returns it to WebViewPool and shows the previous
     * view as it was, without reloading. For example, [A, B] becomes [A] with A displayed. With
     * one entry or none, it finishes the host activity.
     */
    private void closeWebView() {
        if (webViewEntities != null && webViewEntities.size() > 1) {
            binding.flytRoot.removeAllViews();

            // The entry is removed from the list before its view goes back to the pool, so the
            // list never refers to a released view.
            WebViewPool.getInstance().removeWebView(webViewEntities.remove(webViewEntities.size() - 1).getWebView());
            mWebView = webViewEntities.get(webViewEntities.size() - 1).getWebView();
            binding.flytRoot.addView(mWebView, 0,
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            getActivity().finish();
        }
    }

    /**
     * Keeps flytRoot consistent with load results: a failure replaces its content with mErrorView,
     * and a later completion restores the web view only when the container is empty, which happens
     * after an error-page retry.
     */
    WebViewLoadStatiuLintener webViewLoadStatiuLintener = new WebViewLoadStatiuLintener() {
        @Override
        public void webLoadStart() {
        }

        @Override
        public void webLoadComplete() {
            // The empty check keeps the same view from being added twice when the page was already
            // shown by createWebView.
            if (binding.flytRoot.getChildCount() == 0 && mWebView != null) {
                binding.flytRoot.addView(mWebView, 0, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public void webLoadError() {
            if (binding.flytRoot.getChildCount() > 0) {
                binding.flytRoot.removeAllViews();
            }
            binding.flytRoot.addView(mErrorView, 0, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }

        @Override
        public void onLoadResource(String url) {

        }
    };

    /**
     * Only a successful result for REQUEST_CODE_CHOOSE is handled, and it is just logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            MyLog.i(TAG, "mSelected: " + data);
        }
    }

    /**
     * Pending messages are dropped and the handler is nulled so that no queued bridge call runs
     * after destruction. Unregistering matches the registration in initData. Every stacked view,
     * not only the visible one, goes back to the pool.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        EventBus.getDefault().unregister(this);

        for (WebViewEntity entity : webViewEntities) {
            WebViewPool.getInstance().removeWebView(entity.getWebView());
        }
    }

    /**
     * Steps back through the visible page's history first. Once that history is exhausted, it pops
     * the page stack, and it finishes the activity when only one page is left.
     */
    @Override
    public void doBackPress() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                closeWebView();
            }
        }

    }

}
