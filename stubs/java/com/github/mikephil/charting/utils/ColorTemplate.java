// Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting.utils) with the fork's pub_COLORS.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public class ColorTemplate {
    /** By alarm level, as the app's own charts colour them: disaster, severe, average, warning, notice. */
    public static final int[] pub_COLORS = {0xFFF35252, 0xFFFFB701, 0xFF21BDCB, 0xFF7A52E6, 0xFF0085FF};

    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }

    public static List<Integer> createColors(int[] colors) {
        List<Integer> list = new ArrayList<>();
        for (int c : colors) {
            list.add(c);
        }
        return list;
    }
}
