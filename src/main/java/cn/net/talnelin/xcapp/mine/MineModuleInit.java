/*
 * Startup initializer for the mine module, run through androidx.startup. create sets up the
 * unified login SDK first and then the YLog logging library, and both run in debug mode whenever
 * the workspace is not production. The login configuration carries a sign-out listener that skips
 * internal and request-failure codes. For any other code it shows a confirmation dialog over the
 * current visible activity and logs the user out when that dialog is dismissed. No other
 * initializer has to run first.
 */
package cn.net.talnelin.xcapp.mine;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.unify.login.Configuration;
import cn.net.talnelin.unify.login.Constant;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.xcapp.base.dialog.CommConfirmDialog;
import cn.net.talnelin.xcapp.base.global.ConstantConfig;
import cn.net.talnelin.xcapp.base.global.ConstantWorkspace;
import cn.net.talnelin.xcapp.base.utils.UserInfoUtils;
import cn.net.talnelin.ylog.YLogConfig;

import java.util.Collections;
import java.util.List;

public class MineModuleInit implements Initializer {
  @Override
  public Object create(@NonNull Context context) {
    MyLog.d("Mine组件初始化");
    // Login is configured before logging, and create returns null because it exposes no component
    // object.
    initLogin(context);
    initLog(context);
    return null;
  }

  private void initLog(Context context) {
    // The app id and secret key come from ConstantConfig, and init receives the application
    // context rather than the context that was passed in.
    YLogConfig.getInstance()
            .addHeader("unite_login_version", "1.0.7")
            .setAppId(ConstantConfig.getYLogAppId())
            .setSecretKey(ConstantConfig.getYLogAppSecretKey())
            .setDebug(!ConstantWorkspace.getInstance().isPro())
            .init(context.getApplicationContext())
    ;
  }

  //初始化登录组件
  private void initLogin(Context context) {
    // The app version is the numeric version code turned into a string; for example, 12 becomes
    // "12".
    LoginUnite.getInstance().init(
            Configuration.newBuilder()
                    .setAppKey(ConstantConfig.getLoginAppKey())
                    .setAuthorization(ConstantConfig.getLoginAuthorization())
                    .setContext(AppUtils.getApplicationContext())
                    .setAppVersion(AppUtils.getVersionCode() + "")
                    .setDebug(!ConstantWorkspace.getInstance().isPro())
                    .setAllCallbackPostMain(true)
                    .setSignOutListener((code, message) -> {
                      // Internal-error and request-failure codes return early, so a failed call
                      // never leads to the offline dialog or a logout.
                      if (code == Constant.ErrCode.INTERNAL_ERROR || code == Constant.ErrCode.REQUEST_FAILED)
                        return;
                      // No dialog is shown when there is no current activity or when its decor
                      // view is not VISIBLE.
                      Activity activity = AppManager.getAppManager().currentActivity();
                      if (activity == null) return;
                      if (activity.getWindow().getDecorView().getVisibility() != View.VISIBLE)
                        return;
                      CommConfirmDialog signOutDialog = new CommConfirmDialog(activity)
                              .setCancelText(null)
                              .setTitleTip("下线提示")
                              .setContent(message);
                      // The logout runs on dismiss, so it happens however the dialog is closed.
                      signOutDialog.addOnDismissListener((activity1, dialog) -> UserInfoUtils.getInstance().logOut());
                      // Shown outside DialogManager's queue: the start screen finishes at once, and a queued
                      // dialog that never closes would hold back every later one.
                      signOutDialog.show();
                    })
                    .builder()
    );
  }


  @NonNull
  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    // The empty list means no other initializer must run before this one.
    return Collections.emptyList();
  }
}
