/*
 * Shows an app update notice built from a CheckVersionEntity.UpdateInfoDTO. setData fills in the
 * version description and hides the close button when the update mode is "FORCE". The update
 * button opens the resource URL with an ACTION_VIEW intent started from the current activity. In
 * forced mode the first back-key press is consumed. The dialog can show on any page, and against a
 * rival on top it sends that rival RESULT_WIN and waits itself.
 */
package cn.net.talnelin.xcapp.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.xcapp.base.R;
import cn.net.talnelin.xcapp.base.entity.CheckVersionEntity;

import com.ruffian.library.widget.RTextView;

public class UserUpdateDialog extends BaseDialog {

    @Override
    public DialogConstraintImp buildReal(Context context) {
        // The copy lives on the given Activity and receives the same update info, then goes
        // through buildNews before it is returned; a null context cast to Activity still builds,
        // but a non-Activity context throws.
        UserUpdateDialog copy = new UserUpdateDialog((Activity) context);
        copy.setData(updateInfoDTO);
        buildNews(copy);
        return copy;
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_close) {
                dismiss();
            } else if (id == R.id.btn_update) {
                // With no update info set, tapping update does nothing; the URL string goes to
                // Uri.parse as given.
                if (updateInfoDTO != null){
                    Uri uri = Uri.parse(updateInfoDTO.getResourceUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    AppManager.getAppManager().currentActivity().startActivity(intent);
                }

            }
        }
    };

    /**
     * 界面控件
     */
    RTextView btn_update;
    ImageView btn_close;
    TextView singinfo;
    CheckVersionEntity.UpdateInfoDTO updateInfoDTO;


    public UserUpdateDialog(Activity context) {
        super(context, R.style.dialog_bgcolor);
        setCanceledOnTouchOutside(false);
        // Field initializers run before the rest of this constructor body, so keylistener is
        // already assigned when it is passed here.
        setOnKeyListener(keylistener);

        // 拿到Dialog布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        // 获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //设置屏幕出现动画效果
        dialogWindow.setWindowAnimations(R.style.dialog_anim);

        WindowManager windowManager = (WindowManager) (AppManager.getAppManager().currentActivity().getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        display.getHeight();
        int width = display.getWidth();
        dialogWindow.setContentView(contentView, new ViewGroup.LayoutParams((width * 4) / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        btn_update = findViewById(R.id.btn_update);
        singinfo = findViewById(R.id.singinfo);
        btn_close = findViewById(R.id.btn_close);


        btn_update.setOnClickListener(mOnClickListener);
        btn_close.setOnClickListener(mOnClickListener);

    }
    // 强制更新时拦截返回键
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Only the first back-key event (repeat count 0) is considered: returning true
            // consumes it in forced mode, and false lets the dialog handle back as usual.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return booleanForceUpdate();
            } else {
                return false;
            }
        }
    };

    public void setData(CheckVersionEntity.UpdateInfoDTO updateInfoDTO) {
        // A null argument keeps the earlier info and view state unchanged.
        if (updateInfoDTO == null) {
            return;
        }
        this.updateInfoDTO = updateInfoDTO;

        // An empty or missing description leaves the text the layout already holds.
        if (!StringUtils.isEmpty(updateInfoDTO.getVersionDescription())){
            singinfo.setText(this.updateInfoDTO.getVersionDescription());
        }

        // Visibility is set both ways, so calling setData again with a non-forced mode brings the
        // close button back.
        if (btn_close != null) {
            if (booleanForceUpdate()) {
                btn_close.setVisibility(View.GONE);
            } else {
                btn_close.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void showReal(Context targetPage) {
        super.showReal(targetPage);
    }

    @Override
    public int fightOther(DialogConstraintImp other) {
        // With no current top it wins outright; otherwise it tells the current top RESULT_WIN and
        // answers RESULT_WAIT for itself, which DialogManager then turns into a queue entry.
        if (other == null) {
            return RESULT_WIN;
        }
        other.fightResult(RESULT_WIN);//通知被挤掉队列的弹窗，告诉它由于优先级，当前自己显示不出来，转入等待
        return RESULT_WAIT;
    }

    /**
     * Forced only when updateMode equals "FORCE" exactly, case included; missing info or a null
     * mode count as not forced.
     */
    private boolean booleanForceUpdate() {
        if (updateInfoDTO != null) {
            String updateMode = updateInfoDTO.getUpdateMode();
            if (updateMode == null) {
                return false;
            }
            switch (updateMode) {
                case "FORCE":
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    @Override
    public boolean checkCanShow(YtPageConfig.TargetView targetPage) {
        return true;
    }

    @Override
    public int getPriority() {
        return PRIORITY_PERMISSION_UPGRADE;
    }

    @Override
    public int getPriorityLevel() {
        // The largest int value, so no other int level can exceed it.
        return Integer.MAX_VALUE;
    }
}
