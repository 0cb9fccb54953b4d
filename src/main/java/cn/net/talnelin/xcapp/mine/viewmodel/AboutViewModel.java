/*
 * Backs the About screen: it shows the installed version name and code, and runs a version check
 * when the bound command fires. An AB switch named "app_update" picks the path. When it is on, the
 * server's checkVersion endpoint is used and the reply opens a UserUpdateDialog. When it is off,
 * checkUpdateNew asks the YtoUpdate library and opens a UserUpdateNewDialog. Both paths show their
 * dialogs through DialogManager on whatever activity AppManager reports as current when the reply
 * arrives.
 */
package cn.net.talnelin.xcapp.mine.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.binding.command.BindingCommand;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.xcapp.base.dialog.DialogManager;
import cn.net.talnelin.xcapp.base.dialog.UserUpdateDialog;
import cn.net.talnelin.xcapp.base.dialog.UserUpdateNewDialog;
import cn.net.talnelin.xcapp.base.entity.CheckVersionEntity;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.XcCheckVersionEntity;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.mine.http.MineApiService;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.fastjson.JSON;
import com.yto.framework.update.YtoUpdate;
import com.yto.framework.update.bean.UpdateBean;
import com.yto.framework.update.bean.UpdateParams;
import com.yto.framework.update.listener.OnCheckUpdateListener;

public class AboutViewModel extends BaseViewModel {
    /**
     * Holds only the label prefix until initData appends the name and code.
     */
    public ObservableField<String> version = new ObservableField<>("版本号：");

    /**
     * 是否可进行版本检查，默认为可以点击
     */
    public ObservableBoolean checkVersionEnabled = new ObservableBoolean(true);

    // 检查新版本更新内容描述
    public ObservableField<String> versionDetail = new ObservableField<>("");

    /**
     * Replaced with a new dialog on each server reply that reports a higher version.
     */
    UserUpdateDialog mUpdateDialog;

    UserUpdateNewDialog mNewUpdateDialog;

    /**
     * Set only when the server reports a higher version code, so it keeps the last offered update
     * and stays null if none was ever offered.
     */
    private CheckVersionEntity mCheckVersionEntity;

    public AboutViewModel(Application application) {
        super(application);
    }

    /**
     * Used when the AB switch is off; every outcome is delivered to the anonymous listener, not
     * returned.
     */
    protected void checkUpdateNew() {
        UpdateParams updateParams = new UpdateParams();
        updateParams.setSystemCode("XcApp");
        // ANDROID_ID identifies the device to the update library.
        updateParams.setDeviceID(Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID));
        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
        // A logged-out user sends no account id, and the check still runs.
        if (loginInfo != null) {
            updateParams.setAccountID(loginInfo.getUserCode());
        }
        Activity activity = AppManager.getAppManager().currentActivity();
        YtoUpdate.getInstance().checkUpdate(activity, updateParams, false, new OnCheckUpdateListener() {
            @Override
            public void checkFail(int code, String message) {
                Log.d("gsndialog", "checkFail:" + code + ";message:" + message);
            }
            @Override
            public void noUpdate() {
                Log.d("gsndialog", "noUpdate()");
                // Unlike the login screen's version of this method, a manual check here tells the
                // user that nothing newer exists.
                ToastUtils.showToastTipsShort(AppManager.getAppManager().currentActivity(), "暂无版本更新");
            }
            @Override
            public boolean hasNewVersion(UpdateBean updateBean) {
                // A null bean shows nothing, yet true is still returned to the library.
                if (updateBean != null) {
                    Log.d("gsndialog", "hasNewVersion:" + JSON.toJSONString(updateBean));
                    // The bean's version string must be numeric, because Integer.valueOf throws
                    // NumberFormatException otherwise.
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
     * 检查版本更新
     */
    public BindingCommand<Object> checkVersion = new BindingCommand<>(() -> {
        // 通过AB开关控制新老更新逻辑
        if (ABConfigManager.getInstance().getEnableWithName("app_update")) {
            // The switch being on selects the server path; the reply runs through netTransformer,
            // which ties it to this view model.
            RetrofitManager.getInstance().create(MineApiService.class)
                .checkVersion(PostMap.getHeaderInfo(), PostMap.getDeviceInfo())
                .compose(RxUtils.netTransformer(AboutViewModel.this))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<CheckVersionEntity>>() {
                    @Override
                    public void onResultOk(BaseResponse<CheckVersionEntity> data) {
                        CheckVersionEntity checkVersionEntity = data.data;
                        if (checkVersionEntity != null) {
                            CheckVersionEntity.UpdateInfoDTO updateInfo = checkVersionEntity.getUpdateInfo();
                            if (updateInfo != null) {
                                int currentVersionCode = AppUtils.getVersionCode();
                                // The description is set before the version comparison, so it is
                                // updated even when no dialog opens.
                                versionDetail.set(checkVersionEntity.getUpdateInfo().getVersionDescription());
                                // Only a strictly higher server version code opens the dialog. An
                                // equal or lower code shows the no-update toast.
                                if (currentVersionCode < updateInfo.getVersionCode()) {
                                    // For example, installed code 41 against server code 42
                                    // reaches this branch, while 42 against 42 falls to the toast.
                                    mCheckVersionEntity = checkVersionEntity;
                                    Activity activity = AppManager.getAppManager().currentActivity();
                                    mUpdateDialog = new UserUpdateDialog(activity);
                                    mUpdateDialog.setData(updateInfo);
                                    DialogManager.showDialog(activity, mUpdateDialog);
                                } else {
                                    ToastUtils.showToastTipsShort(AppManager.getAppManager().currentActivity(), "暂无版本更新");
                                }
                            } else {
                                // The toast also appears when update info is missing. A null data
                                // field shows nothing at all.
                                ToastUtils.showToastTipsShort(AppManager.getAppManager().currentActivity(), "暂无版本更新");
                            }
                        }
                    }

                    // Failures are not handled here, so the user sees nothing extra from this
                    // observer.
                    @Override
                    public void onResultFailed(ResponseThrowable exception) {
                    }
                });
        } else {
            // Falls back to the update library when the switch is off.
            checkUpdateNew();
        }

    });

    @Override
    public void initData() {
        super.initData();
        // For example, version name 2.3.1 and code 231 give "版本号：v2.3.1 (231) ", with a trailing
        // space.
        version.set("版本号：v" + AppUtils.getVersionName() + " (" + AppUtils.getVersionCode() + ") ");
    }
}
