/*
 * Keeps one app-wide queue of dialogs, ordered by priority, and decides which of them is shown on
 * the current page. showDialog finds the page's TargetView and drops targets that are refused or
 * already queued. It then shows the target at once, queues it to wait, or queues and shows it,
 * depending on the target's fightOther answer. The dismiss listener attached in addDialog removes
 * the closed dialog and shows the next queued one that can show, and onPageChange does the same
 * when the page changes. The static flags are shared by all callers: isBlocked only suppresses
 * showReal, while isBlockedAndClean empties the queue and records class names so they are refused
 * later.
 */
package cn.net.talnelin.xcapp.base.dialog;

import android.app.Activity;

import cn.net.talnelin.common.utils.JSONUtils;
import cn.net.talnelin.common.utils.SPUtils;
import cn.net.talnelin.common.utils.ThreadPool;
import cn.net.talnelin.xcapp.base.dialog.model.BoxLocationModel;

import java.util.ArrayList;
import java.util.List;

public class DialogManager {

    private static final String KEY_DIALOG_SHOW_CONFIG = "key_dialog_show_config";
    /**
     * Loaded from shared preferences by a pool thread that the constructor starts, so
     * getPageTargetViewConfig can return null before that task has run; volatile makes the
     * assignment visible to other threads.
     */
    private volatile BoxLocationModel boxLocationModel;
    /**
     * Static, so the static showDialog and the instance listeners read the same flag; it is
     * written through the instance setters.
     */
    private static volatile boolean isBlocked;
    private static volatile boolean isBlockedAndClean;

    /**
     * 是否属于阻断状态，阻断时弹窗加入队列但不展示
     */
    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    /**
     * 是否属于阻断状态，阻断后，之前存在的弹窗将立即被清除，并阻止后续的弹窗
     */
    public void setBlockedAndClean(boolean blockedAndClean) {
        isBlockedAndClean = blockedAndClean;
    }

    public boolean isIsBlocked() {
        return isBlocked;
    }

    public boolean isIsBlockedAndClean() {
        return isBlockedAndClean;
    }

    /**
     * Set once by getInstance, which is synchronized on the class so that two first callers cannot
     * create two managers.
     */
    private static DialogManager INSTANCE;

    public static synchronized DialogManager getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        INSTANCE = new DialogManager();
        return INSTANCE;
    }


    /**
     * Empties the queue without detaching dismiss listeners or recording class names, unlike
     * removeDialog and cleanAndSignDialog.
     */
    public void clearCardList() {
        if (dialogList != null && !dialogList.isEmpty()) {
            dialogList.clear();
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it changes the order the
     * manager relies on.
     */
    public List<DialogConstraintImp> getDialogList() {
        return dialogList;
    }

    /**
     * Order comes from addDialog. Walking from the tail, a new dialog goes behind the first entry
     * with the same or a higher priority. If every entry is lower, it goes to the head. For
     * example, [5,3,1] plus 4 gives [5,4,3,1].
     */
    private ArrayList<DialogConstraintImp> dialogList = new ArrayList<>();

    /**
     * Canonical class names recorded by cleanAndSignDialog; showDialog refuses any target whose
     * class name is listed, and the same name may appear more than once.
     */
    private ArrayList<String> cleanedDialogList = new ArrayList<>();

    private DialogManager() {
        ThreadPool.getInstance().execute(() -> {
            // Locks the instance, which is the same lock saveDialogShowConfig takes, and the null
            // check stops a model saved before this task ran from being overwritten by the stored
            // copy.
            synchronized (DialogManager.this) {
                if (boxLocationModel == null) {
                    boxLocationModel = (BoxLocationModel) JSONUtils.toObj(SPUtils.getInstance().getString(KEY_DIALOG_SHOW_CONFIG, ""), BoxLocationModel.class);
                }
            }
        });
    }

    /**
     * Synchronized on DialogManager.class, the same lock as getInstance, so concurrent showDialog
     * calls run one at a time.
     */
    public static synchronized void showDialog(Activity shower, DialogConstraintImp target) {
        if (shower == null) {
            return;
        }
        DialogManager sDialogManager = DialogManager.getInstance();
        //阻断状态，阻断且被清除
        if (isBlockedAndClean) {
            //如果当前处于 被阻断且 清除状态，立即清理弹窗并阻止新弹窗加入显示队列
            sDialogManager.cleanAndSignDialog(target);
            return;
        }
        // Once a class was cleaned while isBlockedAndClean was set, every later instance of that
        // class is dropped here by name.
        if (!sDialogManager.cleanedDialogList.isEmpty() && sDialogManager.cleanedDialogList.contains(target.getClass().getCanonicalName())) {
            return;
        }
        // contains uses equals, so a target that is already queued is neither queued nor shown a
        // second time.
        if (sDialogManager.dialogList.contains(target)) {
            return;
        }
        // An activity that does not implement TargetView is treated as the global page.
        YtPageConfig.TargetView targetView = getDialogTargetViewByContext(shower);
        boolean canShow = target.checkCanShow(targetView);
        DialogConstraintImp topShowDialog = sDialogManager.getTopShow(targetView);
        // With nothing queued, or nothing queued that can show here and is not hidden, there is no
        // rival, so the target is queued and shown only if its own checkCanShow passes and
        // isBlocked is clear.
        if (sDialogManager.dialogList.isEmpty() || topShowDialog == null) {
            //当前没有在展示的窗口，则直接存储
            sDialogManager.addDialog(target);
            if (canShow && !isBlocked) {
                target.showReal(shower);
            }
            return;
        }
        //其次筛选是否有合作关系，或者由于优先级出现排队等待显示的情况
        int topShowDialogFightResult = sDialogManager.fight(topShowDialog, target);

        // A result of 1 queues the target to wait in priority order, and 2 queues it and shows it
        // straight away; any other value leaves it out of the queue.
        switch (topShowDialogFightResult) {
            case FIGHT_RESULT_BOY_WAIT:
                //待等待  b1. 加入队列，队列位置排队
                sDialogManager.addDialog(target);
                break;
            case FIGHT_RESULT_KEEP_TOP:
                //b2. 加入队列，可显示时立即展示
                sDialogManager.addDialog(target);
                if (canShow && !isBlocked) {
                    target.showReal(shower);
                }
                break;
        }
        // The target is told the outcome even when the switch ignored the result.
        target.fightResult(topShowDialogFightResult);

    }


    /**
     * The update dialogs return RESULT_WAIT and RESULT_WIN, so these values must stay in step
     * with them.
     */
    private static final int FIGHT_RESULT_KEEP_TOP = 2;//保持当前在展示的弹窗（马上进入等待队列）
    private static final int FIGHT_RESULT_BOY_WAIT = 1; //顶替当前展示的弹窗的弹窗等待（马上被关闭）

    /**
     * 清除所有弹窗并记录其类名，阻止其再次展示
     */
    private void cleanAndSignDialog(DialogConstraintImp target) {
        DialogManager sDialogManager = DialogManager.getInstance();
        if (target != null) {
            sDialogManager.cleanedDialogList.add(target.getClass().getCanonicalName());
        }
        //清理掉所有正在展示的
        if (sDialogManager.dialogList == null || sDialogManager.dialogList.isEmpty()) {
            return;
        }
        // Every queued class name is recorded before the list is cleared, so none of those classes
        // can be queued again; this method only empties the queue and makes no dismiss call
        // itself.
        for (DialogConstraintImp constraint : sDialogManager.dialogList) {
            sDialogManager.cleanedDialogList.add(constraint.getClass().getCanonicalName());
        }
        sDialogManager.dialogList.clear();

    }

    public void onPageChange(Activity activity) {
        if (isBlockedAndClean) {
            //如果当前处于 被阻断且 清除状态，立即清理弹窗并阻止新弹窗加入显示队列
            cleanAndSignDialog(null);
            return;
        }
        YtPageConfig.TargetView targetView = getDialogTargetViewByContext(activity);
        // Walks the queue in priority order: an entry whose isHide is false ends the walk, so
        // nothing behind it is shown; otherwise the first hidden entry that can show on the new
        // page is shown when isBlocked is clear.
        for (int i = 0; i < dialogList.size(); i++) {
            DialogConstraintImp dialogConstraintImp = dialogList.get(i);
            if (!dialogConstraintImp.isHide()) {
                return;
            }
            if (dialogConstraintImp.checkCanShow(targetView) && !isBlocked) {
                dialogConstraintImp.showReal(activity);
                return;
            }
        }
    }

    private static YtPageConfig.TargetView getDialogTargetViewByContext(Activity activity) {
        YtPageConfig.TargetView targetView = new YtPageConfig.GlobalPage();
        if(activity instanceof YtPageConfig.TargetView){
            targetView =  (YtPageConfig.TargetView) activity;
        }
        return targetView;
    }


    /**
     * 获取当前页面可显示且未隐藏的第一个弹窗
     */

    public DialogConstraintImp getTopShow(YtPageConfig.TargetView targetView) {
        DialogConstraintImp dialogConstraintImp;
        // Because the list holds the highest priority first, the first match is the
        // highest-priority visible dialog for this page.
        for (int i = 0; i < dialogList.size(); i++) {
            dialogConstraintImp = dialogList.get(i);
            if (dialogConstraintImp.checkCanShow(targetView) && !dialogConstraintImp.isHide()) {
                return dialogConstraintImp;
            }
        }
        return null;
    }

    /**
     * A single listener instance serves every queued dialog and receives the activity and the
     * dialog that closed.
     */
    private DialogConstraintImp.OnDismissListener dismissListener = (activity, dismisser) -> {
        if (isBlockedAndClean) {
            //如果当前处于 被阻断且 清除状态，立即清理弹窗并阻止新弹窗加入显示队列
            cleanAndSignDialog(null);
            return;
        }
        // The closed dialog leaves the queue before the scan, so it can never be picked as its own
        // successor.
        removeDialog(dismisser);

        if (dialogList == null || dialogList.isEmpty() || activity == null || activity.isFinishing()) {
            return;
        }
        YtPageConfig.TargetView targetView = getDialogTargetViewByContext(activity);
        //弹窗关闭后，按队列顺序展示第一个可显示的弹窗
        for (int i = 0; i < dialogList.size(); i++) {
            DialogConstraintImp dialogConstraintImp = dialogList.get(i);
            // Unlike onPageChange, this scan ignores isHide and stops at the first entry that can
            // show; when isBlocked is set it stops there without showing anything, so no lower
            // entry is shown in its place.
            if (dialogConstraintImp.checkCanShow(targetView)) {
                if (!isBlocked) {
                    dialogConstraintImp.showReal(activity);
                }
                return;
            }
        }
    };


    private void addDialog(DialogConstraintImp dialog) {
        // The listener goes on first, so every queued dialog reports its close back to the
        // manager.
        dialog.addOnDismissListener(dismissListener);
        boolean isAddSuccess = false;
        // Walking from the tail means removing a null entry does not shift indices still to be
        // visited; equal priority counts as a match, so [5,3] plus a new 3 gives 3-3=0 at index 1,
        // inserts at index 2, and equal priorities keep their arrival order.
        for (int i = dialogList.size() - 1; i >= 0; i--) {
            DialogConstraintImp dialogConstraint = dialogList.get(i);
            if (dialogConstraint == null) {
                dialogList.remove(i);
            } else if (dialogList.get(i).getPriority() - dialog.getPriority() >= 0) {
                dialogList.add(i + 1, dialog);
                isAddSuccess = true;
                break;
            }

        }
        if (!isAddSuccess) {
            dialogList.add(0, dialog);
        }
    }

    /**
     * Detaches the shared listener so that a removed dialog closing later does not pull in the
     * next one; List.remove(Object) drops the first equal entry and does nothing if it is absent.
     */
    public void removeDialog(DialogConstraintImp target) {
        target.removeCusDismissListener(dismissListener);
        dialogList.remove(target);
    }

    /**
     * 如果当前顶部展示的弹窗是指定类型，则将其移除并返回
     */
    public DialogConstraintImp removeIfTopShow(Activity activity, Class clazz) {
        YtPageConfig.TargetView targetView = getDialogTargetViewByContext(activity);
        DialogConstraintImp topShow = getTopShow(targetView);
        // isInstance is false for null, so when nothing is on top this returns null and removes
        // nothing.
        if (clazz.isInstance(topShow)) {
            removeDialog(topShow);
            // The returned dialog has been dequeued and detached, but it is not dismissed here.
            return topShow;
        }
        return null;

    }

    /**
     * 对战两个弹窗，由谁来展示
     */

    private int fight(DialogConstraintImp topShowDialog, DialogConstraintImp target) {
        // The incoming dialog decides, and it may also call fightResult on the current top itself,
        // as the update dialogs do.
        return target.fightOther(topShowDialog);
    }


    public interface DialogStateCallback {
        /**
         * 弹窗状态回调
         */
        void stateCallback(int dialogShowState);
    }

    public BoxLocationModel getPageTargetViewConfig() {
        return boxLocationModel;
    }

    /**
     * Updates the in-memory model first, then stores it as JSON under KEY_DIALOG_SHOW_CONFIG,
     * where the constructor's load task reads it on the next start.
     */
    public synchronized void saveDialogShowConfig(BoxLocationModel model) {
        boxLocationModel = model;
        SPUtils.getInstance().getString(KEY_DIALOG_SHOW_CONFIG, "");
        SPUtils.getInstance().put(KEY_DIALOG_SHOW_CONFIG, JSONUtils.toJSON(model));
    }
}
