/*
 * A centered dialog with a single button that dismisses it; touches outside it are ignored. Its
 * width is four fifths of the display width of the activity that AppManager reports as current. It
 * can show on any page and uses the upgrade priority. Against a dialog already on top, it calls
 * fightResult(RESULT_WIN) on that dialog and returns RESULT_WAIT for itself; with no rival it
 * returns RESULT_WIN.
 */
package cn.net.talnelin.xcapp.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.xcapp.base.R;
import cn.net.talnelin.xcapp.base.entity.CheckVersionEntity;

import com.ruffian.library.widget.RTextView;

public class StayTunedDialog extends BaseDialog {

    @Override
    public DialogConstraintImp buildReal(Context context) {
        // Builds a fresh instance for the given context, which must be an Activity or the cast
        // throws.
        return new StayTunedDialog((Activity) context);
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_sure) {
                dismiss();
            }
        }
    };

    /**
     * 界面控件
     */
    RTextView btn_sure;
    CheckVersionEntity.UpdateInfoDTO updateInfoDTO;

    public StayTunedDialog(Activity context) {
        super(context, R.style.dialog_bgcolor);
        setCanceledOnTouchOutside(false);
        // 拿到Dialog布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_stay_tuned, null);
        // 获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //设置屏幕出现动画效果
        dialogWindow.setWindowAnimations(R.style.dialog_anim);

        // Measures the activity that AppManager reports as current, which need not be the one
        // passed to the constructor.
        WindowManager windowManager = (WindowManager) (AppManager.getAppManager().currentActivity().getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        display.getHeight();
        int width = display.getWidth();
        // Example: a 1080-pixel-wide display gives (1080*4)/5 = 864 pixels, and integer division
        // drops any remainder.
        dialogWindow.setContentView(contentView, new ViewGroup.LayoutParams((width * 4) / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        btn_sure = findViewById(R.id.btn_sure);


        btn_sure.setOnClickListener(mOnClickListener);

    }


    @Override
    public void showReal(Context targetPage) {
        super.showReal(targetPage);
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
        return Integer.MAX_VALUE;
    }

    @Override
    public int fightOther(DialogConstraintImp other) {
        // With no rival it simply wins; otherwise it reports RESULT_WIN to the current top and
        // waits itself.
        if (other == null) {
            return RESULT_WIN;
        }
        other.fightResult(RESULT_WIN);//通知被挤掉队列的弹窗，告诉它由于优先级，当前自己显示不出来，转入等待
        return RESULT_WAIT;
    }
}
