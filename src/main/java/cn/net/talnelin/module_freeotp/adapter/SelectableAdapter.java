package cn.net.talnelin.module_freeotp.adapter;

import java.util.NavigableSet;

/**
 * Selection of list rows: listeners hear the ids of the selected rows.
 */
public class SelectableAdapter {
    public interface EventListener {
        void onSelectEvent(NavigableSet<Integer> uniqueIds);
    }
}
