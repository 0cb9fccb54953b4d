/*
 * A FrameLayout that measures itself as a square by passing one of its two incoming MeasureSpecs
 * to both dimensions, picking the one with the smaller size unless it is UNSPECIFIED.
 */
package cn.net.talnelin.module_freeotp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 正方形帧布局
 * 取宽高MeasureSpec中较小者进行measure
 */
public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The comparison is on the size of each MeasureSpec; an UNSPECIFIED spec gives way to the
        // other one.
        boolean useWidth = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                && MeasureSpec.getSize(widthMeasureSpec) <= MeasureSpec.getSize(heightMeasureSpec));
        // The whole spec, mode included, is reused, so width EXACTLY 300 with height AT_MOST 500
        // measures both sides as EXACTLY 300; when both specs are UNSPECIFIED, the width spec is
        // used.
        int min = useWidth ? widthMeasureSpec : heightMeasureSpec;
        super.onMeasure(min, min);
    }
}
