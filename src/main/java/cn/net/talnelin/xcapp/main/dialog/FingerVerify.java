/*
 * Decides, each time the app returns to the foreground, whether to demand a fingerprint check or
 * to offer enabling fingerprint login. One IAppLifecycle instance, registered by startMonitor and
 * removed by stopMonitor, records when the app goes to the background. On return it weighs that
 * gap against the fingerprint expiry and a cold-boot flag. openVerity starts the check and acts on
 * its result code: a retry-or-logout prompt on cancel, logout on lockout, and a token refresh on
 * success. All dialogs share one static field, so each new prompt first dismisses the one before
 * it.
 */
package cn.net.talnelin.xcapp.main.dialog;

import android.app.Activity;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.base.IAppLifecycle;
import cn.net.talnelin.common.base.YTActivityLifecycleCallbacks;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.FingerVerifyManager;
import cn.net.talnelin.common.utils.SPUtils;
import cn.net.talnelin.common.utils.TimeUtils;
import cn.net.talnelin.common.utils.ToastPatternUtils;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.xcapp.base.dialog.CommConfirmDialog;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.utils.UserInfoUtils;

public class FingerVerify {

    /**
     * True for a fresh process and cleared only when onAppToVisible launches a verification;
     * setIsColdBoot lets callers arm it again.
     */
    private static boolean isColdBoot = true;
    /**
     * Shared by the enable prompt and the retry prompt. Each dismiss listener clears it only if it
     * still points at its own dialog, so a late dismiss of an old dialog cannot null out a newer
     * one.
     */
    private static CommConfirmDialog dialog;
    private static IAppLifecycle appLifecycle = new IAppLifecycle() {
        @Override
        public void onAppToVisible(Activity activity) {
            if (!FingerVerifyManager.isSupport()) return;
            // With no user info there is no session to guard, so neither a check nor a prompt
            // appears.
            if(UserInfoSeriable.getInstance().getmUserInfo() == null) return;
            long timer = FingerVerifyManager.getExpireTime();
            // Stored by onAppToInvisible. For example, going to the background at 10:00:00 and
            // returning at 10:30:00 gives 1,800,000 ms, which equals the 30*60*1000 threshold and
            // so counts as over time.
            long invisibletime = SPUtils.getInstance().getLong("finger_invisabletime");

            // App stayed in the background for 30 minutes or more
            boolean overTimeBackground = (System.currentTimeMillis() - invisibletime) >= 30*60*1000L;
            MyLog.i("\u6307\u7eb9\u5230\u671f\u65f6\u95f4\uff1a" + TimeUtils.yyyyMMddHHmmss.get().format(timer));
            // Verify on cold boot, on fingerprint expiry, or after a long stay in the background
            if ((isColdBoot && !FingerVerifyManager.isLogin()) ||
                    (FingerVerifyManager.isOpened() && timer > 1 && timer < System.currentTimeMillis()) ||
                    (overTimeBackground && !FingerVerifyManager.isLogin())
            ){
                // In the expiry condition timer must exceed 1, so an expiry of 0 or 1 never
                // triggers it, while the cold-boot and background conditions are skipped whenever
                // isLogin already reports true.
                isColdBoot = false;
                openVerity();
            }else if (!SPUtils.getInstance().getBoolean("open_finger_hint")){
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                dialog = new CommConfirmDialog(activity)
                        .setCanceledOnOutside(false)
                        .setTitleTip("\u542f\u7528\u786e\u8ba4")
                        .setContent("\u60a8\u7684\u8bbe\u5907\u652f\u6301\u6307\u7eb9\u8ba4\u8bc1\uff0c\u662f\u5426\u542f\u7528\uff1f\u5982\u679c\u672c\u6b21\u4e0d\u5f00\u542f\u7684\u8bdd\u4ee5\u540e\u53ef\u4ee5\u5728\u4e2a\u4eba\u4e2d\u5fc3\u518d\u6b21\u5f00\u542f")
                        .setCallbackSubmit(() -> {
                            FingerVerifyManager.setStatus(FingerVerifyManager.STATUS_OPENED);
                            SPUtils.getInstance().put("open_finger_hint", true);
                        })
                        .setCallbackCancel(() -> {
                            FingerVerifyManager.setStatus(FingerVerifyManager.STATUS_CLOSED);
                            SPUtils.getInstance().put("open_finger_hint", true);
                        });
                final CommConfirmDialog hintDialog = dialog;
                // Captured in a final local so the listener can compare identities with whatever
                // dialog is current when it fires.
                dialog.setOnDismissListener(dialogInterface -> { if (dialog == hintDialog) dialog = null; });
                dialog.showDialogManager();
            }
        }

        @Override
        public void onAppToInvisible() {
            // onAppToVisible reads this back as the start of the background interval.
            SPUtils.getInstance().put("finger_invisabletime",System.currentTimeMillis());
        }
    };

    public static void setIsColdBoot(boolean isColdBoot) {
        FingerVerify.isColdBoot = isColdBoot;
    }

    public static void startMonitor(Activity activity){
        // Registers first, then runs the visible check by hand for the given activity, because no
        // foreground transition will fire for an app that is already showing.
        YTActivityLifecycleCallbacks.addAppLifecycle(appLifecycle);
        appLifecycle.onAppToVisible(activity);
    }

    public static void stopMonitor(){
        YTActivityLifecycleCallbacks.removeLifecycle(appLifecycle);
    }

    private static void openVerity(){
        MyLog.i("\u5f00\u542f\u6307\u7eb9\u9a8c\u8bc1\uff01\uff01\uff01");
        // Any prompt still open is closed before the verification starts.
        if (dialog !=null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        FingerVerifyManager.verityFinger(result -> {
            // Verification cancelled: ask whether to retry or log out
            if (result.getCode() == FingerVerifyManager.VerityCall.YTOAuthIDStateUserCancel || result.getCode()==FingerVerifyManager.VerityCall.FINGERPRINT_ERROR_USER_CANCELED){
                // Looked up when the callback fires rather than captured earlier. With no current
                // activity, no prompt is shown and finger_verifying keeps its value.
                Activity activity = AppManager.getAppManager().currentActivity();
                if (dialog !=null && dialog.isShowing()) dialog.dismiss();

                if (activity!=null){
                    // Choosing to continue calls openVerity again and starts a new check, while
                    // cancelling clears the in-progress flag and logs out.
                    dialog = new CommConfirmDialog(activity).setCanceledOnOutside(false)
                            .setTitleTip("\u9a8c\u8bc1\u63d0\u793a")
                            .setContent("\u53d6\u6d88\u9a8c\u8bc1\u5c06\u4f1a\u9000\u51fa\u767b\u5f55\uff0c\u662f\u5426\u7ee7\u7eed\u8fdb\u884c\u9a8c\u8bc1\uff1f")
                            .setCallbackSubmit(FingerVerify::openVerity)
                            .setCallbackCancel(()->{
                                SPUtils.getInstance().put("finger_verifying",false);
                                UserInfoUtils.getInstance().logOut();
                            });
                    final CommConfirmDialog retryDialog = dialog;
                    dialog.setOnDismissListener(dialogInterface -> { if (dialog == retryDialog) dialog = null; });
                    dialog.showDialogManager();
                }
            }else if (result.getCode() == FingerVerifyManager.VerityCall.FINGERPRINT_ERROR_LOCKOUT){
                ToastPatternUtils.showFail(result.getMsg());
                UserInfoUtils.getInstance().logOut();
                SPUtils.getInstance().put("finger_verifying",false);
            }else if (result.getCode() == FingerVerifyManager.VerityCall.YTOAuthIDStateSuccess){
                SPUtils.getInstance().put("finger_verifying",false);
                // After a successful check the access token is refreshed, and its time becomes the
                // new fingerprint expiry; if the refresh fails, the previous expiry stays.
                LoginUnite.getInstance().refreshToken(new Callback2<SmsLoginResult>() {
                    @Override
                    public void onSuccess(SmsLoginResult result) {
                        FingerVerifyManager.setExpireTime(LoginUnite.getInstance().getLoginInfo().getAccessTokenTime(), false);
                    }
                    @Override
                    public void onFailure(ErrorResult result) {

                    }
                });
            }else{
                // Any other result code only clears the in-progress flag.
                SPUtils.getInstance().put("finger_verifying",false);
            }
        });
        // Set after verityFinger is called. Each result branch clears it again, except a cancel
        // whose prompt has not yet been answered or could not be shown.
        SPUtils.getInstance().put("finger_verifying",true);
    }

}
