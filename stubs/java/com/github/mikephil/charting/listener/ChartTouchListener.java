// Stand-in for MPAndroidChart's ChartTouchListener (com.github.mikephil.charting.listener): the stand-in charts handle touch themselves; the gesture kinds remain.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture { NONE, DRAG, SINGLE_TAP }
}
