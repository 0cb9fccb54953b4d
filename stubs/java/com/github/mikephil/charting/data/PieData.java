// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting.data): the one slice set of a pie and its labels' look.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {
    private final PieDataSet dataSet;
    public PercentFormatter formatter;
    public int valueTextColor = 0xFF000000;
    public float valueTextSize = 9f;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        this.formatter = formatter;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float dp) {
        valueTextSize = dp;
    }
}
