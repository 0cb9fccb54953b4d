// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): the value axis; min and max are set while drawing.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public float min, max;

    public enum YAxisLabelPosition { INSIDE_CHART }

    /** The stand-in draws the left axis's labels outside the plot and no right axis. */
    public void setPosition(YAxisLabelPosition position) {
    }
}
