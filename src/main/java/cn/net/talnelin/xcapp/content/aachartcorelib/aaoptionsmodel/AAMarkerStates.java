package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * The states of a point marker.
 */
public class AAMarkerStates {
    public AAMarkerHover hover;

    public AAMarkerStates hover(AAMarkerHover prop) {
        hover = prop;
        return this;
    }
}
