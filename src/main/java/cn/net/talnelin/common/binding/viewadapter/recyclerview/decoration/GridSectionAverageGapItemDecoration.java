package cn.net.talnelin.common.binding.viewadapter.recyclerview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.common.utils.file.DensityUtil;

/**
 * Spacing for a GridLayoutManager list made of sections: a full-width item is a section header and
 * gets no spacing; the items under it get equal widths, gapHorizontalDp between columns,
 * gapVerticalDp between rows, and sectionEdge*PaddingDp around the section's grid.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final int gapH;
    private final int gapV;
    private final int edgeH;
    private final int edgeV;

    public GridSectionAverageGapItemDecoration(Context context, float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        gapH = DensityUtil.dip2px(context, gapHorizontalDp);
        gapV = DensityUtil.dip2px(context, gapVerticalDp);
        edgeH = DensityUtil.dip2px(context, sectionEdgeHPaddingDp);
        edgeV = DensityUtil.dip2px(context, sectionEdgeVPaddingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanCount = manager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || lookup.getSpanSize(position) == spanCount) {
            return;
        }
        // Index of the item within its section, and the section's item count.
        int first = position;
        while (first > 0 && lookup.getSpanSize(first - 1) != spanCount) {
            first--;
        }
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int last = position;
        while (last + 1 < itemCount && lookup.getSpanSize(last + 1) != spanCount) {
            last++;
        }
        int index = position - first;
        int column = index % spanCount;
        int row = index / spanCount;
        int lastRow = (last - first) / spanCount;

        // Every item gets the same left+right total, so the columns are equally wide.
        int each = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        outRect.left = edgeH + column * (gapH - each);
        outRect.right = each - outRect.left;
        outRect.top = row == 0 ? edgeV : gapV;
        outRect.bottom = row == lastRow ? edgeV : 0;
    }
}
