/*
 * Reserves space under rows and paints into it. getItemOffsets adds height pixels below each row
 * except the last, and onDraw draws a rectangle in that same gap for each visible child. Both
 * apply the same test on adapter position, so the space and the line stay in step.
 */
package cn.net.talnelin.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal line of the given colour and height (px) between the rows of a vertical list,
 * inset from the left and right edges (px). No line follows the last row.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int insetLeft;
    private final int insetRight;

    public DividerDecoration(@ColorInt int color, int height, int insetLeft, int insetRight) {
        paint.setColor(color);
        this.height = height;
        this.insetLeft = insetLeft;
        this.insetRight = insetRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Children without an adapter position, such as ones being removed, get no space; with 5
        // items, rows 0 to 3 get the gap and row 4 does not.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The horizontal extent is the list's padded width minus the insets, the same for every
        // row.
        int left = parent.getPaddingLeft() + insetLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - insetRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // Starts at the row's visual bottom, including its bottom margin and current
            // translation, so the line moves with a row during an animation.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                    + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
