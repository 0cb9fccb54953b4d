/*
 * Base for dialogs that DialogManager arbitrates and can move to another Activity. Every platform
 * dismiss passes through mRealDismissListener, which calls the single outside listener and then
 * each manager listener. showReal either shows this instance or has the subclass rebuild it for
 * another context via buildReal. In that case buildNews carries the listeners over and the copy
 * replaces this instance in the manager. fightResult turns an arbitration outcome into a cancel or
 * a hide.
 */
package cn.net.talnelin.xcapp.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用配置弹窗封装
 */
public abstract class BaseDialog extends AbsReportDialog implements DialogConstraintImp {

    public static final String TAG = "BaseDialog";

    public Context mContext;

    /**
     * True until the first show; show clears it and hide sets it again, while dismiss leaves it as
     * it is.
     */
    private boolean isHide = true;

    /**
     * Created on the first addOnDismissListener and shared by reference with copies made in
     * buildNews.
     */
    private List<DialogConstraintImp.OnDismissListener> mManagerDismissListeners;
    protected DialogInterface.OnDismissListener mOutDismissListener;

    public BaseDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    public void addOnDismissListener(DialogConstraintImp.OnDismissListener dismissListener) {
        if (mManagerDismissListeners == null) {
            mManagerDismissListeners = new ArrayList<>();
        }
        // Duplicates are skipped, so each listener runs once per dismiss however often it is
        // added.
        if (!mManagerDismissListeners.contains(dismissListener)) {
            mManagerDismissListeners.add(dismissListener);
        }
        // Installs mRealDismissListener even when no outside listener was ever set; without this
        // the manager listeners would never run.
        setOnDismissListener(mOutDismissListener);
    }

    @Override
    public void removeCusDismissListener(DialogConstraintImp.OnDismissListener dismissListener) {
        if (mManagerDismissListeners != null) {
            mManagerDismissListeners.remove(dismissListener);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // The platform dialog always gets the internal listener; the given one, possibly null, is
        // only stored for forwarding.
        super.setOnDismissListener(mRealDismissListener);
        mOutDismissListener = onDismissListener;
    }


    @Override
    public void hide() {
        super.hide();
        isHide = true;
    }

    @Override
    public boolean isHide() {
        return isHide;
    }

    @Override
    public void showReal(Context context) {
        if (context == mContext) {
            show();
            return;
        }
        DialogConstraintImp newOne = buildReal(context);
        if (newOne == null) {
            Log.i(TAG, "************build news one failed************");
            return;
        }
        // The old instance leaves the manager before the copy is offered to it; the context must
        // be an Activity or the cast throws.
        DialogManager.getInstance().removeDialog(this);
        DialogManager.showDialog((Activity) context, newOne);
    }

    @Override
    public void cancelReal() {
        cancel();
    }

    /**
     * 处理新创建dialog的内容
     */
    protected void buildNews(BaseDialog target) {
        // The list object itself is shared, so later adds or removes on either dialog affect both.
        target.mManagerDismissListeners = mManagerDismissListeners;
        if (mOutDismissListener != null) {
            target.setOnDismissListener(mOutDismissListener);
        }
    }

    @Deprecated
    @Override
    public void show() {
        // Cleared first, so it stays false even if the platform show throws and the exception is
        // swallowed.
        isHide = false;
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fightResult(@FightState int state) {
        // DEAD cancels and WAIT hides, each only while the dialog is showing; WIN changes nothing
        // here.
        switch (state) {
            case RESULT_DEAD:
                if (isShowing()) {
                    cancel();
                }
                break;
            case RESULT_WAIT:
                if (isShowing()) {
                    hide();
                }
                break;
            case RESULT_WIN:
                break;
            default:
        }
    }

    public interface BaseDialogCallBack {
        void confirm();

        void cancel();
    }

    public BaseDialogCallBack baseDialogCallBack;

    /**
     * 设置点击事件回调
     */
    public void setBaseDialogCallBack(BaseDialogCallBack baseDialogCallBack) {
        this.baseDialogCallBack = baseDialogCallBack;
    }


    protected void sensorsConfirmClick() {

    }

    protected DialogInterface.OnDismissListener mRealDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            if (mOutDismissListener != null) {
                mOutDismissListener.onDismiss(dialogInterface);
            }
            // Manager listeners get mContext cast to Activity, so this path needs a dialog built
            // with an Activity context.
            if (mManagerDismissListeners != null && !mManagerDismissListeners.isEmpty()
                    && dialogInterface instanceof DialogConstraintImp) {
                for (int i = 0; i < mManagerDismissListeners.size(); i++) {
                    mManagerDismissListeners.get(i).onDismiss((Activity) mContext, (DialogConstraintImp) dialogInterface);
                }
            }
        }
    };

    protected void sensorsCancelClick() {

    }
}
