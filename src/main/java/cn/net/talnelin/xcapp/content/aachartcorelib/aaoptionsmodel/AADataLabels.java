/*
 * Keeps label settings in public fields with chainable setters; each setter stores its argument
 * unchanged and returns the same object, so a later call for the same field replaces the earlier
 * value.
 */
package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * The value labels drawn at the points of a series.
 */
public class AADataLabels {
    public Boolean enabled;
    /**
     * A shared AAStyle is held by reference, so editing it changes every label set that points to
     * it.
     */
    public AAStyle style;
    public Boolean useHTML;
    public Boolean inside;
    public String align;
    public String verticalAlign;
    public Number distance;
    public String format;

    public AADataLabels enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AADataLabels style(AAStyle prop) {
        style = prop;
        return this;
    }

    public AADataLabels useHTML(Boolean prop) {
        useHTML = prop;
        return this;
    }

    public AADataLabels inside(Boolean prop) {
        inside = prop;
        return this;
    }

    public AADataLabels align(String prop) {
        align = prop;
        return this;
    }

    public AADataLabels verticalAlign(String prop) {
        verticalAlign = prop;
        return this;
    }

    public AADataLabels distance(Number prop) {
        distance = prop;
        return this;
    }

    public AADataLabels format(String prop) {
        format = prop;
        return this;
    }
}
