/*
 * Centered confirm dialog with a title, a message and up to two buttons, configured through
 * chained setters that each return the dialog. Either button first dismisses, when
 * isClickBtnDismiss allows it, and then runs its own callback. buildReal reads the current texts
 * back from the views and reapplies them, with the callbacks and flags, to a new instance for
 * another Activity. Because it reuses the setters, derived view state such as hidden buttons is
 * rebuilt the same way. It can be shown directly or through DialogManager, where it yields to any
 * rival.
 */
package cn.net.talnelin.xcapp.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.xcapp.base.R;
import cn.net.talnelin.xcapp.base.entity.CheckVersionEntity;

import com.ruffian.library.widget.RTextView;

/**
 * 通用配置弹窗封装
 */
public class CommConfirmDialog extends BaseDialog {

    private RTextView btn_cancel, btn_submit;
    private TextView tv_mtips, tv_context;

    /**
     * When false, the buttons only run their callbacks and the dialog stays open.
     */
    private boolean isClickBtnDismiss = true; // 控制是否点击后关闭弹窗
    /**
     * Read only by buildReal, so the copy receives the same cancel behaviour.
     */
    private boolean isCanceledOnOutside = true;

    public CommConfirmDialog(Activity activity) {
        super(activity, R.style.dialog_bgcolor);
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_comm, null);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim);
        // The screen width is taken from the Activity that AppManager reports as current.
        WindowManager wm = (WindowManager) AppManager.getAppManager().currentActivity().getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight(); // 获取屏幕高度
        int width = wm.getDefaultDisplay().getWidth(); // 获取屏幕宽度
        // Four fifths of the display width, e.g. a width of 1080 px gives 864 px.
        window.setContentView(view, new ViewGroup.LayoutParams(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 允许弹窗与输入法交互

        tv_mtips = findViewById(R.id.tv_mtips);
        tv_context = findViewById(R.id.tv_context);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_submit = findViewById(R.id.btn_submit);

        btn_cancel.setOnClickListener(v -> {
            if (isClickBtnDismiss) {
                dismiss();
            }
            if (mCallbackCancel != null) {
                mCallbackCancel.onClick();
            }
        });

        btn_submit.setOnClickListener(v -> {
            if (isClickBtnDismiss) {
                dismiss();
            }
            if (mCallbackSubmit != null) {
                mCallbackSubmit.onClick();
            }
        });
    }

    @Override
    public DialogConstraintImp buildReal(Context context) {
        // Texts are read from the views, so whatever was set last is copied; an empty button text
        // hides that button in the copy too.
        CommConfirmDialog copy = new CommConfirmDialog((Activity) context)
                .setTitleTip(tv_mtips.getText())
                .setContent(tv_context.getText())
                .setSubmitText(btn_submit.getText())
                .setCancelText(btn_cancel.getText())
                .setCallbackCancel(mCallbackCancel)
                .setCallbackSubmit(mCallbackSubmit)
                .setClickBtnDismiss(isClickBtnDismiss)
                .setCanceledOnOutside(isCanceledOnOutside);
        buildNews(copy);
        return copy;
    }

    CheckVersionEntity.UpdateInfoDTO updateInfoDTO;


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 设置点击空白处是否能关闭 true 可以关闭  默认 true
     */
    public CommConfirmDialog setCanceledOnOutside(boolean isCanceledOnOutside) {
        this.isCanceledOnOutside = isCanceledOnOutside;
        // One flag drives both outside touches and the back key.
        setCanceledOnTouchOutside(isCanceledOnOutside);
        setCancelable(isCanceledOnOutside);
        return this;
    }

    /**
     * 设置点击按钮后是否关闭dialog true 关闭 false 不关闭  默认 true
     */
    public CommConfirmDialog setClickBtnDismiss(boolean isClickBtnDismiss) {
        this.isClickBtnDismiss = isClickBtnDismiss;
        return this;
    }

    public CommConfirmDialog setTitleTip(CharSequence charSequence) {
        tv_mtips.setText(charSequence);
        return this;
    }

    public CommConfirmDialog setTitleTip(int resourceId) {
        // Resolves the resource to text and reuses the CharSequence setter.
        setTitleTip(getContext().getResources().getText(resourceId));
        return this;
    }

    public CommConfirmDialog setContent(CharSequence charSequence) {
        tv_context.setText(charSequence);
        return this;
    }

    public CommConfirmDialog setContent(int resourceId) {
        tv_context.setText(resourceId);
        return this;
    }

    /**
     * 设置按钮显示，如果只需要显示一个可以只设置一个，不显示的就填null
     */

    public CommConfirmDialog setSubmitText(CharSequence charSequence) {
        // Null or empty text hides this button and the centre divider; nothing here makes them
        // visible again, so a later non-empty text leaves them hidden.
        if (TextUtils.isEmpty(charSequence)) {
            findViewById(R.id.line_btn_center).setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }
        btn_submit.setText(charSequence);
        return this;
    }

    public CommConfirmDialog setSubmitText(int resourceId) {
        setSubmitText(getContext().getResources().getText(resourceId));
        return this;
    }

    public CommConfirmDialog setCancelText(CharSequence charSequence) {
        // Same rule as setSubmitText: empty text hides the cancel button and the shared divider.
        if (TextUtils.isEmpty(charSequence)) {
            findViewById(R.id.line_btn_center).setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
        }
        btn_cancel.setText(charSequence);
        return this;
    }

    public CommConfirmDialog setCancelText(int resourceId) {
        setCancelText(getContext().getResources().getText(resourceId));
        return this;
    }


    /**
     * Either may be null, in which case a click only dismisses.
     */
    private OnClickCallback mCallbackCancel;
    private OnClickCallback mCallbackSubmit;

    public CommConfirmDialog setCallbackCancel(OnClickCallback mCallbackCancel) {
        this.mCallbackCancel = mCallbackCancel;
        return this;
    }
    public CommConfirmDialog setCallbackSubmit(OnClickCallback mCallbackSubmit) {
        this.mCallbackSubmit = mCallbackSubmit;
        return this;
    }

    public void showDialogManager() {
        // Hands the dialog to DialogManager with its owner Activity instead of showing it
        // directly.
        DialogManager.showDialog(getOwnerActivity(), this);
    }

    @Override
    public void showReal(Context context) {
        super.showReal(context);
    }

    @Override
    public int fightOther(DialogConstraintImp otherDialog) {
        // With no rival it may show; otherwise it declares the rival the winner and answers WAIT
        // for itself.
        if (otherDialog == null) {
            return RESULT_WIN;
        } else {
            otherDialog.fightResult(RESULT_WIN);
            return RESULT_WAIT;
        }
    }

    /**
     * Click callback with no arguments, run after the optional dismiss.
     */
    public interface OnClickCallback {
        void onClick();
    }

    @Override
    public boolean checkCanShow(YtPageConfig.TargetView btnTag) {
        // Allowed for every target view.
        return true;
    }

    @Override
    public int getPriorityLevel() {
        // The highest level here, paired with the app-upgrade priority below.
        return LEVEL_GOD;
    }

    @Override
    public int getPriority() {
        return PRIORITY_PERMISSION_UPGRADE;
    }
}
