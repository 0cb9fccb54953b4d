package cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator;

import android.content.Context;

/**
 * The app's own chart view type; it draws as AAChartView does.
 */
public class MyAAChartView extends AAChartView {

    public MyAAChartView(Context context) {
        super(context);
    }
}
