// Stand-in for MPAndroidChart's Chart (the fork the app was built with): a plain View that draws its data, animates the drawing and answers taps with a highlight, the marker and the listeners.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float dp = getResources().getDisplayMetrics().density;
    protected final ViewPortHandler viewPort = new ViewPortHandler();
    protected T data;
    protected float phase = 1f;
    /** Where the highlighted entry sits, for the marker. */
    protected final float[] highlightAt = new float[2];
    protected Entry highlighted;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.GRAY;
    private MarkerView marker;
    private boolean highlightPerTap = true;
    private OnChartValueSelectedListener selectedListener;
    private OnChartGestureListener gestureListener;
    private float downX, lastX, contentWidth;
    private boolean dragged;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the data inside the area and may shrink the area to what the data part takes. */
    protected abstract void drawData(Canvas canvas, RectF area);

    /** The entry under the point, its marker point put in highlightAt; null for none. */
    protected abstract Entry entryAt(float x, float y);

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Callers pass null: clears the highlight. */
    public void highlightValues(Highlight[] highlights) {
        // The argument is ignored, so a non-null array also clears, where the library highlights
        // the given values.
        highlighted = null;
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        // Both animations drive the one phase, so animateY reveals points left to right like
        // animateX, whereas the library's animateY grows the values vertically.
        animate(durationMillis, easing);
    }

    private void animate(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        a.setInterpolator(easing);
        a.addUpdateListener(v -> {
            phase = (float) v.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPort;
    }

    /** Extra room around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    /** The stand-in does not fling. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + extraOffsets[0] * dp, getPaddingTop() + extraOffsets[1] * dp,
                getWidth() - getPaddingRight() - extraOffsets[2] * dp, getHeight() - getPaddingBottom() - extraOffsets[3] * dp);
        drawData(canvas, area);
        contentWidth = area.width();
        if (highlighted != null && marker != null) {
            MPPointF o = marker.getOffset();
            float x = highlightAt[0] + o.x, y = highlightAt[1] + o.y;
            if (marker.getChartView() != null) {
                x = Math.max(0, Math.min(x, getWidth() - marker.getWidth()));
                y = Math.max(0, Math.min(y, getHeight() - marker.getHeight()));
            }
            canvas.save();
            canvas.translate(x, y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    /** A tap selects, a drag scrolls a zoomed chart sideways; the gesture listener hears both. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only tap and sideways drag are handled: there is no pinch or double-tap zoom, fling,
        // long press or vertical drag, so the listener never hears scale, fling, long-press or
        // double-tap callbacks, unlike in the library.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                dragged = false;
                if (gestureListener != null) {
                    gestureListener.onChartGestureStart(e, ChartGesture.NONE);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(e.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragged) {
                    float dx = e.getX() - lastX;
                    viewPort.transX = Math.min(0f, Math.max(contentWidth * (1 - viewPort.scaleX), viewPort.transX + dx));
                    if (gestureListener != null) {
                        gestureListener.onChartTranslate(e, dx, 0f);
                    }
                    invalidate();
                }
                lastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragged && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    tap(e);
                }
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(e, dragged ? ChartGesture.DRAG : ChartGesture.SINGLE_TAP);
                }
                return true;
        }
        return false;
    }

    private void tap(MotionEvent e) {
        if (gestureListener != null) {
            gestureListener.onChartSingleTapped(e);
        }
        if (data == null || !highlightPerTap) {
            return;
        }
        Entry hit = entryAt(e.getX(), e.getY());
        highlighted = hit == highlighted ? null : hit;
        if (highlighted != null) {
            Highlight h = new Highlight(hit.getX(), hit.getY());
            if (marker != null) {
                marker.refreshContent(hit, h);
            }
            if (selectedListener != null) {
                selectedListener.onValueSelected(hit, h);
            }
        } else if (selectedListener != null) {
            selectedListener.onNothingSelected();
        }
        invalidate();
    }
}
