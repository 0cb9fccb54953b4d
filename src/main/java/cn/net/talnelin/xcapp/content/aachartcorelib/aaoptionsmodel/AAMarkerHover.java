/*
 * Hover settings for a point marker, each set through a chainable setter that stores its argument
 * and returns the same object; unset fields stay null.
 */
package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * How a point marker looks while hovered.
 */
public class AAMarkerHover {
    public Number lineWidth;
    public String fillColor;
    public Number radius;

    public AAMarkerHover lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AAMarkerHover fillColor(String prop) {
        fillColor = prop;
        return this;
    }

    public AAMarkerHover radius(Number prop) {
        radius = prop;
        return this;
    }
}
