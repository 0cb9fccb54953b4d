/*
 * Decides where the app goes after launch. initData shows the guide when the stored guide version
 * does not match; otherwise gotoMainPage sends the push registration ID with the user code and
 * asks LoginUnite whether the device login still holds. A success, or a failure of status
 * REQUEST_FAILED, leads to reSetUserInfo, which copies the current tokens into the stored user and
 * routes by the launching intent's extras. Web pages are opened for a result so that
 * onActivityResult can move on to the main screen.
 */
package cn.net.talnelin.xcapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.common.base.YTActivityLifecycleCallbacks;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.common.utils.FingerVerifyManager;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.SPUtils;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.unify.login.Constant;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.result.BaseResult;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.xcapp.R;
import cn.net.talnelin.xcapp.base.entity.JpushNotice;
import cn.net.talnelin.xcapp.base.entity.JpushNoticeDetail;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.TgcInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.NetManager;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.utils.MurlManager;
import cn.net.talnelin.xcapp.base.utils.UserInfoUtils;
import cn.net.talnelin.xcapp.base.utils.WeightsJumpType;
import cn.net.talnelin.xcapp.content.http.ContentApiService;
import cn.net.talnelin.xcapp.databinding.ActivitySplashBinding;
import cn.net.talnelin.xcapp.mine.http.MineApiService;
import cn.net.talnelin.xcapp.viewmodel.SplashViewModel;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 闪屏页后，首页前
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding,SplashViewModel> {
    private String TAG = "SplashActivity";
    /**
     * Created on first use by queryYtOauth and reused on later calls.
     */
    ContentApiService contentApiService;
    /**
     * Request code for every web page opened here; onActivityResult reacts to this code alone.
     */
    private static final int MSG_SET_RESULT_CODE = 2001;
    private static final int MSG_SET_RELOGIONSU = 1001;

    private static int sequence = 1;

    public int initContentView() {
        return R.layout.activity_splash;
    }

    public int initVariableId() {
        return 4;
    }

    @Override
    public void initData() {
        super.initData();
        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
        if (loginInfo != null) {
            // The watermark is the user name directly followed by the code, e.g. name X and code
            // 123 give "X123".
            YTActivityLifecycleCallbacks.setWatermarkContent(loginInfo.getUserName() + loginInfo.getUserCode());  // 设置工号姓名水印
        }
        UserInfoUtils.getInstance().setFirstInit(true);
        createFullScreen().init();
        // 是否启动过
        int guidVersion = SPUtils.getInstance().getInt("guid_version");
        // Any stored value other than CURRENT_NUMBER sends the user through GuidActivity, which
        // stores the current number when done. Finishing keeps back navigation from returning
        // here.
        if (guidVersion != GuidActivity.CURRENT_NUMBER) {
            startActivity(GuidActivity.class);
            finish();
        } else {
            gotoMainPage();
        }
    }

    /**
     * 首页处理
     */
    private void gotoMainPage() {
        //上传jpushid 和 userCode
        LoginInfo mLoginInf = UserInfoSeriable.getInstance()
                .getmLoginInfo();
        // The push ID is registered whenever login info is stored, before the login check below.
        // Both result callbacks are empty, so the outcome does not affect navigation.
        if (mLoginInf != null) {
            String regisrationID = JPushInterface.getRegistrationID(getApplicationContext());
            NetManager.getNetManager().getNetService(ConstantURL.BASE_URL_SIT_l, MineApiService.class).
                    setAliasTags(PostMap.getHeaderInfo(), PostMap.jpushinit(regisrationID, mLoginInf.getUserCode()))
                    .doOnSubscribe(disposable -> {
                        MyLog.d("" + disposable.toString());
                    })
                    .doFinally(() -> {
                    })
                    .subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
                        @Override
                        public void onResultOk(BaseResponse<Object> response) {
                        }

                        @Override
                        public void onResultFailed(ResponseThrowable throwable) {
                        }
                    });
        }

        if (UserInfoUtils.getInstance().isLogin()) {
            // The expiry is set from LoginUnite's access token time before the device check
            // starts.
            FingerVerifyManager.setExpireTime(LoginUnite.getInstance().getLoginInfo().getAccessTokenTime(), false);
            LoginUnite.getInstance().
                    checkDeviceLoginStatus(new Callback2<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            reSetUserInfo();
                        }

                        @Override
                        public void onFailure(ErrorResult result) {

                            // A REQUEST_FAILED status keeps the session as it is. Any other
                            // failure status clears the stored user and login info, saves that
                            // state, logs out, opens login and finishes.
                            if (result.getStatus() == Constant.ErrCode.REQUEST_FAILED) {
                                reSetUserInfo();
                            } else {
                                ToastUtils.showToastTipsShort(SplashActivity.this, "登录失效，请重新登录！");
                                UserInfoSeriable.getInstance().setmUserInfo(null);
                                UserInfoSeriable.getInstance().setmLoginInfo(null);
                                UserInfoSeriable.SaveShareUSERObject();
                                LoginUnite.getInstance().logout();
                                ARouter.getInstance().
                                        build("/mine/Login").navigation();
                                finish();
                            }
                        }
                    });
        } else {
            //进入登录页面
            ARouter.getInstance().build(
                    "/mine/Login")
                    .navigation();
            finish();
        }
    }

    private void reSetUserInfo() {
        //       更新本地userinfo的refresh token
        UserInfoEntity mUserInfo = UserInfoSeriable.getInstance().getmUserInfo();
        // Copies the access and refresh tokens currently held by LoginUnite into the stored user
        // and saves it, so the stored user carries the tokens from after the device check.
        mUserInfo.setAccess_token(LoginUnite.getInstance().getLoginInfo().getAccessToken());
        mUserInfo.setRefresh_token(LoginUnite.getInstance().getLoginInfo().getRefreshToken());
        UserInfoSeriable.SaveShareUSERObject();

        LoginInfo mLoginInf = UserInfoSeriable.getInstance()
                .getmLoginInfo();
        if (mLoginInf != null) {
            // Clears the shown push notifications and sets the badge before registering the push
            // ID again; the response is ignored as in gotoMainPage.
            JPushInterface.clearAllNotifications(AppUtils.getContext());
            JPushInterface.setBadgeNumber(AppUtils.getContext(), -1);
            String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
            Log.e("registrationID", "registrationID:" + registrationID);
            NetManager.getNetManager().getNetService(ConstantURL.BASE_URL_SIT_l, MineApiService.class).
                    setAliasTags(PostMap.getHeaderInfo(), PostMap.jpushinit(registrationID, mLoginInf.getUserCode()))
                    .doOnSubscribe(disposable -> {
                        MyLog.d("" + disposable.toString());
                    })
                    .doFinally(() -> {
                    })
                    .subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {
                        @Override
                        public void onResultOk(BaseResponse<Object> response) {
                        }

                        @Override
                        public void onResultFailed(ResponseThrowable throwable) {
                        }
                    });
        }

        Bundle bundle = getIntent().getExtras();

        // instanceof is false for a missing extra, so this branch runs only for a JpushNotice. A
        // notice without detail goes to the main screen.
        if (bundle != null && bundle.get("notice") instanceof JpushNotice) {
            JpushNotice notice = (JpushNotice) bundle.getSerializable("notice");
            if (notice == null || notice.getmJpushNoticeDetail() == null) {
                ARouter.getInstance().build("/main/Main").navigation();
                finish();
                return;
            }
            JpushNoticeDetail jpushNoticeDetail = notice.getmJpushNoticeDetail();
            String messageTypeCode = notice.getMessageTypeCode();
            // A null type code becomes an empty string, so the switch cannot throw and falls to
            // default, which opens the main screen.
            switch (messageTypeCode == null ? "" : messageTypeCode) {
                case "AGXX":
                    if (mUserInfo != null) {
                        // The agency id and flow number fill the two %s placeholders in order;
                        // e.g. agency 12 and flow 34 end the URL with "agencyId=12&flowNo=34".
                        String urls = MurlManager.getInstance().getOrderUrl() + "/app/home?source=APP-XC-SERVER&agencyId=%s&flowNo=%s";
                        String url = String.format(urls, jpushNoticeDetail.getAgencyId(), jpushNoticeDetail.getFlowNo());
                        Bundle b = new Bundle();
                        b.putString("WEB_VIEW_BASE_URL", url);
                        b.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        b.putBoolean("WEB_VIEW_SHOW_NOTICE", true);
                        b.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        // Not finished here: the page is opened with MSG_SET_RESULT_CODE, and
                        // onActivityResult opens the main screen and finishes when it returns.
                        ARouter.getInstance().build("/web/WebActivity").with(b).navigation(SplashActivity.this, MSG_SET_RESULT_CODE);
                    } else {
                        // An AGXX notice with no stored user goes to the main screen instead of
                        // the web page.
                        ARouter.getInstance().build("/main/Main").navigation();
                        finish();
                    }
                    break;
                case "GDXX":
                    // GDXX fills its single placeholder with the notice uuid and, unlike AGXX,
                    // does not check for a stored user.
                    String urls = ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/workorder/detail?id=%s&tabIndex=1";
                    String url = String.format(urls, jpushNoticeDetail.getUuid());
                    Bundle b = new Bundle();
                    b.putString("WEB_VIEW_BASE_URL", url);
                    b.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                    b.putBoolean("WEB_VIEW_SHOW_NOTICE", true);
                    b.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                    ARouter.getInstance().build("/web/WebActivity").with(b).navigation(SplashActivity.this, MSG_SET_RESULT_CODE);
                    break;
                default:
                    ARouter.getInstance().build("/main/Main").navigation();
                    finish();
                    break;
            }
        } else {
            // Only the six listed WeightsJumpType values pass the whole bundle on to the main
            // screen. Any other jumpinfo, or none, opens it without extras.
            if (bundle != null && bundle.getString("jumpinfo") != null) {
                String jumpInfo = bundle.getString("jumpinfo");  // 消息传过来携带的消息
                if (WeightsJumpType.DAIBAN.equals(jumpInfo) || WeightsJumpType.GONGDAN.equals(jumpInfo)
                        || WeightsJumpType.RICHENG.equals(jumpInfo) || WeightsJumpType.RENWU.equals(jumpInfo)
                        || WeightsJumpType.ITEMDETAIL.equals(jumpInfo) || WeightsJumpType.ADDRICHENG.equals(jumpInfo)) {
                    ARouter.getInstance().build("/main/Main").with(bundle).navigation();
                    finish();

                } else {
                    ARouter.getInstance().build("/main/Main").navigation();
                    finish();
                }

            } else {
                ARouter.getInstance().build("/main/Main").navigation();
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes leave this activity open.
        if (requestCode == MSG_SET_RESULT_CODE){
            ARouter.getInstance().build("/main/Main").navigation();
            finish();
        }
    }

    /**
     * 获取加密后的tgc并打开对应网页
     */
    public void queryYtOauth(TgcInfo info) {
        // The service is built once and kept in the field for later calls.
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(),PostMap.empty()).compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d("" + disposable.toString());
                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
                    @Override
                    public void onResultOk(BaseResponse<YtHeadNews> response) {
                        YtHeadNews tgc = response.data;
                        // With no data, the callback returns and no page opens.
                        if (tgc == null) return;
                        // Percent signs in the page URL are doubled so that String.format keeps
                        // them literal and fills only the appended %s. E.g. "a?x=5%" becomes
                        // "a?x=5%%&YTO-TGC=%s", which formats to "a?x=5%&YTO-TGC=T1" for token T1.
                        String urls = info.getUrl().replace("%", "%%") + "&YTO-TGC=%s";
                        String url = String.format(urls, tgc.getYtoTgc());
                        Bundle b = new Bundle();
                        b.putString("WEB_VIEW_BASE_URL", url);
                        b.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        b.putBoolean("WEB_VIEW_SHOW_NOTICE", true);
                        b.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        // The page title comes from the TgcInfo passed in, next to the same three
                        // display flags used for notices.
                        b.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", info.getTitle());
                        // Opened for MSG_SET_RESULT_CODE, so its return is handled by
                        // onActivityResult like the notice pages.
                        ARouter.getInstance().build("/web/WebActivity").with(b).navigation(SplashActivity.this, MSG_SET_RESULT_CODE);
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable throwable) {
                    }
                });
    }

    /**
     * Reads push data from the intent's URI first and falls back to the "JMessageExtra" string
     * extra when the URI is absent or empty.
     */
    private void handleOpenClick() {
        String data = null;
        // data方式获取intent
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data)) {
            // extras方式获取intent
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        // Empty data from both sources ends the method here.
        if (TextUtils.isEmpty(data)) {
            return;
        }
    }
}
