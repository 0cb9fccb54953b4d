// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data): the slices and where their labels go.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public ValuePosition valuePosition = ValuePosition.INSIDE_SLICE;

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setYValuePosition(ValuePosition position) {
        valuePosition = position;
    }

    // The stand-in draws slices without gaps, selection shift or label lines.
    public void setSliceSpace(float dp) {
    }

    public void setSelectionShift(float dp) {
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
    }

    public void setValueLinePart1Length(float length) {
    }

    public void setValueLinePart2Length(float length) {
    }
}
