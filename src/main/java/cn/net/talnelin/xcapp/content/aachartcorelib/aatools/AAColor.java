package cn.net.talnelin.xcapp.content.aachartcorelib.aatools;

/**
 * Colours by name, as the chart page reads them.
 */
public class AAColor {
    public static final String White = "#FFFFFF";
}
