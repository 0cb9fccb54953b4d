/*
 * Draws a rounded-rectangle outline that is revealed clockwise from the top as a 0 to 1 percentage
 * grows. It does this by covering the unrevealed part with a pie wedge in the background color.
 * Callers feed progress through setPercentage. startLoading then fixes the outline at full and
 * pulses the view's scale and alpha in an endless 600 ms cycle, which runs until stopLoading. The
 * outline and cover rectangles are rebuilt on each layout, and onDraw creates them if drawing
 * comes first.
 */
package cn.net.talnelin.common.binding.viewadapter.swiperefresh.header;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.net.talnelin.common.R;

public class LoadingHeadView extends View {

    /**
     * This field is static, so each new instance overwrites it with its line_size value, truncated
     * to whole pixels, and every instance's inset uses the latest value.
     */
    private static float DEFAULT_RADIUS = 10.0f;
    private Paint paint;
    private RectF rf, rfovl;

    /**
     * Reveal progress, kept within [0, 1] by setPercentage.
     */
    private float percentage = 0.0f;

    private AnimatorSet animSet;
    private ObjectAnimator scaleAnimatorX;
    private ObjectAnimator scaleAnimatorY;
    private ObjectAnimator alphaAnimator;

    private int lineColor;
    /**
     * Fill color of the covering wedge. setBgColor does not redraw, so a change shows on the next
     * draw.
     */
    private int bgColor = Color.WHITE;

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public float getPercentage() {
        return percentage;
    }

    public LoadingHeadView(Context context) {
        this(context, null);
    }

    public LoadingHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingHeadStyle, defStyleAttr, 0);
        initView(typedArray);
        typedArray.recycle();

    }


    private void initView(TypedArray typedArray) {
        DEFAULT_RADIUS = (int) typedArray.getDimension(R.styleable.LoadingHeadStyle_line_size, dp2px(getContext(), 3f));
        lineColor = typedArray.getColor(R.styleable.LoadingHeadStyle_line_color, Color.GREEN);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // Stroke width is always 3 dp; line_size affects only the inset of the outline rectangle.
        paint.setStrokeWidth(dp2px(getContext(), 3f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Insetting by half the line size plus 6 px keeps the stroke inside the view. The cover
        // oval spans three times the view in each direction so that its wedge reaches every
        // corner.
        rf = new RectF(DEFAULT_RADIUS / 2 + 6, DEFAULT_RADIUS / 2 + 6, getWidth() - DEFAULT_RADIUS / 2 - 6, getHeight() - DEFAULT_RADIUS / 2 - 6);
        rfovl = new RectF(-getWidth(), -getHeight(), getWidth() * 2, getHeight() * 2);
        super.onLayout(changed, left, top, right, bottom);
    }


    public void setPercentage(float percentage) {
        this.percentage = percentage;
        // Clamps out-of-range input, so 1.4 becomes 1 and -0.2 becomes 0, then requests a redraw.
        if (percentage >= 1) {
            this.percentage = 1;
        }
        if (percentage < 0) {
            this.percentage = 0;
        }
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        if (rf == null) {
            rf = new RectF(DEFAULT_RADIUS / 2 + 6, DEFAULT_RADIUS / 2 + 6, getWidth() - DEFAULT_RADIUS / 2 - 6, getHeight() - DEFAULT_RADIUS / 2 - 6);
        }
        // Corner radius is twice 3 dp, for example 2 × 9 = 18 px at 480 dpi.
        canvas.drawRoundRect(rf, dp2px(getContext(), 3) * 2, dp2px(getContext(), 3) * 2, paint);


        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);

        if (rfovl == null) {
            rfovl = new RectF(-getWidth(), -getHeight(), getWidth() * 2, getHeight() * 2);
        }

        // Sweeps counterclockwise from the top over the unrevealed share. Percentage 0 covers the
        // whole outline, 0.5 covers its left half, and 1 sweeps 0 degrees, leaving the outline
        // fully visible.
        canvas.drawArc(rfovl, 270, -360 * (1f - percentage), true, paint);
    }

    public void startLoading() {
        if (percentage != 1) {
            setPercentage(1);
        }
        // The three animators are created once and then reused; each loops 1 to 0.5 to 1
        // indefinitely.
        if (scaleAnimatorX == null) {
            scaleAnimatorX = ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.0f, 0.5f, 1f});
            scaleAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
        }

        if (scaleAnimatorY == null) {
            scaleAnimatorY = ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.0f, 0.5f, 1f});
            scaleAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        }

        if (alphaAnimator == null) {
            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0f, 0.5f, 1f});
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        }

        if (animSet != null) {
            animSet = null;
        }

        // A new set is built on every call, so calling startLoading again restarts the pulse with
        // the cached animators.
        animSet = new AnimatorSet();
        animSet.playTogether(scaleAnimatorX, scaleAnimatorY, alphaAnimator);
        animSet.setDuration(600);
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.start();
    }

    public void stopLoading() {
        // Does nothing when no pulse is running; afterwards startLoading can run again.
        if (animSet != null) {
            animSet.end();
            animSet.cancel();
            animSet = null;
            this.clearAnimation();
        }
    }


    private int dp2px(Context context, float dp) {
        int densityDpi = getResources(context).getDisplayMetrics().densityDpi;
        // Scales by densityDpi/160 and adds 0.5 before truncating: 3 dp at 320 dpi gives 3 × 2 +
        // 0.5 = 6.5, which becomes 6 px.
        return (int) (dp * ((float) densityDpi / 160.0F) + 0.5F);
    }

    private Resources getResources(Context context) {
        // Without a context, the system resources supply the display metrics.
        if (context == null) {
            return Resources.getSystem();
        } else {
            return context.getResources();
        }
    }
}
