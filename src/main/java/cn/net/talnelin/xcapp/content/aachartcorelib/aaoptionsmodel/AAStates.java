package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * The states of a series.
 */
public class AAStates {
    public AAHover hover;

    public AAStates hover(AAHover prop) {
        hover = prop;
        return this;
    }
}
