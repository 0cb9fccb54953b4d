package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * The category axis. AAChartModel fills categories, visibility, grid and tick interval; callers
 * may change the rest on the options before drawing.
 */
public class AAXAxis {
    public Boolean visible;
    public String[] categories;
    public Number gridLineWidth;
    public Number tickInterval;
    public String lineColor;
    public AALabels labels;
    public AACrosshair crosshair;

    public AAXAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }

    public AAXAxis lineColor(String prop) {
        lineColor = prop;
        return this;
    }

    public AAXAxis crosshair(AACrosshair prop) {
        crosshair = prop;
        return this;
    }
}
