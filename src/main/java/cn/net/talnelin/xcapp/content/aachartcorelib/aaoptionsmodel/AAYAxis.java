/*
 * Holds value-axis settings. visible, gridLineWidth, lineWidth and max are filled by
 * AAChartModel.aa_toAAOptions, and tickPositions, having no setter, is assigned directly.
 */
package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * The value axis. tickPositions, when set, replaces the computed ticks.
 */
public class AAYAxis {
    public Boolean visible;
    public Number gridLineWidth;
    public Number lineWidth;
    public Number max;
    public Object[] tickPositions;
    public String minorTickColor;
    public AALabels labels;

    public AAYAxis minorTickColor(String prop) {
        minorTickColor = prop;
        return this;
    }

    public AAYAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }
}
