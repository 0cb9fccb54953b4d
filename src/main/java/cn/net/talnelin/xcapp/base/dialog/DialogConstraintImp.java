/*
 * Contract each managed dialog implements so a dialog manager can compare it with others, report
 * the outcome back to it and rebuild it for another Activity. The constants define priorities,
 * fight results and levels, each set bound to its own IntDef annotation.
 */
package cn.net.talnelin.xcapp.base.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.IntDef;

/**
 * 目前只支持Activity 的window 添加信息
 */
public interface DialogConstraintImp {

    /**
     * Priorities come in bands by magnitude: low from 0x1, mid from 0x101, high from 0x1001,
     * permission from 0x10001 and user force at 0x100001, with each band above every value of the
     * one before.
     */
    int PRIORITY_LOW_BEE = 0x1;

    int PRIORITY_LOW_PUSH = 0x2;

    int PRIORITY_LOW_CARD = 0x3;

    int PRIORITY_LOW_H5 = 0x4;

    int PRIORITY_MID_RED = 0x101;

    int PRIORITY_MID_RECALL_CARD = 0x102;

    int PRIORITY_HIGH_INVITE = 0x1001;

    int PRIORITY_HIGH_NEW_RED = 0x1003;

    int PRIORITY_HIGH_USER_GUI = 0x1004; // 用户引导

    int PRIORITY_HIGH_SPLASH_AD = 0x1005;

    int PRIORITY_PERMISSION_NOTIFY = 0x10001; // 权限弹窗提示

    int PRIORITY_PERMISSION_UPGRADE = 0x10002; // app升级

    int PRIORITY_USER_FORCE = 0x100001;//用户提示

    @IntDef({PRIORITY_LOW_BEE,
            PRIORITY_LOW_PUSH, PRIORITY_LOW_CARD, PRIORITY_LOW_H5,
            PRIORITY_MID_RED, PRIORITY_MID_RECALL_CARD,
            PRIORITY_HIGH_INVITE, PRIORITY_HIGH_NEW_RED, PRIORITY_HIGH_USER_GUI, PRIORITY_HIGH_SPLASH_AD,
            PRIORITY_PERMISSION_NOTIFY, PRIORITY_PERMISSION_UPGRADE,
            PRIORITY_USER_FORCE})
    @interface Priority {
    }

    /**
     * The outcomes a fight produces and that fightResult receives.
     */
    int RESULT_WAIT = 0x1;//弹不出来，等等

    int RESULT_WIN = 0x2;//可以弹出

    int RESULT_DEAD = 0x3;//不要再弹出

    @IntDef({RESULT_WAIT, RESULT_WIN, RESULT_DEAD})
    @interface FightState {
    }

    //==============LEVEL===========

    int LEVEL_LOW_BEE = 1;

    int LEVEL_S = 2;

    int LEVEL_M = 3;

    int LEVEL_L = 4;

    int LEVEL_XL = 5;
    /**
     * The value the confirm and calendar dialogs return from getPriorityLevel.
     */
    int LEVEL_GOD = Integer.MAX_VALUE;

    @IntDef({LEVEL_LOW_BEE, LEVEL_S, LEVEL_M, LEVEL_L, LEVEL_XL, LEVEL_GOD})
    @interface Level {
    }

    /**
     * 1 wait 2w 3dead
     */
    int fightOther(DialogConstraintImp otherDialog);

    boolean checkCanShow(YtPageConfig.TargetView btnTag);

    int getPriorityLevel();

    int getPriority();//弹框优先级

    boolean isHide();//是否已经隐藏了

    void cancelReal();

    void showReal(Context context);

    void fightResult(@FightState int state);

    void removeCusDismissListener(OnDismissListener dismissListener);

    void addOnDismissListener(OnDismissListener dismissListener);

    interface OnDismissListener {
        /**
         * BaseDialog passes its own context cast to Activity together with the dialog being
         * dismissed.
         */
        void onDismiss(Activity activity, DialogConstraintImp dialog);
    }

    /**
     * Builds an equivalent dialog bound to the given context; BaseDialog.showReal calls it when
     * asked to show in a context other than its own.
     */
    DialogConstraintImp buildReal(Context context);
}
