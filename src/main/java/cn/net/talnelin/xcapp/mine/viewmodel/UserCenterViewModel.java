/*
 * Drives the user-centre screen. It exposes a Presser whose methods serve as click handlers, plus
 * LiveData for the fingerprint switch state and the user's name and initial. Those handlers open
 * local activities or routed web pages, and log out after confirmation. They also flip the stored
 * fingerprint setting, and fetch a token before opening a helper web page. Both helper queries
 * share one MineApiService, which is created lazily on first use.
 */
package cn.net.talnelin.xcapp.mine.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.FingerVerifyManager;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.ToastPatternUtils;
import cn.net.talnelin.xcapp.base.dialog.CommConfirmDialog;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.utils.MurlManager;
import cn.net.talnelin.xcapp.base.utils.UserInfoUtils;
import cn.net.talnelin.xcapp.mine.activity.AboutActivity;
import cn.net.talnelin.xcapp.mine.activity.UserInfoActivity;
import cn.net.talnelin.xcapp.mine.entity.YtHelper;
import cn.net.talnelin.xcapp.mine.http.MineApiService;

import com.alibaba.android.arouter.launcher.ARouter;

public class UserCenterViewModel extends BaseViewModel {

  /**
   * An inner class, so each Presser reaches this view model's startActivity and LiveData;
   * getPresser builds a new one on every call.
   */
  public class Presser {
    public void loginOut() {
      Activity activity = AppManager.getAppManager().currentActivity();
      CommConfirmDialog dialog = new CommConfirmDialog(activity);
      // Logout runs only if the user submits the confirmation dialog.
      dialog.setContent("您确定要退出登录么？")
        .setCallbackSubmit(() -> UserInfoUtils.getInstance().logOut())
        .showDialogManager();
    }

    public void personalInfo() {
      startActivity(UserInfoActivity.class);
    }

    public void feedback() {
      Bundle mBundle = new Bundle();
      mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
      mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
      // The feedback page is a fixed path appended to ConstantURL.BASE_URL_SIT and opened in the
      // routed WebActivity.
      mBundle.putString("WEB_VIEW_BASE_URL", ConstantURL.BASE_URL_SIT + "pages/tabBar/user/feedbackList");
      ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();
    }

    public void about() {
      startActivity(AboutActivity.class);
    }

    public void fingerprintSwitch() {
      // Turning the feature off needs confirmation. Turning it on toggles at once and toasts
      // before the change is stored.
      if (isOpenFingerprint.getValue()) {
        Activity activity = AppManager.getAppManager().currentActivity();
        CommConfirmDialog dialog = new CommConfirmDialog(activity);
        dialog.setContent("您确定要取消指纹验证吗？")
          .setCallbackSubmit(() -> updateFingerStatus())
          .showDialogManager();
      } else {
        ToastPatternUtils.showSuccess("设置成功！");
        updateFingerStatus();
      }
    }

    /**
     * The button uses the TGC-based query, not queryYtHelper.
     */
    public void ytHelper() {
      queryYtHelperTgc();
    }
  }


  /**
   * Both fingerprint values are read once, when the view model is constructed.
   */
  public MutableLiveData<Boolean> isOpenFingerprint = new MutableLiveData<>(FingerVerifyManager.isOpened());

  public MutableLiveData<Boolean> isSupportFingerprint = new MutableLiveData<>(FingerVerifyManager.isSupport());

  /**
   * These initial values remain until initData finds a logged-in user.
   */
  public MutableLiveData<String> userName = new MutableLiveData<>("示例");
  public MutableLiveData<String> userNameHeader = new MutableLiveData<>("例");

  public UserCenterViewModel(Application application) {
    super(application);
  }

  @Override
  public void initData() {
    super.initData();
    LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
    if (loginInfo != null) {
      String name = loginInfo.getUserName();
      userName.setValue(name);
      // The header is the name's last character, so a name of "AB" gives "B". A null or
      // one-character name keeps the initial header.
      if (name != null && name.length() > 1) {
        userNameHeader.setValue(name.substring(name.length() - 1));
      }
    }
  }

  public Presser getPresser() {
    return new Presser();
  }

  // 切换指纹开关，开启为1，关闭为-1
  private void updateFingerStatus() {
    // Flips the LiveData first, so the status written next reflects the new value: on maps to
    // STATUS_OPENED, off to STATUS_CLOSED.
    isOpenFingerprint.setValue(!isOpenFingerprint.getValue());
    FingerVerifyManager.setStatus(isOpenFingerprint.getValue() ? FingerVerifyManager.STATUS_OPENED : FingerVerifyManager.STATUS_CLOSED);
  }

  /**
   * Created on first use by either query and then reused by both.
   */
  public MineApiService mineApiService;

  public void queryYtHelper(){
    if (mineApiService == null) {
      mineApiService = RetrofitManager.getInstance().create(MineApiService.class);
    }
    Log.e("gsntest", "--------------->" + MurlManager.getInstance().getYtHelperUrl());
    // Sends the helper URL from MurlManager through PostMap.queryHelper as form fields to
    // create-inner-token.
    mineApiService.queryYtHelper(PostMap.getHeaderInfo(), PostMap.queryHelper(MurlManager.getInstance().getYtHelperUrl()))
      .compose(RxUtils.netTransformer(UserCenterViewModel.this))
      .doOnSubscribe(disposable -> {
              MyLog.d("" + disposable.toString());
      })
      .doFinally(() -> {
      })
      .subscribe(new ApiDisposableObserver<BaseResponse<YtHelper>>() {
        @Override
        public void onResultOk(BaseResponse<YtHelper> data) {
          YtHelper ythelper = data.data;
          // The sign, system code and token from the reply fill the three %s slots appended to the
          // helper URL, in that order.
          String helperUrl = String.format(MurlManager.getInstance().getYtHelperUrl() + "?user_code_sign=%s&source=%s&token=%s&disLoading=1", ythelper.getUserCodeSign(), ythelper.getFromSystemCode(), ythelper.getToken());
          Bundle mBundle = new Bundle();
          mBundle.putString("WEB_VIEW_BASE_URL", helperUrl);
          mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
          mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", "示例助手");
          mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
          ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();
        }

        @Override
        public void onResultFailed(ResponseThrowable exception) {
        }
      });
  }


  /**
   * Requests a TGC with an empty body, then opens the helper page carrying it.
   */
  public void queryYtHelperTgc(){
    if (mineApiService == null) {
      mineApiService = RetrofitManager.getInstance().create(MineApiService.class);
    }

    mineApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty())
        .compose(RxUtils.netTransformer(UserCenterViewModel.this))
        .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
        .doFinally(() -> {
        })
        .subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
          @Override
          public void onResultOk(BaseResponse<YtHeadNews> data) {
            YtHeadNews ythelper = data.data;
            // A reply without data opens nothing.
            if (ythelper == null) return;
            // Unlike queryYtHelper, the source is fixed and only the TGC value is filled in.
            String helperUrl = String.format(MurlManager.getInstance().getYtHelperUrl() + "?source=APP-XC-SERVER&YTO-TGC=%s&disLoading=1", ythelper.getYtoTgc());
            Bundle mBundle = new Bundle();
            mBundle.putString("WEB_VIEW_BASE_URL", helperUrl);
            mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
            mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
            ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation();
          }

          @Override
          public void onResultFailed(ResponseThrowable exception) {
          }
        });
  }

}
