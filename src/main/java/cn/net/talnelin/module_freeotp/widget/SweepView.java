/*
 * Draws a filled pie wedge that starts at the top and sweeps clockwise by a given number of
 * degrees. Callers set the angle through setSweep, which also picks the paint color, while
 * setColor changes the normal color; both trigger a redraw. The bounds rectangle is rebuilt on
 * each size change and covers the whole view, so a non-square size gives an elliptical wedge.
 */
package cn.net.talnelin.module_freeotp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SweepView extends View {

    private static final int DEFAULT_WIDTH = 100;
    private static final int DEFAULT_HEIGHT = 100;
    private int mColor = SweepView.rgb("#83C4FF");
    private int mColorRed = SweepView.rgb("#F35252");
    private float mSweep = 0;

    //控件宽高
    private int mWidth;
    private int mHeight;
    private Paint paint;
    // 需要绘制的区域
    private RectF rectF;

    public SweepView(Context context) {
        super(context);
        init();
    }

    public SweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SweepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 16进制转rgb
     */
    public static int rgb(String hex) {
        // The "#" is stripped and the rest is parsed as base 16; the masks keep only the low 24
        // bits and Color.rgb makes the result opaque, so an 8-digit value loses its first byte. A
        // non-hex string throws NumberFormatException.
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }

    private void init() {
        paint = new Paint();
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.FILL);//设置填满
        paint.setAntiAlias(true);// 消除锯齿
    }

    /**
     * 外部调用, 设置颜色
     */
    public void setColor(int color) {
        // Storing mColor as well as setting the paint keeps this color for later setSweep calls
        // above 90 degrees.
        this.mColor = color;
        paint.setColor(color);
        invalidate();
    }


    /**
     * 根据剩余时间设置扇区颜色
     */
    public void setSweep(float sweep) {
        // A sweep of 0 or above 90 degrees uses the normal color; anything else, such as 45 or a
        // negative value, uses the red color.
        if (sweep > 90.0f || sweep == 0) {
            // 动态改变颜色
            paint.setColor(mColor);
        } else {
            paint.setColor(mColorRed);
        }
        this.mSweep = sweep;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY takes the given size, AT_MOST caps it at 100 px (AT_MOST 300 gives 100, AT_MOST 60
     * gives 60), and UNSPECIFIED gives 100; measureHeight follows the same rules with
     * DEFAULT_HEIGHT.
     */
    private int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, DEFAULT_WIDTH);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = DEFAULT_WIDTH;
                break;
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, DEFAULT_HEIGHT);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = DEFAULT_HEIGHT;
                break;
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        mHeight = h;
        mWidth = w;
        // onDraw draws into this rectangle, which is only set once the view has been given a size.
        rectF = new RectF(0, 0, w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An angle of -90 puts the start at the top, and useCenter true joins the arc to the
        // center, so a filled slice is drawn rather than a chord.
        canvas.drawArc(rectF, -90, this.mSweep, true, paint);
    }
}
