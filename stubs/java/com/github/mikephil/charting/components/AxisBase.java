// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): settings an axis is drawn with.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase extends ComponentBase {
    public IAxisValueFormatter formatter;
    public boolean drawGridLines = true, drawAxisLine = true;
    public Float axisMinimum;
    public int labelCount = 6;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The stand-in always spreads the labels evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }
}
