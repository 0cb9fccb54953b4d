/*
 * Collects settings for a fingerprint manager through fluent setters, each returning this so calls
 * can be chained from newBuilder. The title, prompt and cancel label have default texts, and the
 * fingerprint-change check defaults to true. create checks that a callback and an Application have
 * been set, then hands the builder itself to FingerManager.newFingerManager. The dialog is
 * optional, because create does not check it.
 */
package cn.net.talnelin.unify.login.finger;

import android.app.Application;

/**
 * 指纹管理创建工厂
 */
public class FingerManagerBuilder {
    /**
     * Required by create; left null, it makes create throw.
     */
    private Application mApplication;
    private String mTitle = "指纹验证";
    private String mDes = "请按下指纹";
    private String mNegativeText = "取消";
    /**
     * Custom dialog to use; it may stay null because create never checks it.
     */
    private BaseFingerDialog mFingerDialogApi23;
    /**
     * Required by create and checked before the application.
     */
    private IFingerCallback mFingerCallback;
    /**
     * On by default; setCheckHasFingerprintChang(false) turns it off.
     */
    private boolean checkHasFingerprintChang = true;

    /**
     * 设置全局application
     */
    public FingerManagerBuilder setApplication(Application application) {
        mApplication = application;
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * 设置指纹弹窗主标题
     */
    public FingerManagerBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * 设置指纹弹窗提示语
     */
    public FingerManagerBuilder setDes(String des) {
        mDes = des;
        return this;
    }

    public String getDes() {
        return mDes;
    }

    /**
     * 设置指纹弹窗的取消按钮文字内容
     */
    public FingerManagerBuilder setNegativeText(String negativeText) {
        mNegativeText = negativeText;
        return this;
    }

    public String getNegativeText() {
        return mNegativeText;
    }

    public FingerManagerBuilder setFingerDialogApi23(BaseFingerDialog fingerDialogApi23) {
        mFingerDialogApi23 = fingerDialogApi23;
        return this;
    }

    public BaseFingerDialog getFingerDialogApi23() {
        return mFingerDialogApi23;
    }

    public FingerManagerBuilder setFingerCallback(IFingerCallback fingerCallback) {
        mFingerCallback = fingerCallback;
        return this;
    }

    public IFingerCallback getFingerCallback() {
        return mFingerCallback;
    }

    /**
     * 设置是否检查指纹变化
     */
    public FingerManagerBuilder setCheckHasFingerprintChang(boolean checkFingerprintChang) {
        checkHasFingerprintChang = checkFingerprintChang;
        return this;
    }

    public boolean isCheckHasFingerprintChang() {
        return checkHasFingerprintChang;
    }

    /**
     * 创建
     *
     * @return 管理者
     */
    public FingerManager create(){
        // The callback is checked first, so when both values are missing only the callback error
        // is reported.
        if (mFingerCallback == null) {
            throw new IllegalArgumentException("CompatFingerManager : FingerCheckCallback 不能为null");
        }

        if (mApplication == null) {
            throw new IllegalArgumentException("CompatFingerManager : mApplication 不能为null");
        }

        // The builder itself is passed on, so the new manager gets every setting made so far.
        return FingerManager.newFingerManager(this);
    }

    /**
     * Static entry point that returns a fresh builder with all defaults in place.
     */
    public static FingerManagerBuilder newBuilder(){
        return new FingerManagerBuilder();
    }
}
