package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * Axis labels: rotation in degrees, style and a value format such as "{value:.3f}".
 */
public class AALabels {
    public Number rotation;
    public AAStyle style;
    public String format;

    public AALabels rotation(Number prop) {
        rotation = prop;
        return this;
    }

    public AALabels style(AAStyle prop) {
        style = prop;
        return this;
    }

    public AALabels format(String prop) {
        format = prop;
        return this;
    }
}
