package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * Text style of labels and data labels.
 */
public class AAStyle {
    public String color;
    public Number fontSize;
    public String fontWeight;

    public AAStyle color(String prop) {
        color = prop;
        return this;
    }

    /**
     * A bare number is taken as pixels by the chart page.
     */
    public AAStyle fontSize(Number prop) {
        fontSize = prop;
        return this;
    }

    public AAStyle fontWeight(String prop) {
        fontWeight = prop;
        return this;
    }
}
