package cn.net.talnelin.common.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager factories for the layoutManager binding.
 */
public class LayoutManagers {

    protected LayoutManagers() {
    }

    /**
     * Vertical list.
     */
    public static LayoutManagerFactory linear() {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext());
            }
        };
    }

    /**
     * Vertical grid of spanCount columns whose own scrolling can be turned off in each direction,
     * e.g. grid(4, false, false) for a grid inside a scrolling page.
     */
    public static LayoutManagerFactory grid(final int spanCount, final boolean canScrollVertically, final boolean canScrollHorizontally) {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new GridLayoutManager(recyclerView.getContext(), spanCount) {
                    @Override
                    public boolean canScrollVertically() {
                        return canScrollVertically && super.canScrollVertically();
                    }

                    @Override
                    public boolean canScrollHorizontally() {
                        return canScrollHorizontally && super.canScrollHorizontally();
                    }
                };
            }
        };
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
