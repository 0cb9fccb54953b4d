/*
 * Runs an automatic update check as soon as the login screen's view model initialises. It uses the
 * same "app_update" AB switch as the About screen to choose between the server endpoint and the
 * YtoUpdate library. Unlike the About screen, it stays silent when no update exists, so the user
 * only notices anything when a dialog appears. A third path, queryupdateNew, reads a signed
 * response from a separate update URL.
 */
package cn.net.talnelin.xcapp.mine.viewmodel;

import android.app.Activity;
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
import cn.net.talnelin.xcapp.base.dialog.DialogManager;
import cn.net.talnelin.xcapp.base.dialog.UserUpdateDialog;
import cn.net.talnelin.xcapp.base.dialog.UserUpdateNewDialog;
import cn.net.talnelin.xcapp.base.entity.CheckVersionEntity;
import cn.net.talnelin.xcapp.base.entity.XcCheckVersionEntity;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.ApiService;
import cn.net.talnelin.xcapp.base.network.NetManager;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.yto.framework.update.YtoUpdate;
import com.yto.framework.update.bean.UpdateBean;
import com.yto.framework.update.bean.UpdateParams;
import com.yto.framework.update.listener.OnCheckUpdateListener;

public class LoginViewModel extends BaseViewModel {

    UserUpdateDialog mUpdateDialog;
    UserUpdateNewDialog mNewUpdateDialog;

    public LoginViewModel(Application application) {
        super(application);
    }

    /**
     * super.initData runs first, then exactly one of the two checks starts.
     */
    @Override
    public void initData() {
        super.initData();
    
        // 通过AB开关控制新老更新逻辑
        if (ABConfigManager.getInstance().getEnableWithName("app_update")) {
            // A switch that is on selects the server check.
            queryupdate();
        } else {
            checkUpdateNew();
        }
    }

    /**
     * Unlike the About screen's method, this one sends no account id, and noUpdate only logs.
     */
    protected void checkUpdateNew() {
        UpdateParams updateParams = new UpdateParams();
        updateParams.setSystemCode("XcApp");
        // ANDROID_ID identifies the device to the update library.
        updateParams.setDeviceID(Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID));
        Activity activity = AppManager.getAppManager().currentActivity();
        YtoUpdate.getInstance().checkUpdate(activity, updateParams, false, new OnCheckUpdateListener() {
            @Override
            public void checkFail(int code, String message) {
                Log.d("gsndialog", "checkFail:" + code + ";message:" + message);
            }

            @Override
            public void noUpdate() {
                Log.d("gsndialog", "noUpdate()");
            }

            @Override
            public boolean hasNewVersion(UpdateBean updateBean) {
                // A null bean shows nothing, yet true is still returned.
                if (updateBean != null) {
                    // The version string must parse as an integer, or Integer.valueOf throws.
                    XcCheckVersionEntity xcCheckVersionEntity = new XcCheckVersionEntity(updateBean.getApk_url(), updateBean.getContent(), updateBean.getTitle(), updateBean.getType(), updateBean.getUpdate_time(),
                            Integer.valueOf(updateBean.getVersion()), updateBean.getVersion_name());
                    Activity activity = AppManager.getAppManager().currentActivity();
                    mNewUpdateDialog = new UserUpdateNewDialog(activity);
                    mNewUpdateDialog.setData(xcCheckVersionEntity);
                    DialogManager.showDialog(activity, mNewUpdateDialog);
                }
                return true;
            }
        });
    }

    /**
     * Builds its service through NetManager against ConstantURL.UpDateUrl rather than
     * RetrofitManager. It reads the payload from the response's result field, not from data.
     */
    private void queryupdateNew() {
        NetManager.getNetManager().getNetService(ConstantURL.UpDateUrl, ApiService.class)
                .checkUpdate(PostMap.getUpdateHeader(), PostMap.getUpdateBody())
                .compose(RxUtils.netTransformer(LoginViewModel.this))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {
                })
                .subscribe(new SignDisposableObserver<XcBaseResponse<XcCheckVersionEntity>>() {

                    @Override
                    public void onResultOk(XcBaseResponse<XcCheckVersionEntity> data) {
                        XcCheckVersionEntity checkVersionEntity = data.result;
                        // The null check comes first, so a missing result short-circuits before
                        // getVersion is called.
                        if (checkVersionEntity != null && AppUtils.getVersionCode() < checkVersionEntity.getVersion()) {
                            Activity activity = AppManager.getAppManager().currentActivity();
                            mNewUpdateDialog = new UserUpdateNewDialog(activity);
                            Log.e("gsndialog", "请求出错：" + (mNewUpdateDialog != null));
                            // This dialog takes the XcCheckVersionEntity directly, the same type
                            // checkUpdateNew builds from an UpdateBean.
                            mNewUpdateDialog.setData(checkVersionEntity);
                            DialogManager.showDialog(activity, mNewUpdateDialog);
                        }
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable exception) {
                    }
                });
    }


    /**
     * The default path when the switch is on, with the same header and device maps the About
     * screen sends.
     */
    private void queryupdate() {
        RetrofitManager.getInstance().create(ApiService.class)
                .checkVersion(PostMap.getHeaderInfo(), PostMap.getDeviceInfo())
                .compose(RxUtils.netTransformer(LoginViewModel.this))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<CheckVersionEntity>>() {

                    @Override
                    public void onResultOk(BaseResponse<CheckVersionEntity> data) {
                        CheckVersionEntity checkVersionEntity = data.data;
                        // A missing data field or update info ends the handler without feedback.
                        if (checkVersionEntity != null) {
                            CheckVersionEntity.UpdateInfoDTO updateInfo = checkVersionEntity.getUpdateInfo();
                            if (updateInfo != null) {
                                int currentVersionCode = AppUtils.getVersionCode();
                                // Only a strictly higher server code opens the dialog. For
                                // example, installed 10 against server 11 shows it, while 11
                                // against 11 does nothing.
                                if (currentVersionCode < updateInfo.getVersionCode()) {
                                    Activity activity = AppManager.getAppManager().currentActivity();
                                    mUpdateDialog = new UserUpdateDialog(activity);
                                    mUpdateDialog.setData(checkVersionEntity.getUpdateInfo());
                                    DialogManager.showDialog(activity, mUpdateDialog);
                                }
                            }
                        }
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable exception) {
                        // Failures are only logged, so login continues unaffected.
                        Log.e("gsntest", "请求出错：" + exception.getMessage());
                    }
                });
    }
}
