/*
 * SMS-code login screen reached through the mine login router path. initData fills in the saved
 * job number and phone. It wires a send-code button that validates the input, asks the login SDK
 * for a code and starts a 60-second countdown. It also wires a login button that logs in with that
 * code. After a successful login the screen stores the tokens, job number and phone, extends
 * fingerprint expiry and then fetches the login user. When that fetch succeeds it saves the user,
 * registers push alias tags, refreshes app widgets, opens the main screen and finishes. The
 * countdown Timer and recLen are shared by countDown, its tick task and onDestroy.
 */
package cn.net.talnelin.xcapp.mine.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.common.base.YTActivityLifecycleCallbacks;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.FingerVerifyManager;
import cn.net.talnelin.common.utils.RegexUtils;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.ReqCedeEntity;
import cn.net.talnelin.unify.login.entity.ReqSmsCedeLoginEntity;
import cn.net.talnelin.unify.login.entity.result.BaseResult;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.NetManager;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.router.RouterActivityPath;
import cn.net.talnelin.xcapp.base.utils.UserInfoUtils;
import cn.net.talnelin.xcapp.mine.BR;
import cn.net.talnelin.xcapp.mine.R;
import cn.net.talnelin.xcapp.mine.databinding.ActivityLoginBinding;
import cn.net.talnelin.xcapp.mine.http.MineApiService;
import cn.net.talnelin.xcapp.mine.viewmodel.LoginViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = RouterActivityPath.Mine.PAGER_LOGIN)
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    private static int sequence = 1;
    /**
     * Timer that drives the resend countdown; countDown replaces it on each call and onDestroy
     * cancels it.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Seconds left before another code may be requested; countDown resets it to 60 and each tick
     * lowers it by one on the UI thread.
     */
    private int recLen = 60;//60s 定时器
    
    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }
    
    @Override
    protected boolean isStatusBarEnabled() {
        createStatusBarConfig().init();
        return false;
    }
    
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    
    @Override
    public void initData() {
        super.initData();
        //update widget
        Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE").setPackage(getPackageName());
        sendBroadcast(intent);
        // The fields are filled in before the listeners are set, and both handlers read the fields
        // when clicked, not at this point.
        initUiShow();
        //发送短信验证码
        binding.tvGetyzm.setOnClickListener((View v) -> {
            // Checks run in a fixed order: job number present, phone present, then phone format.
            // The first failure shows its toast and returns, so no SMS request is sent.
            if (binding.tvJobnum.length() <= 0) {
                ToastUtils.showToastTipsShort(LoginActivity.this, getResources().getString(R.string.mine_login_Jobnumber));
                return;
            }
            if (binding.tvPhone.length() <= 0) {
                ToastUtils.showToastTipsShort(LoginActivity.this, getResources().getString(R.string.mine_login_phone));
                return;
            }
            if (!RegexUtils.isMobileExact(binding.tvPhone.getText().toString())) {
                ToastUtils.showToastTipsShort(LoginActivity.this, getResources().getString(R.string.mine_login_phoneerr));
                return;
            }
            //发送短信
            LoginUnite.getInstance().sendSmsCode(new ReqCedeEntity(
                    binding.tvJobnum.getText().toString()
                    , binding.tvPhone.getText().toString())
                    , new Callback2<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            // The countdown starts only after the SDK reports success; on failure
                            // the button stays clickable, so the user can retry at once.
                            ToastUtils.showToastTipsShort(LoginActivity.this, getResources().getString(R.string.mine_login_msgsend));
                            //倒计时
                            countDown();
                        }
                        
                        @Override
                        public void onFailure(ErrorResult result) {
                            ToastUtils.showToastTipsShort(LoginActivity.this, result.getHintMessage());
                        }
                    });
        });
        
        binding.btnLogion.setOnClickListener(view -> {
            // These are the same presence checks as for sending a code, plus the code field; the
            // phone format is not checked here.
            if (binding.tvJobnum.length() <= 0) {
                ToastUtils.showToastTipsShort(LoginActivity.this, getResources().getString(R.string.mine_login_Jobnumber));
                return;
            }
            if (binding.tvPhone.length() <= 0) {
                ToastUtils.showToastTipsShort(LoginActivity.this, getResources().getString(R.string.mine_login_phone));
                return;
            }
            if (binding.tvCode.length() <= 0) {
                ToastUtils.showToastTipsShort(LoginActivity.this, getResources().getString(R.string.mine_login_code));
                return;
            }
            //show loading
            showLoadingDialog();
            LoginUnite.getInstance().loginSmsCode(new ReqSmsCedeLoginEntity(binding.tvJobnum.getText().toString()
                    , binding.tvPhone.getText().toString()
                    , binding.tvCode.getText().toString()), new Callback2<SmsLoginResult>() {
                @Override
                public void onSuccess(SmsLoginResult result) {
                    // Token fields from the SDK result are copied into a UserInfoEntity, which
                    // becomes the stored user info.
                    UserInfoEntity userInfoEntity = new UserInfoEntity(result.getAccess_token(), result.getToken_type(), result.getRefresh_token(), result.getExpires_in(), result.getScope());
                    //保存工号、手机号
                    UserInfoUtils.getInstance().setJobNumber(binding.tvJobnum.getText().toString());
                    UserInfoUtils.getInstance().setPhone(binding.tvPhone.getText().toString());
                    //保存用户登录信息
                    UserInfoSeriable.getInstance().setmUserInfo(userInfoEntity);
                    //延长指纹过期时间
                    FingerVerifyManager.setExpireTime(LoginUnite.getInstance().getLoginInfo().getAccessTokenTime(),true);
                    // The second request fetches the logged-in user's LoginInfo, and only its
                    // success moves the screen on.
                    RetrofitManager.getInstance().create(MineApiService.class).getLoginUser(PostMap.getHeaderInfo(), PostMap.getDeviceInfo())
                            .compose(RxUtils.netTransformer(viewModel))
                            .doOnSubscribe(disposable -> MyLog.d(disposable + ""))
                            .doFinally(() -> {
                            })
                            .subscribe(new ApiDisposableObserver<BaseResponse<LoginInfo>>() {
                                @Override
                                public void onResultOk(BaseResponse<LoginInfo> response) {
                                    dismissLoadingDialog();
                                    //保存第二接口的用户信息
                                    LoginInfo loginInfo = response.data;
                                    UserInfoSeriable.getInstance().setmLoginInfo(loginInfo);
                                    // The watermark text is the user name followed directly by the
                                    // user code, with no separator.
                                    YTActivityLifecycleCallbacks.setWatermarkContent(loginInfo.getUserName() + loginInfo.getUserCode());
                                    //保存用户信息到文件中
                                    UserInfoSeriable.SaveShareUSERObject();
                                    // The push alias request is fire-and-forget: both of its
                                    // callbacks are empty, and the navigation below does not wait
                                    // for it.
                                    String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
                                    //保存极光推送的id和别名、标签信息到已登陆的极光服务器
                                    NetManager.getNetManager().<MineApiService>getNetService(ConstantURL.BASE_URL_SIT_l, MineApiService.class)
                                            .setAliasTags(PostMap.getHeaderInfo(), PostMap.jpushinit(registrationID, loginInfo.getUserCode()))
                                            .doOnSubscribe(disposable -> MyLog.d(disposable + ""))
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
                                    // Widgets are refreshed again, now in the logged-in state.
                                    Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE").setPackage(getPackageName());
                                    sendBroadcast(intent);
                                    // Opens the main screen, then finish closes this screen so
                                    // back does not return to it.
                                    ARouter.getInstance().build("/main/Main").navigation();
                                    finish();
                                }
                                
                                @Override
                                public void onResultFailed(ResponseThrowable throwable) {
                                    dismissLoadingDialog();
                                    // Appending "" means a null message is shown as the text
                                    // "null" instead of being passed on as null.
                                    ToastUtils.showToastTipsShort(LoginActivity.this, throwable.getMessage() + "");
                                    //登陆失败
                                }
                            });
                }
                
                @Override
                public void onFailure(ErrorResult result) {
                    //关闭loading
                    dismissLoadingDialog();
                    ToastUtils.showToastTipsShort(LoginActivity.this, result.getHintMessage());
                }
            });
        });
        
        // The guide button only shows a tip toast.
        binding.btnGuid.setOnClickListener(v -> {
            ToastUtils.showToastTipsShort(LoginActivity.this, getResources().getString(R.string.mine_login_guid_tips));
        });
    }
    
    /**
     * Each field is filled only when its saved value is non-empty, so an empty store leaves the
     * field as laid out.
     */
    private void initUiShow() {
        if (!StringUtils.isEmpty(UserInfoUtils.getInstance().getJobNumber()))
            binding.tvJobnum.setText(UserInfoUtils.getInstance().getJobNumber());
        if (!StringUtils.isEmpty(UserInfoUtils.getInstance().getPhone()))
            binding.tvPhone.setText(UserInfoUtils.getInstance().getPhone());
    }
    
    private void countDown() {
        // recLen is reset to 60 so every send restarts the full countdown. Any earlier timer is
        // cancelled first, so two tasks never lower the same counter.
        recLen = 60;
        Log.e("timer", "timer:" + timer);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the counter and view changes are
                // posted to the UI thread.
                runOnUiThread(new Runnable() { // UI thread
                    @Override
                    public void run() {
                        // The first tick runs at delay 0, so the label shows (59s) at once. After
                        // that it ticks every second, and the 60th tick, about 59 s later, brings
                        // recLen to 0.
                        recLen--;
                        binding.tvGetyzm.setText("(" + recLen + "s)" + getResources().getString(R.string.mine_login_tryagin));
                        // At 0 the send label is restored, the button is re-enabled and the timer
                        // is cancelled, so the count never goes negative.
                        if (recLen < 1) {
                            binding.tvGetyzm.setText(getResources().getString(R.string.mine_login_send));
                            binding.tvGetyzm.setClickable(true);
                            if (timer != null) {
                                timer.cancel();
                            }
                        }
                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
        // Disabled right after scheduling. The tick's UI work is posted to this same thread, so it
        // cannot run before this line.
        binding.tvGetyzm.setClickable(false);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and the task stops ticks that would otherwise update binding after
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }
}
