/*
 * Runs the main screen's startup network checks and shows their results as dialogs over whichever
 * activity is current when each result arrives. initData starts the class-state and pending-order
 * queries, then reads the app_update switch to pick one update check: the server version query
 * when the switch is on, or the update library's check when it is off. Each Rx request goes
 * through RxUtils.netTransformer bound to this model, and failures are only logged or ignored. The
 * pending-trial count reaches the screen only through NewsBackListener. Dialog fields keep the
 * last dialog each path built.
 */
package cn.net.talnelin.xcapp.main.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.provider.Settings;
import android.util.Log;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.http.SignDisposableObserver;
import cn.net.talnelin.common.http.XcBaseResponse;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.SPUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.common.utils.file.FileUtils;
import cn.net.talnelin.xcapp.base.dialog.DialogManager;
import cn.net.talnelin.xcapp.base.dialog.UserUpdateDialog;
import cn.net.talnelin.xcapp.base.dialog.UserUpdateNewDialog;
import cn.net.talnelin.xcapp.base.entity.CheckVersionEntity;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.XcCheckVersionEntity;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.ApiService;
import cn.net.talnelin.xcapp.base.network.NetManager;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.main.dialog.ForceKtDialog;
import cn.net.talnelin.xcapp.main.entity.BottomOrderNew;
import cn.net.talnelin.xcapp.main.entity.StudentStateEntity;
import cn.net.talnelin.xcapp.main.http.MainApiService;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.fastjson.JSON;
import com.yto.framework.update.YtoUpdate;
import com.yto.framework.update.bean.UpdateBean;
import com.yto.framework.update.bean.UpdateParams;
import com.yto.framework.update.listener.OnCheckUpdateListener;

public class MainViewModel  extends BaseViewModel {
    /**
     * Dialog from the server version query; queryupdate replaces it each time it finds a newer
     * version code.
     */
    UserUpdateDialog mUpdateDialog;
    /**
     * The whole version response that last triggered the update dialog in queryupdate.
     */
    private CheckVersionEntity mCheckVersionEntity;
    /**
     * Shared by checkUpdateNew and queryupdateNew, so whichever path shows a dialog last
     * overwrites it.
     */
    UserUpdateNewDialog mNewUpdateDialog;
    /**
     * Class prompt dialog, built only when the alter-flag test in queryYtClassInfo passes.
     */
    ForceKtDialog mKtDialog;
    public AlertDialog updateDialog;
    /**
     * Receives the pending-trial count from queryOrderNotice; while it is null, that count is
     * dropped.
     */
    public NewsBackListener mNewsBackListener;
    public MainViewModel(Application application) {
        super(application);
    }

    /**
     * Callback the screen registers to get the pending-trial count from the bottom-news query.
     */
    public interface  NewsBackListener{
        void getNewsInfo(int pendTrial);
    }

    @Override
    public void initData() {
        super.initData();
        //获取课堂弹窗提示接口
        queryYtClassInfo(false);
        // queryYtClassInfo(false) applies the startup rule of the alter-flag test; see the
        // condition there.
        queryOrderNotice();

        //app更新abtest
        boolean updateEnabled = ABConfigManager.getInstance().getEnableWithName("app_update");
        Log.e("gsnupdate", "更新开关：" + updateEnabled);
        // With the switch on, the server version query runs; with it off, the update library
        // checks instead, so each initData call starts exactly one update check.
        if (updateEnabled) {
            queryupdate();
        } else {
            checkUpdateNew();
        }
    }

    /**
     * 新的检查更新
     */
    protected void checkUpdateNew() {
        /* 更新检查参数 */
        UpdateParams params = new UpdateParams();
        /* 系统代码 */
        params.setSystemCode("XcApp");
        /* 设备id */
        params.setDeviceID(Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID));
        // The account id is added only when a login is cached; without one, the check still runs
        // with only the system code and device id.
        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
        if (loginInfo != null) {
            /* 用户账号id */
            params.setAccountID(loginInfo.getUserCode());
        }
        // The library gets the activity on top at call time, along with a false flag that is
        // passed through unchanged.
        Activity currActivity = AppManager.getAppManager().currentActivity();

        // Failure and no-update are only logged; hasNewVersion is the only callback that shows a
        // dialog.
        YtoUpdate.getInstance().checkUpdate(currActivity, params, false, new OnCheckUpdateListener() {
            @Override
            public void checkFail(int code, String message) {
                Log.e("gsnupdate", "checkFail:" + code + ";message:" + message);
            }

            @Override
            public void noUpdate() {
                Log.d("gsndialog", "noUpdate()");
            }

            @Override
            public boolean hasNewVersion(UpdateBean updateBean) {
                // The library's bean is mapped into XcCheckVersionEntity so the same
                // UserUpdateNewDialog that queryupdateNew uses can show it.
                if (updateBean != null) {
                    Log.e("gsnupdate", "hasNewVersion:" + JSON.toJSONString(updateBean));
                    XcCheckVersionEntity entity = new XcCheckVersionEntity(updateBean.getApk_url(), updateBean.getContent(), updateBean.getTitle(),
                            updateBean.getType(), updateBean.getUpdate_time(), Integer.valueOf(updateBean.getVersion()), updateBean.getVersion_name());

                    // The activity is looked up again at callback time instead of reusing the one
                    // passed to the library.
                    Activity currActivity = AppManager.getAppManager().currentActivity();
                    mNewUpdateDialog = new UserUpdateNewDialog(currActivity);
                    mNewUpdateDialog.setData(entity);
                    DialogManager.showDialog(currActivity, mNewUpdateDialog);
                }
                // Returns true for both a null and a non-null bean.
                return true;
            }
        });
    }

    //获取菜单
    public void getMenuSetInfo() {
        // The key includes the version code, so each app version seeds its own copy: at version 42
        // it reads menuInfo42, and if that is empty it stores menu.xml from assets under it, so
        // later calls skip the asset read.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("menuInfo" + AppUtils.getVersionCode()))) {
            String menuXm = FileUtils.readAssetFile("menu.xml");
            SPUtils.getInstance().put("menuInfo" + AppUtils.getVersionCode(), menuXm);
        }
    }


    /**
     * 获取学生云课信息
     */
    public void queryYtClassInfo(boolean isFQshow) {

        // Fetches the student's class state with the common header and body; the response decides
        // whether ForceKtDialog is shown.
        RetrofitManager.getInstance()
                .create(MainApiService.class)
                .getStudentState(PostMap.getHeaderInfo(), PostMap.getStudentState())
                .compose(RxUtils.netTransformer(this))

                .doOnSubscribe(disposable -> {
                    // Subscription is only logged; nothing is tracked or cancelled here.
                    MyLog.d("" + disposable.toString());
                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<StudentStateEntity>>() {
                    @Override
                    public void onResultOk(BaseResponse<StudentStateEntity> dataBaseResponse) {
                        StudentStateEntity entity = dataBaseResponse.data;
                        if (entity != null) {
                            // && binds tighter than ||, so this is (isFQshow and flag 3) or (not
                            // isFQshow and flag not 2): at startup, flags 1 and 3 show the dialog
                            // and 2 does not; with isFQshow true, only 3 shows it.
                            if (isFQshow && entity.getData().getAlterFlag() == 3 || !isFQshow && entity.getData().getAlterFlag() != 2) {
                                Activity currActivity = AppManager.getAppManager().currentActivity();
                                mKtDialog = new ForceKtDialog(currActivity);
                                mKtDialog.setData(entity.getData());
                                DialogManager.showDialog(currActivity, mKtDialog);
                            }
                        }
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable throwable) {
                        // On failure no dialog is shown; the error message is only logged.
                        Log.d("gsnxssxs", "请求出错：" + throwable.getMessage());
                    }
                });


    }

    /**
     * xc检查更新接口
     */
    private void queryupdateNew() {
        // Uses a separate service at ConstantURL.UpDateUrl with update-specific header and body
        // and a SignDisposableObserver, so the payload is read from result, not data.
        NetManager.getNetManager().getNetService(ConstantURL.UpDateUrl, ApiService.class)
                .checkUpdate(PostMap.getUpdateHeader(), PostMap.getUpdateBody())
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d("" + disposable.toString());
                })
                .doFinally(() -> {
                })
                .subscribe(new SignDisposableObserver<XcBaseResponse<XcCheckVersionEntity>>() {

                    @Override
                    public void onResultOk(XcBaseResponse<XcCheckVersionEntity> dataBaseResponse) {
                        XcCheckVersionEntity entity = dataBaseResponse.result;
                        if (entity != null) {
                            int currVersion = AppUtils.getVersionCode();
                            // Strict less-than: installed 41 against server 42 shows the dialog,
                            // while 42 against 42 does not.
                            if (currVersion < entity.getVersion()) {
                                Activity currActivity = AppManager.getAppManager().currentActivity();
                                mNewUpdateDialog = new UserUpdateNewDialog(currActivity);
                                Log.e("gsndialog", "请求出错：" + (mNewUpdateDialog != null));
                                mNewUpdateDialog.setData(entity);
                                DialogManager.showDialog(currActivity, mNewUpdateDialog);
                            }
                        }
                    }

                    // Failures are ignored silently, so a failed check leaves the screen
                    // unchanged.
                    @Override
                    public void onResultFailed(ResponseThrowable throwable) {
                    }
                });
    }


    /**
     * 获取版本信息
     */
    private void queryupdate() {

        // Server version query on the main API; a dialog needs the entity, its updateInfo, and an
        // updateInfo version code above the installed one, all three.
        RetrofitManager.getInstance()
                .create(MainApiService.class)
                .checkVersion(PostMap.getHeaderInfo(), PostMap.getDeviceInfo())
                .compose(RxUtils.netTransformer(this))

                .doOnSubscribe(disposable -> {
                    MyLog.d("" + disposable.toString());
                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<CheckVersionEntity>>() {
                    @Override
                    public void onResultOk(BaseResponse<CheckVersionEntity> dataBaseResponse) {
                        CheckVersionEntity entity = dataBaseResponse.data;
                        if (entity != null) {
                            CheckVersionEntity.UpdateInfoDTO updateInfo = entity.getUpdateInfo();
                            if (updateInfo != null) {
                                int currVersion = AppUtils.getVersionCode();
                                if (currVersion < updateInfo.getVersionCode()) {
                                    //版本更新弹框
                                    mCheckVersionEntity = entity;
                                    Activity currActivity = AppManager.getAppManager().currentActivity();
                                    mUpdateDialog = new UserUpdateDialog(currActivity);
                                    Log.e("gsndialog", "请求出错：" + (mUpdateDialog != null));
                                    mUpdateDialog.setData(entity.getUpdateInfo());
                                    DialogManager.showDialog(currActivity, mUpdateDialog);
                                }
                            }
                        }
                    }

                    // Failures are ignored silently, so no dialog and no retry.
                    @Override
                    public void onResultFailed(ResponseThrowable throwable) {
                    }
                });
    }

    /**
     * 代办申请标识获取
     */
    private void queryOrderNotice() {
        // Requests the bottom-news flags and passes only the pending-trial count on, through the
        // listener.
        RetrofitManager.getInstance()
                .create(MainApiService.class)
                .queryBottomNews(PostMap.getHeaderInfo(), PostMap.queryBottomNews())
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d("" + disposable.toString());
                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BottomOrderNew>>() {
                    @Override
                    public void onResultOk(BaseResponse<BottomOrderNew> dataBaseResponse) {
                        BottomOrderNew entity = dataBaseResponse.data;
                        if (entity != null) {
                            // The listener is read when the response arrives, so one set after
                            // initData but before then still gets the count; if none is set, the
                            // count is discarded, not kept for later.
                            if (null != MainViewModel.this.mNewsBackListener) {
                                MainViewModel.this.mNewsBackListener.getNewsInfo(entity.getPendtrial());
                            }
                        }
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable throwable) {
                        Log.e("gsntest", "请求出错：" + throwable.getMessage());
                    }
                });

    }
    public NewsBackListener getmNewsBackListener(){
        return this.mNewsBackListener;
    }
    /**
     * Replaces any earlier listener; only the one set when the bottom-news response arrives is
     * called.
     */
    public void setmNewsBackListener(NewsBackListener  newsBackListener){
        this.mNewsBackListener = newsBackListener;
    }
}
