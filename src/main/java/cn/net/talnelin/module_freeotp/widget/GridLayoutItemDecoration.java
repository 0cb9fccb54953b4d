/*
 * RecyclerView decoration that spaces the items of a GridLayoutManager grid evenly. Every item
 * gets a right and bottom margin, and only the first column and first row also get left and top
 * margins, so each gap between neighbors and each outer edge is one margin wide.
 */
package cn.net.talnelin.module_freeotp.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    int mMargin;

    public GridLayoutItemDecoration(int margin) {
        mMargin =margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast throws ClassCastException if the RecyclerView uses any other layout manager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        // Column and row come from the adapter position alone, which matches the grid only when
        // every item takes one span; with 3 spans, position 4 is column 1, row 1 and gets only
        // right and bottom margins.
        int column = position % spanCount;
        int line = position / spanCount;
        if(column == 0){
            outRect.left = mMargin;
        }
        if(line == 0){
            outRect.top = mMargin;
        }
        outRect.right = mMargin;
        outRect.bottom = mMargin;
    }
}
