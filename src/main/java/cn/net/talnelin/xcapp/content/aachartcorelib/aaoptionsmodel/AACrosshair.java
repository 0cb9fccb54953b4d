package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * The line drawn across the plot at the hovered category.
 */
public class AACrosshair {
    public String color;
    public Number width;
    public String dashStyle;

    public AACrosshair color(String prop) {
        color = prop;
        return this;
    }

    public AACrosshair width(Number prop) {
        width = prop;
        return this;
    }

    public AACrosshair dashStyle(String prop) {
        dashStyle = prop;
        return this;
    }
}
