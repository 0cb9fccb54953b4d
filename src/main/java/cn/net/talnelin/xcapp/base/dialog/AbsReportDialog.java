/*
 * Provides one abstract Dialog subclass whose three constructors pass straight to Dialog: a plain
 * context, a theme resource, or a cancelable flag with a cancel listener.
 */
package cn.net.talnelin.xcapp.base.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 弹窗基类的上层：统一的 Dialog 构造入口。点击上报的钩子在 BaseDialog 中（sensorsConfirmClick / sensorsCancelClick）。
 */
public abstract class AbsReportDialog extends Dialog {

    public AbsReportDialog(@NonNull Context context) {
        super(context);
    }

    public AbsReportDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Protected like the matching Dialog constructor, so only subclasses can use it.
     */
    protected AbsReportDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
