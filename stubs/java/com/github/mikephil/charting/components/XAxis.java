// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components): labels below the line chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public float labelRotation;

    public enum XAxisPosition { BOTTOM }

    public void setLabelRotationAngle(float degrees) {
        labelRotation = degrees;
    }

    /** The stand-in clips the labels to the chart instead. */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    /** The stand-in draws the labels at the bottom. */
    public void setPosition(XAxisPosition position) {
    }
}
