/*
 * Checks how the DialogManager singleton queues CommConfirmDialog instances under Robolectric.
 * While one dialog is showing, a later one waits. Submitting the showing dialog hands the screen
 * to the next one, and a higher priority jumps ahead of earlier, lower ones. A dialog queued from
 * another activity is shown as a copy, and a blocked manager holds dialogs until a page change.
 * The manager is one instance shared by every test, so it is unblocked and emptied after each
 * test.
 */
package cn.net.talnelin.xcapp.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import cn.net.talnelin.xcapp.base.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    @After
    public void emptyQueue() {
        // Unblocks first, then clears the queue. A block or a leftover queued dialog from one test
        // would otherwise keep the next test's first dialog from showing.
        DialogManager.getInstance().setBlocked(false);
        DialogManager.getInstance().clearCardList();
    }

    @Test
    public void confirmDialogsShowInTurn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommConfirmDialog first = new CommConfirmDialog(activity).setContent("first");
        CommConfirmDialog second = new CommConfirmDialog(activity).setContent("second");

        // Both go through the manager: the first shows at once and the second is queued behind it.
        first.showDialogManager();
        second.showDialogManager();
        assertTrue(first.isShowing());
        assertFalse(second.isShowing());

        // Submitting dismisses the first dialog. The main looper is then idled so any work posted
        // by the dismissal runs before the second dialog's state is checked.
        first.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
    }

    /** A dialog of a higher priority shows before the lower ones queued ahead of it. */
    @Test
    public void higherPriorityDialogShowsBeforeLowerOnesQueuedEarlier() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Queue order here is shown (priority 5, displayed at once), then two priority-1 dialogs,
        // then high (4). After shown closes, high must come next, so a larger number outranks an
        // earlier arrival.
        CommConfirmDialog shown = withPriority(activity, 5);
        CommConfirmDialog high = withPriority(activity, 4);
        shown.showDialogManager();
        withPriority(activity, 1).showDialogManager();
        withPriority(activity, 1).showDialogManager();
        high.showDialogManager();

        shown.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(high.isShowing());
    }

    /**
     * The priority comes only from overriding getPriority in an anonymous subclass. The value is
     * captured from the argument.
     */
    private static CommConfirmDialog withPriority(Activity activity, int priority) {
        return new CommConfirmDialog(activity) {
            @Override
            public int getPriority() {
                return priority;
            }
        };
    }

    /** A confirm queued from another screen shows there as a copy that keeps its text. */
    @Test
    public void queuedConfirmKeepsItsTextOnAnotherScreen() {
        Activity one = Robolectric.buildActivity(Activity.class).setup().get();
        Activity two = Robolectric.buildActivity(Activity.class).setup().get();
        CommConfirmDialog first = new CommConfirmDialog(one).setContent("first");
        first.showDialogManager();
        // Queued while the first dialog, owned by activity one, is showing. This one's own
        // activity is two.
        new CommConfirmDialog(two).setContent("second").showDialogManager();

        first.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 of the manager's dialog list is taken as the dialog now on screen, not the
        // instance that was queued.
        CommConfirmDialog copy = (CommConfirmDialog) DialogManager.getInstance().getDialogList().get(0);
        assertTrue(copy.isShowing());
        assertEquals("second", ((TextView) copy.findViewById(R.id.tv_context)).getText().toString());
    }

    @Test
    public void blockedDialogWaitsForPageChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommConfirmDialog dialog = new CommConfirmDialog(activity);
        // Blocking before the show call means the dialog is only added to the list.
        DialogManager.getInstance().setBlocked(true);

        dialog.showDialogManager();
        assertFalse(dialog.isShowing());
        assertTrue(DialogManager.getInstance().getDialogList().contains(dialog));

        DialogManager.getInstance().setBlocked(false);
        // After unblocking, the test relies on onPageChange with the dialog's activity to show the
        // queued dialog.
        DialogManager.getInstance().onPageChange(activity);
        assertTrue(dialog.isShowing());
    }
}
