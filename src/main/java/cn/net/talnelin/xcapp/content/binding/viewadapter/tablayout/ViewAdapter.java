/*
 * Data-binding adapter that passes SegmentTabLayout selections to a BindingCommand, and only when
 * the selected tab actually changes. Besides each binding's own last-tab record, it keeps the
 * latest position in a static field that every binding shares.
 */
package cn.net.talnelin.xcapp.content.binding.viewadapter.tablayout;

import androidx.databinding.BindingAdapter;

import cn.net.talnelin.common.binding.command.BindingCommand;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ViewAdapter {

    /**
     * Static, so shared by every tab layout bound here; binding a tab layout sets it to that
     * layout's current tab.
     */
    public static int lastPoi;//记录点击index
    @BindingAdapter(value = "onTabSelectListener", requireAll = false)
    public static void setOnTabSelectListener(SegmentTabLayout segmentTabLayout, final BindingCommand<Integer> bindingCommand) {
        lastPoi = segmentTabLayout.getCurrentTab();
        // A one-element array gives the anonymous listener its own last tab that it can change,
        // separate from the shared static.
        final int[] lastTab = {lastPoi};
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting the tab that is already current does nothing, and reselect events are
                // ignored too, so the command runs only on a real change.
                if (lastTab[0] != position) {
                    lastTab[0] = position;
                    lastPoi = position;
                    bindingCommand.execute(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
