/*
 * Wraps fingerprint verification from LoginUnite. Two values are persisted through SPUtils: the
 * opened or closed status under "fingerprint_verify_status", and an expiration time under
 * "finger_expiration" whose updates are gated by the stored "finger_verifying" flag. A static
 * in-memory login flag is kept beside them. verityFinger first builds a FingerManager whose
 * callback turns each outcome into a VerityResult for the caller's VerityCall, then checks the API
 * level and device support before starting authentication on the current activity.
 */
package cn.net.talnelin.common.utils;

import android.os.Build;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.unify.login.finger.FingerManager;
import cn.net.talnelin.unify.login.finger.FingerManagerBuilder;
import cn.net.talnelin.unify.login.finger.IFingerCallback;

/**
 * FingerprintVerifyManager
 *
 */

public class FingerVerifyManager {

    public static final String TAG = "verityFinger";
    public static final int STATUS_OPENED = 1;
    public static final int STATUS_CLOSED = -1;

    /**
     * 判断是否支持指纹识别(包括是否录入数据)
     */
    public static boolean isSupport() {
        FingerManager.SupportResult result = LoginUnite.getInstance().hasFingerprint(AppUtils.getApplicationContext());
        // Only SUPPORT counts; both SUPPORT_WITHOUT_DATA and DEVICE_UNSUPPORTED give false.
        return result == FingerManager.SupportResult.SUPPORT;
    }


    /**
     * 验证指纹授权是否打开
     */
    public static boolean isOpened() {
        return getStatus() == STATUS_OPENED;
    }

    /**
     * verify status
     */
    public static int getStatus() {
        // Defaults to STATUS_CLOSED when nothing is stored. Any stored value other than
        // STATUS_OPENED makes isOpened false.
        return SPUtils.getInstance().getInt("fingerprint_verify_status", STATUS_CLOSED);
    }

    /**
     * save status
     */
    public static void setStatus(int status) {
        MyLog.d(" status = " + status);
        SPUtils.getInstance().put("fingerprint_verify_status", status);
    }

    /**
     * is fingerprint login
     */
    private static boolean login;

    /**
     * Held only in memory. It becomes true through setExpireTime(..., true), and nothing in this
     * class sets it back to false.
     */
    public static boolean isLogin() {
        return login;
    }

    /**
     * set expire time
     *
     * @param time
     * @param login is the callback of login
     */
    public static void setExpireTime(long time, boolean login) {
        // Only sets the flag; passing false leaves an earlier true untouched.
        if (login) {
            FingerVerifyManager.login = true;
        }

        //登录情况总是要刷新,或者未验证之前
        if (login || !SPUtils.getInstance().getBoolean("finger_verifying")) {
            // Written whenever login is true; otherwise only when SPUtils reports finger_verifying
            // as false. For example, setExpireTime(t, false) while verifying keeps the old
            // expiration.
            SPUtils.getInstance().put("finger_expiration", time);
        }
    }

    /**
     * get expire time
     */
    public static long getExpireTime() {
        // -1 means no expiration has been stored.
        return SPUtils.getInstance().getLong("finger_expiration", -1L);
    }

    /**
     * 验证指纹
     */
    public static void verityFinger(final VerityCall callback) {

        // The callback is attached before create(), but nothing is scanned until authenticate is
        // called further down.
        FingerManager fm = FingerManagerBuilder.newBuilder()
                .setApplication(AppUtils.getApplicationContext())
                .setTitle("指纹验证")
                .setDes("请按下指纹")
                .setNegativeText("取消")
                .setCheckHasFingerprintChang(false)
                .setFingerCallback(new IFingerCallback() {
                    @Override
                    public void onError(int i, String errString) {//i == 5: 用户取消
                        MyLog.i(TAG, String.format("onError(%s, %s)", i, errString));
                        // Code 5 is routed to onCancel, so the caller receives 1003. Every other
                        // code passes through raw, with the platform message, so the caller can
                        // receive values such as 7 or 9 beside the 1000-range results.
                        if (i == 5) {
                            onCancel();
                        } else {
                            callback.call(new VerityResult(i, errString));
                        }
                    }

                    @Override
                    public void onHelp(String s) {
                        // Help prompts are only logged; the caller's callback is not invoked.
                        MyLog.i(TAG, String.format("onHelp(%s)", s));
                    }

                    @Override
                    public void onSucceed() {//成功
                        MyLog.i(TAG, "onSucceed()");
                        callback.call(new VerityResult(VerityCall.YTOAuthIDStateSuccess, "验证成功"));
                    }

                    @Override
                    public void onFailed() {//失败
                        MyLog.i(TAG, "onFailed()");
                        callback.call(new VerityResult(VerityCall.YTOAuthIDStateFail, "验证失败"));
                    }

                    @Override
                    public void onCancel() {
                        MyLog.i(TAG, "onCancel()");
                        callback.call(new VerityResult(VerityCall.YTOAuthIDStateUserCancel, "用户取消"));
                    }

                    @Override
                    public void onChange() {//指纹有变
                        MyLog.i(TAG, "onChange()");
                        // Refreshes the stored fingerprint data before reporting. The caller then
                        // gets the same 1002 code as onFailed, with a different message.
                        LoginUnite.getInstance().updateFingerData(AppUtils.getApplicationContext());
                        callback.call(new VerityResult(VerityCall.YTOAuthIDStateFail, "系统指纹已经发生改变，请重新验证！！"));
                    }
                }).create();

        // Below Android M the device is reported as unsupported without asking LoginUnite.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerManager.SupportResult ret = LoginUnite.getInstance().hasFingerprint(AppUtils.getApplicationContext());
            switch (ret) {
                case SUPPORT:
                    // Authentication runs against whichever activity AppManager reports as
                    // current; the outcome arrives through the callback built above.
                    LoginUnite.getInstance().authenticate(AppManager.getAppManager().currentActivity(), fm);
                    break;
                case DEVICE_UNSUPPORTED:
                    callback.call(new VerityResult(VerityCall.YTOAuthIDStateNotSupport, "当前设备不支持验证！！"));
                    break;
                case SUPPORT_WITHOUT_DATA:
                    callback.call(new VerityResult(VerityCall.YTO_SUPPORT_WITHOUT_DATA, "设备支持指纹识别但是没有指纹数据！！"));
                    break;
                // Any other SupportResult produces no callback at all.
                default:
                    break;
            }
        } else {
            callback.call(new VerityResult(VerityCall.YTOAuthIDStateNotSupport, "当前设备不支持验证！！"));
        }
    }

    /**
     * The 1000-range constants are results produced in this class. The FINGERPRINT_ERROR_* values
     * are raw codes that onError passes through unchanged.
     */
    public interface VerityCall {
        int YTOAuthIDStateSuccess = 1001;   //验证指纹成功
        int YTOAuthIDStateFail = 1002;   //验证指纹失败
        int YTOAuthIDStateUserCancel = 1003;   //用户取消验证
        int YTOAuthIDStateNotSupport = 1000;   //设备不支持
        int YTOAuthIDStateTouchIDLockout = 1009;  //指纹锁定
        int YTO_SUPPORT_WITHOUT_DATA = 1004; //设备支持指纹识别但是没有指纹数据

        //指纹错误码
        int FINGERPRINT_ERROR_LOCKOUT = 7;
        int FINGERPRINT_ERROR_HW_UNAVAILABLE = 1;
        int FINGERPRINT_ERROR_TIMEOUT = 3;
        int FINGERPRINT_ERROR_LOCKOUT_PERMANENT = 9;
        int FINGERPRINT_ERROR_USER_CANCELED = 10;

        void call(VerityResult result);
    }


    /**
     * Holds a result code and message, both set only in the constructor.
     */
    public static class VerityResult {
        private int code;
        private String msg;

        public VerityResult(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

}
