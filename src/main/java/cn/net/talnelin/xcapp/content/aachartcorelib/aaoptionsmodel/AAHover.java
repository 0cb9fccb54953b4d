package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * How a series looks while hovered.
 */
public class AAHover {
    public AAHalo halo;

    public AAHover halo(AAHalo prop) {
        halo = prop;
        return this;
    }
}
