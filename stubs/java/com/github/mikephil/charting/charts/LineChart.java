// Stand-in for MPAndroidChart's LineChart (fork): each data set as a line over a left axis with bottom labels; an x zoom set on the view port lets it scroll sideways.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private RectF plot = new RectF();
    private float xMin, xStep;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Kept for its settings; the stand-in draws only the left axis. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    // The stand-in draws no grid background, does not zoom by touch and highlights on tap only.
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    private static String label(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.format("%.1f", v);
    }

    private float xOf(float x) {
        return plot.left + viewPort.transX + (x - xMin) * xStep;
    }

    private float yOf(float y) {
        return plot.bottom - (y - axisLeft.min) / (axisLeft.max - axisLeft.min) * plot.height();
    }

    @Override
    protected void drawData(Canvas c, RectF area) {
        float xMax = Float.NEGATIVE_INFINITY, yMin = Float.POSITIVE_INFINITY, yMax = Float.NEGATIVE_INFINITY;
        xMin = Float.POSITIVE_INFINITY;
        for (ILineDataSet s : data.getDataSets()) {
            for (Entry e : ((LineDataSet) s).getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMax < xMin) {
            return;
        }
        axisLeft.min = axisLeft.axisMinimum != null ? axisLeft.axisMinimum : yMin;
        // The top is exactly the highest value, without the 10% top space the library's YAxis adds
        // by default.
        axisLeft.max = yMax > axisLeft.min ? yMax : axisLeft.min + 1;
        paint.setTextSize(10 * dp);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp);
        // Room for the axis labels: left for the values, below for the x labels (turned by the rotation).
        float below = paint.getTextSize() * 1.5f;
        for (float x = xMin; x <= xMax && xAxis.formatter != null; x++) {
            float w = paint.measureText(xAxis.formatter.getFormattedValue(x, xAxis));
            below = Math.max(below, w * Math.abs((float) Math.sin(Math.toRadians(xAxis.labelRotation))) + paint.getTextSize() * 1.5f);
        }
        float leftRoom = axisLeft.isEnabled() ? paint.measureText(label(axisLeft.max)) + 4 * dp : 0;
        plot = new RectF(area.left + leftRoom, area.top + paint.getTextSize(), area.right, area.bottom - below);
        area.set(plot);
        xStep = plot.width() * viewPort.scaleX / Math.max(1f, xMax - xMin);
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < axisLeft.labelCount; i++) {
                // Labels split min to max into equal steps, not the rounded intervals the library
                // picks unless labels are forced.
                float v = axisLeft.min + (axisLeft.max - axisLeft.min) * i / Math.max(1, axisLeft.labelCount - 1);
                c.drawText(label(v), plot.left - 2 * dp, yOf(v) + paint.getTextSize() / 3, paint);
                if (axisLeft.drawGridLines) {
                    c.drawLine(plot.left, yOf(v), plot.right, yOf(v), paint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.drawAxisLine) {
            c.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        }
        c.save();
        c.clipRect(plot.left, 0, plot.right, getHeight());
        paint.setTextAlign(xAxis.labelRotation < 0 ? Paint.Align.RIGHT : Paint.Align.CENTER);
        int every = (int) Math.ceil(paint.getTextSize() * 1.5f / xStep);
        for (float x = xMin; x <= xMax && xAxis.isEnabled(); x += Math.max(1, every)) {
            String text = xAxis.formatter != null ? xAxis.formatter.getFormattedValue(x, xAxis) : label(x);
            float px = xOf(x), py = plot.bottom + paint.getTextSize() * 1.2f;
            c.save();
            c.rotate(xAxis.labelRotation, px, py);
            c.drawText(text, px, py, paint);
            c.restore();
            if (xAxis.drawGridLines) {
                c.drawLine(px, plot.top, px, plot.bottom, paint);
            }
        }
        for (ILineDataSet s : data.getDataSets()) {
            drawSet(c, (LineDataSet) s);
        }
        if (highlighted != null) {
            // Only a vertical line in the first data set's colour; the library also draws a
            // horizontal line by default and uses the highlighted set's colour.
            paint.setColor(((LineDataSet) data.getDataSetByIndex(0)).highLightColor);
            c.drawLine(highlightAt[0], plot.top, highlightAt[0], plot.bottom, paint);
        }
        c.restore();
    }

    private void drawSet(Canvas c, LineDataSet s) {
        int shown = (int) Math.ceil(s.getEntryCount() * phase);
        Path path = new Path();
        for (int i = 0; i < shown; i++) {
            Entry e = s.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(xOf(e.getX()), yOf(e.getY()));
            } else if (s.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry p = s.getEntryForIndex(i - 1);
                float mid = (xOf(p.getX()) + xOf(e.getX())) / 2;
                path.cubicTo(mid, yOf(p.getY()), mid, yOf(e.getY()), xOf(e.getX()), yOf(e.getY()));
            } else {
                path.lineTo(xOf(e.getX()), yOf(e.getY()));
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(s.getColor());
        paint.setStrokeWidth(s.lineWidth * dp);
        c.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < shown; i++) {
            Entry e = s.getEntryForIndex(i);
            if (s.drawCircles) {
                paint.setColor(s.circleColor);
                c.drawCircle(xOf(e.getX()), yOf(e.getY()), s.circleRadius * dp, paint);
            }
            if (s.drawValues) {
                paint.setColor(data.valueTextColor);
                paint.setTextSize(data.valueTextSize * dp);
                c.drawText(label(e.getY()), xOf(e.getX()), yOf(e.getY()) - 4 * dp, paint);
            }
        }
    }

    /** The entry nearest to the tap. */
    @Override
    protected Entry entryAt(float x, float y) {
        // Nearest by straight pixel distance over all entries with no limit, so a tap anywhere
        // picks a point; the library first narrows to the entries closest in x and ignores taps
        // beyond its highlight distance.
        Entry best = null;
        double bestDistance = Double.MAX_VALUE;
        for (ILineDataSet s : data.getDataSets()) {
            for (Entry e : ((LineDataSet) s).getEntries()) {
                double d = Math.hypot(xOf(e.getX()) - x, yOf(e.getY()) - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                }
            }
        }
        if (best != null) {
            highlightAt[0] = xOf(best.getX());
            highlightAt[1] = yOf(best.getY());
        }
        return best;
    }
}
