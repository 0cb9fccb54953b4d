// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data): one line and how it is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public float lineWidth = 1f, circleRadius = 4f;
    public boolean drawCircles = true, drawValues = true;
    public Mode mode = Mode.LINEAR;
    public int highLightColor = 0xFFFFBB73, circleColor = 0xFF8CEAFF;

    /**
     * Only two of the library's modes; MPAndroidChart also has STEPPED and HORIZONTAL_BEZIER.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * Stored as given, where MPAndroidChart caps the width at 10 dp.
     */
    public void setLineWidth(float dp) {
        lineWidth = dp;
    }

    public void setCircleRadius(float dp) {
        circleRadius = dp;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }
}
