package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * The marker drawn at each point of a series. radius, symbol and fillColor are filled from
 * AAChartModel when the series leaves them unset.
 */
public class AAMarker {
    public Number radius;
    public String symbol;
    public String fillColor;
    public Number lineWidth;
    public AAMarkerStates states;

    public AAMarker lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AAMarker states(AAMarkerStates prop) {
        states = prop;
        return this;
    }
}
