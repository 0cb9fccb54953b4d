package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * Lets the plot be wider than the view: minWidth in pixels, scrollPositionX 0 (left end) to 1
 * (right end) where it opens.
 */
public class AAScrollablePlotArea {
    public Number minWidth;
    public Number scrollPositionX;
    public Number opacity;

    public AAScrollablePlotArea minWidth(Number prop) {
        minWidth = prop;
        return this;
    }

    public AAScrollablePlotArea scrollPositionX(Number prop) {
        scrollPositionX = prop;
        return this;
    }

    public AAScrollablePlotArea opacity(Number prop) {
        opacity = prop;
        return this;
    }
}
