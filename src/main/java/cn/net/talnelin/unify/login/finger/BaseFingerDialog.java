/*
 * Base dialog for fingerprint prompts that subclasses extend to show the four outcomes of a
 * recognition attempt: unusable fingerprint, failed match, help text and success. The constructor
 * blocks ordinary cancelling and closes the dialog itself when the back or home key arrives.
 */
package cn.net.talnelin.unify.login.finger;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * <pre>
 * desc   : 指纹加密弹窗基类
 * </pre>
 */
public abstract class BaseFingerDialog extends Dialog {


    public BaseFingerDialog(Context context) {
        // Theme id 0 lets Dialog fall back to its default theme.
        this(context, 0);
    }

    public BaseFingerDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Non-cancelable, so the key listener below is the only route by which the back key closes
        // the dialog.
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back and home dismiss rather than cancel, and returning true consumes the key;
                // other keys return false so default handling still runs.
                if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }

        });
    }

    /**
     * 指纹不能使用
     */
    abstract public void onError(String errorMessage);

    /**
     * 识别失败，不包括指纹
     */
    abstract public void onFailed();

    /**
     * 出错
     */
    abstract public void onHelp(String helpMessage);

    /**
     * 识别成功
     */
    abstract public void onSucceed();

}
