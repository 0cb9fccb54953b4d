package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * The glow around a hovered point; size 0 turns it off.
 */
public class AAHalo {
    public Number size;

    public AAHalo size(Number prop) {
        size = prop;
        return this;
    }
}
