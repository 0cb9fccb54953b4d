// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): the stand-in charts draw no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
