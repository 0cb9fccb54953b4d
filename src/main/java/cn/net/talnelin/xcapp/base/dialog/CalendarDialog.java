/*
 * Bottom-sheet date picker limited to days from the start of 2000 up to today. The constructor
 * shows today and records it as both the starting and the selected date; setData can replace both
 * and scroll to that day. Each selection in the calendar rewrites the selected date and the
 * header. Submit passes the selected date to the callback only when it differs from the starting
 * one. buildReal rebuilds the picker for another Activity, and the arbitration methods make it
 * yield to any rival dialog.
 */
package cn.net.talnelin.xcapp.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.utils.TimeUtils;
import cn.net.talnelin.xcapp.base.R;
import cn.net.talnelin.xcapp.base.interfaces.OnClickCallback;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.Date;

/**
 * 日历dialog
 */
public class CalendarDialog extends BaseDialog implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    private TextView btn_cancel, tv_title, tv_bg, btn_submit, tv_current_day;
    private CalendarView mCalendarView;

    public OnClickCallback mCallbackSubmit;

    /**
     * Never changed in this class, so both buttons always dismiss.
     */
    private boolean isClickBtnDismiss = true; // 控制是否点击后关闭弹窗

    public CalendarDialog(Activity activity) {
        super(activity, R.style.dialog_bgcolor);
        setOwnerActivity(activity);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_calender, null);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setBackground(null);
        window.setWindowAnimations(R.style.DialogSheetAnimation);
        // The width comes from the Activity that AppManager reports as current, not from the
        // Activity passed in.
        WindowManager wm = (WindowManager) AppManager.getAppManager().currentActivity().getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight(); // 获取屏幕高度
        int width = wm.getDefaultDisplay().getWidth(); // 获取屏幕宽度
        // Full display width with wrap-content height, so the sheet spans the bottom edge.
        window.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 允许弹窗与输入法交互

        btn_cancel = findViewById(R.id.btn_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_bg = findViewById(R.id.tv_bg);
        btn_submit = findViewById(R.id.btn_submit);
        tv_current_day = findViewById(R.id.tv_current_day);
        mCalendarView = findViewById(R.id.calendarView);
        findViewById(R.id.fl_current).setOnClickListener(view1 -> {
            mCalendarView.scrollToCurrent();
        });

        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        tv_current_day.setText(String.valueOf(mCalendarView.getCurDay()));
        // Unpadded month here, while onCalendarSelect writes the zero-padded form.
        tv_bg.setText("" + mCalendarView.getCurMonth());

        String month = appendInt(mCalendarView.getCurMonth());
        String day = appendInt(mCalendarView.getCurDay());
        tv_title.setText("" + mCalendarView.getCurYear() + "年" + month + "月" + day + "日");
        // Both start as today in year-month-day form with two-digit parts, e.g. month 3 and day 5
        // become 03 and 05.
        slectedTime = startTime = mCalendarView.getCurYear() + "-" + month + "-" + day;

        btn_cancel.setOnClickListener(v -> {
            if (isClickBtnDismiss) {
                dismiss();
            }
        });

        btn_submit.setOnClickListener(v -> {
            if (isClickBtnDismiss) {
                dismiss();
            }
            // Submitting the starting date again, or without selecting another day, dismisses
            // without calling back.
            if (mCallbackSubmit != null && !startTime.equals(slectedTime)) {
                mCallbackSubmit.onSubmitBack(slectedTime);
            }
        });

        // Days after today fall outside the range, so they cannot be selected.
        mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        // Posted so the scroll runs after the view has been laid out.
        mCalendarView.post(new Runnable() {
            @Override
            public void run() {
                mCalendarView.scrollToCurrent();
            }
        });
    }

    @Override
    public DialogConstraintImp buildReal(Context context) {
        // Built from startTime, so a day the user picked but did not submit is not carried into
        // the copy.
        CalendarDialog copy = new CalendarDialog((Activity) context);
        copy.setCallbackSubmit(mCallbackSubmit);
        copy.setData(startTime);
        buildNews(copy);
        return copy;
    }

    private String slectedTime;
    private String startTime;

    public void setData(String slectedTime) {
        this.slectedTime = slectedTime;
        this.startTime = slectedTime;
        // The string must match the shared TimeUtils pattern for the scroll below to reach that
        // day.
        Date date = TimeUtils.string2Date(slectedTime, TimeUtils.yyyyMMdd.get());
        // Queued after the constructor's scrollToCurrent, so this scroll runs later and wins.
        mCalendarView.post(new Runnable() {
            @Override
            public void run() {
                mCalendarView.scrollToCalendar(TimeUtils.getYear(date), TimeUtils.getMonth(date), TimeUtils.getDay(date));
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // isClick is ignored, so every selection the view reports updates the selected date and
        // the header.
        String month = appendInt(calendar.getMonth());
        String day = appendInt(calendar.getDay());
        tv_bg.setText(month);
        slectedTime = calendar.getYear() + "-" + month + "-" + day;
        tv_title.setText("" + calendar.getYear() + "年" + month + "月" + day + "日");
    }

    @Override
    public void onYearChange(int year) {

    }

    /**
     * Zero-pads one-digit values to two digits: 7 gives 07, while 12 stays 12.
     */
    private String appendInt(int value) {
        String valueStr = Integer.toString(value);
        if (valueStr.length() == 1) {
            valueStr = "0" + valueStr;
        }
        return valueStr;
    }

    public void setCallbackSubmit(OnClickCallback mCallbackSubmit) {
        this.mCallbackSubmit = mCallbackSubmit;
    }

    @Override
    public void showReal(Context context) {
        super.showReal(context);
    }

    @Override
    public int fightOther(DialogConstraintImp otherDialog) {
        // With no rival it may show; otherwise it tells the rival it wins and answers WAIT for
        // itself.
        if (otherDialog == null) {
            return RESULT_WIN;
        } else {
            otherDialog.fightResult(RESULT_WIN);
            return RESULT_WAIT;
        }
    }

    @Override
    public boolean checkCanShow(YtPageConfig.TargetView btnTag) {
        // Allowed for every target view.
        return true;
    }

    @Override
    public int getPriorityLevel() {
        return LEVEL_GOD;
    }

    @Override
    public int getPriority() {
        return PRIORITY_PERMISSION_UPGRADE;
    }

}
