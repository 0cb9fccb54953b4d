package cn.net.talnelin.xcapp.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.MyThreadPool;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.xcapp.base.entity.CommEventNotice;
import cn.net.talnelin.xcapp.base.entity.JpushNotice;
import cn.net.talnelin.xcapp.base.entity.JpushNoticeDetail;
import cn.net.talnelin.xcapp.base.entity.JumpMenuTab;
import cn.net.talnelin.xcapp.base.entity.NeedReCallYkt;
import cn.net.talnelin.xcapp.base.entity.TgcInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.router.RouterActivityPath;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.utils.ActivityUtil;
import cn.net.talnelin.xcapp.base.utils.MurlManager;
import cn.net.talnelin.xcapp.base.utils.WeightsJumpType;
import cn.net.talnelin.xcapp.main.BR;
import cn.net.talnelin.xcapp.main.NewTabManger;
import cn.net.talnelin.xcapp.main.R;
import cn.net.talnelin.xcapp.main.databinding.ActivityMainBinding;
import cn.net.talnelin.xcapp.main.dialog.FingerVerify;
import cn.net.talnelin.xcapp.main.entity.WidgetTgcInfo;
import cn.net.talnelin.xcapp.main.http.MainApiService;
import cn.net.talnelin.xcapp.main.viewmodel.MainViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = RouterActivityPath.Main.PAGER_MAIN)
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {


    private static final int MSG_SET_BOTTOMTAG = 1001;
    private static final int SHOW_LOADING = 1002;
    private static final int DISSMISS_LOADING = 1003;
    NewTabManger tabManger;
    Fragment currFragment;

    public MainApiService contentApiService;   //网络请求接口

    public static boolean isForeground = false;

    /**
     * 事件通知接收消息后续处理,Eventbus
     *
     * @param commEventNotice
     */
    @Subscribe
    public void onEvent(NeedReCallYkt commEventNotice) {
        if (commEventNotice == null) {
            return;
        }
        viewModel.queryYtClassInfo(true);
    }


    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        createStatusBarTheme().init();

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        tabManger = new NewTabManger(this);
        tabManger.initTab();
        initTabView();
        binding.tlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currFragment = tabManger.mFragments.get(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewModel.setmNewsBackListener(mBackListener);


        //指纹校验监控
        FingerVerify.startMonitor(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && ((bundle.get("notice") instanceof JpushNotice))) {
            JpushNotice notice = (JpushNotice) bundle.getSerializable("notice");
            if (notice == null) {
                return;
            }
            JpushNoticeDetail jpushNoticeDetails = notice.getmJpushNoticeDetail();
            if (jpushNoticeDetails == null) {
                return;
            }
            if (mHandler != null) {
                mHandler.sendEmptyMessage(SHOW_LOADING);
            }
            MyThreadPool.getInstance().executeDely(() -> {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(DISSMISS_LOADING);
                }
                Bundle options;
                String htmlUrl;
                switch (notice.getMessageTypeCode() == null ? "" : notice.getMessageTypeCode()) {
                    case "AGXX":
                        if (UserInfoSeriable.getInstance().getmUserInfo() == null) {
                            return;
                        }
                        htmlUrl = String.format(MurlManager.getInstance().getOrderUrl() + "/app/home?source=APP-XC-SERVER&agencyId=%s&flowNo=%s",
                                jpushNoticeDetails.getAgencyId(), jpushNoticeDetails.getFlowNo());
                        options = new Bundle();
                        options.putString("WEB_VIEW_BASE_URL", htmlUrl);
                        options.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        options.putBoolean("WEB_VIEW_SHOW_NOTICE", true);
                        options.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        ARouter.getInstance().build("/web/WebActivity").with(options).navigation();
                        break;
                    case "GDXX":
                        htmlUrl = String.format(ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/workorder/detail?id=%s&tabIndex=1", jpushNoticeDetails.getUuid());
                        options = new Bundle();
                        options.putString("WEB_VIEW_BASE_URL", htmlUrl);
                        options.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        options.putBoolean("WEB_VIEW_SHOW_NOTICE", true);
                        options.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        ARouter.getInstance().build("/web/WebActivity").with(options).navigation();
                        break;
                    default:
                        break;
                }

            }, 5);
        } else if (bundle != null && bundle.getString("jumpinfo")!=null) {
            String jumpinfo = bundle.getString("jumpinfo");
            String mUrl = bundle.getString("mUrl");
            runOnUiThread(()->{
                if (WeightsJumpType.DAIBAN.equals(jumpinfo)) {
                    binding.tlTab.setCurrentTab(2);
                } else if (WeightsJumpType.GONGDAN.equals(jumpinfo)) {
                    binding.tlTab.setCurrentTab(1);
                } else if (WeightsJumpType.RICHENG.equals(jumpinfo)) {
                    WidgetTgcInfo widgetTgcInfo = new WidgetTgcInfo();
                    widgetTgcInfo.setTitle("");
                    widgetTgcInfo.setUrl(mUrl);
                    queryYtOauth(widgetTgcInfo);
                } else if (WeightsJumpType.RENWU.equals(jumpinfo)) {
                    WidgetTgcInfo widgetTgcInfo = new WidgetTgcInfo();
                    widgetTgcInfo.setTitle("");
                    widgetTgcInfo.setUrl(mUrl);
                    queryYtOauth(widgetTgcInfo);
                } else if (WeightsJumpType.ITEMDETAIL.equals(jumpinfo)) {
                    WidgetTgcInfo widgetTgcInfo = new WidgetTgcInfo();
                    widgetTgcInfo.setTitle("");
                    widgetTgcInfo.setUrl(mUrl);
                    queryYtOauth(widgetTgcInfo);
                } else if (WeightsJumpType.ADDRICHENG.equals(jumpinfo)) {
                    WidgetTgcInfo widgetTgcInfo = new WidgetTgcInfo();
                    widgetTgcInfo.setTitle("");
                    widgetTgcInfo.setUrl(mUrl);
                    queryYtOauth(widgetTgcInfo);
                }
            });
        }

    }
    MainViewModel.NewsBackListener mBackListener = new MainViewModel.NewsBackListener() {
        @Override
        public void getNewsInfo(int count) {
            if (count > 0) {  //咨询未读
                binding.tlTab.showMsg(2, count);
                binding.tlTab.setMsgMargin(2, -10, 5);
            } else {
                binding.tlTab.hideMsg(2);
            }
        }
    };

    public void queryYtOauth(TgcInfo tgcInfo) {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(MainApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> MyLog.d(disposable.toString() + ""))
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
                    @Override
                    public void onResultOk(BaseResponse<YtHeadNews> response) {
                        YtHeadNews ytHeadNews = response.data;
                        if (ytHeadNews == null) return;
                        String htmlUrl = String.format(tgcInfo.getUrl(), ytHeadNews.getYtoTgc());
                        Bundle options = new Bundle();
                        options.putString("WEB_VIEW_BASE_URL", htmlUrl);
                        options.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        options.putBoolean("WEB_VIEW_SHOW_NOTICE", true);
                        options.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        ARouter.getInstance().build("/web/WebActivity").with(options).navigation();
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable error) {
                    }
                });
    }

    public void queryYtOauth(WidgetTgcInfo WidgetTgcInfo) {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(MainApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> MyLog.d(disposable.toString() + ""))
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
                    @Override
                    public void onResultOk(BaseResponse<YtHeadNews> response) {
                        YtHeadNews ytHeadNews = response.data;
                        if (ytHeadNews == null) return;
                        String url;
                        if (WidgetTgcInfo.getUrl().contains("?")) {
                            url = "&from=XCAPP&source=APP-XC-SERVER&themeColor=DF7A3D&YTO-TGC=%s";
                        } else {
                            url = "?from=XCAPP&source=APP-XC-SERVER&themeColor=DF7A3D&YTO-TGC=%s";
                        }
                        String htmlUrl = WidgetTgcInfo.getUrl() + String.format(url, ytHeadNews.getYtoTgc());
                        Bundle options = new Bundle();
                        options.putString("WEB_VIEW_BASE_URL", htmlUrl);
                        options.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        options.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        options.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", WidgetTgcInfo.getTitle());
                        ARouter.getInstance().build("/web/WebActivity").with(options).navigation();
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable error) {
                    }
                });
    }

    Intent intent;

    public void startFloatingService() {
        if (ActivityUtil.isServiceWork(this, "cn.net.talnelin.xcapp.main.server.FloatingService")) {
            Toast.makeText(this, "已启动！", Toast.LENGTH_SHORT).show();
            return;
        }
        //启动FloatingService
        //开启悬浮窗
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
            //打开设置权限的Activity
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
        } else {
            startService(intent);
        }
    }

    @Subscribe
    public void onEvent(JumpMenuTab commEventNotice) {

        if (commEventNotice != null) {
            binding.tlTab.setCurrentTab(commEventNotice.getTab());
        }
    }

    @Subscribe
    public void onEvent(CommEventNotice commEventNotice) {
        if (commEventNotice == null) {
            return;
        }
        switch (commEventNotice.getNoticeType()) {
            case "unreadmsg":
                if (mHandler != null)
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_BOTTOMTAG, commEventNotice));
                break;
            case "exitweb":
                Log.e("gsntest", "onEvent退出当前web页面");
                break;
            default:
                break;
        }

    }

    private void initTabView() {
        binding.tlTab.setTabData(tabManger.mTabEntities, this, binding.flContainer.getId(), tabManger.mFragments);

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_BOTTOMTAG:
                    CommEventNotice commEventNotice = (CommEventNotice) msg.obj;
                    int count = commEventNotice.getNum();
                    boolean add = commEventNotice.isAdd();
                    commEventNotice.getmType();
                    if (count > 0) {  //未读有值
                        binding.tlTab.showMsg(commEventNotice.getPoi(), count);
                        binding.tlTab.setMsgMargin(commEventNotice.getPoi(), -10, 5);
                    } else if (count == -1 && add) { //新的未读有值   增加
                        String unReadNum = binding.tlTab.getMsgView(commEventNotice.getPoi()).getText().toString();
                        int unReadCount = 0;
                        //去掉带+号的
                        String replace = unReadNum.replace("+", "");
                        if (!StringUtils.isEmpty(replace)) {
                            unReadCount = Integer.parseInt(replace);
                        }
                        binding.tlTab.showMsg(commEventNotice.getPoi(), ++unReadCount);
                        binding.tlTab.setMsgMargin(commEventNotice.getPoi(), -10, 5);
                    } else {
                        binding.tlTab.hideMsg(commEventNotice.getPoi());
                    }
                    break;
                case SHOW_LOADING:
                    binding.loading.setVisibility(View.VISIBLE);
                    break;
                case DISSMISS_LOADING:
                    binding.loading.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        if (currFragment != null) {
            ((BaseFragment) currFragment).doBackPress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        isForeground = false;
        if (tabManger != null) {
            tabManger.mFragments.clear();
        }
        if (null != mHandler) {
            //防止内存泄漏
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);

        //指纹校验监控停止
        FingerVerify.stopMonitor();
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {//判断是否大于2秒，大于2秒情况下
                ToastUtils.showToastTipsShort(this, getResources().getString(R.string.app_exit_info));
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
                System.exit(0);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


}
