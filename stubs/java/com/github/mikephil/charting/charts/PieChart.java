// Stand-in for MPAndroidChart's PieChart (fork): the slices of its one data set with value labels and a hole; a tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues, drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private float holeRadius = 50f, rotationAngle = 270f, cx, cy, radius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Labels show each slice's share of the total instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    // The stand-in draws no transparent ring or centre text and does not turn by touch.
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    private float total(PieDataSet s) {
        float total = 0;
        for (int i = 0; i < s.getEntryCount(); i++) {
            total += s.getEntryForIndex(i).getY();
        }
        return total;
    }

    @Override
    protected void drawData(Canvas c, RectF area) {
        PieDataSet s = data.getDataSet();
        float total = total(s);
        boolean outside = s.valuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        cx = area.centerX();
        cy = area.centerY();
        radius = Math.min(area.width(), area.height()) / 2 * (outside ? 0.75f : 1f);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.valueTextSize * dp);
        float angle = rotationAngle;
        // Unlike MPAndroidChart, whose PieChart by default also draws each PieEntry's label on its
        // slice, this stub draws only the value text.
        for (int i = 0; i < s.getEntryCount() && total > 0; i++) {
            float y = s.getEntryForIndex(i).getY();
            float sweep = 360f * y / total * phase;
            paint.setColor(s.getColor(i));
            c.drawArc(oval, angle, sweep, true, paint);
            float value = usePercentValues ? y / total * 100 : y;
            String text = data.formatter != null ? data.formatter.getFormattedValue(value) : String.valueOf(value);
            double mid = Math.toRadians(angle + sweep / 2);
            float r = outside ? radius * 1.15f : radius * (1 + (drawHole ? holeRadius / 100 : 0)) / 2;
            paint.setColor(data.valueTextColor);
            c.drawText(text, cx + r * (float) Math.cos(mid), cy + r * (float) Math.sin(mid), paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            c.drawCircle(cx, cy, radius * holeRadius / 100, paint);
        }
    }

    @Override
    protected Entry entryAt(float x, float y) {
        PieDataSet s = data.getDataSet();
        float total = total(s);
        if (Math.hypot(x - cx, y - cy) > radius || total <= 0) {
            return null;
        }
        float at = (float) ((Math.toDegrees(Math.atan2(y - cy, x - cx)) - rotationAngle) % 360 + 360) % 360;
        float start = 0;
        for (int i = 0; i < s.getEntryCount(); i++) {
            PieEntry e = s.getEntryForIndex(i);
            float sweep = 360f * e.getY() / total;
            if (at < start + sweep) {
                double mid = Math.toRadians(rotationAngle + start + sweep / 2);
                highlightAt[0] = cx + radius * (float) Math.cos(mid);
                highlightAt[1] = cy + radius * (float) Math.sin(mid);
                return e;
            }
            start += sweep;
        }
        return null;
    }
}
