// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils): the x zoom and sideways offset a chart draws with.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    public float scaleX = 1f, transX;

    /** Takes the matrix's x scale (at least 1) and x offset (at most 0); y stays unzoomed. */
    public Matrix refresh(Matrix matrix, View chart, boolean invalidate) {
        float[] v = new float[9];
        matrix.getValues(v);
        scaleX = Math.max(1f, v[Matrix.MSCALE_X]);
        transX = Math.min(0f, v[Matrix.MTRANS_X]);
        if (invalidate) {
            chart.invalidate();
        }
        return matrix;
    }
}
