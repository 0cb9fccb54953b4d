/*
 * Maps an axis value to a label from a fixed list by truncating it to an int and wrapping by the
 * list size. A null or empty list gives an empty label.
 */
package cn.net.talnelin.xcapp.content.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class MonitorAxisValueFormat implements IAxisValueFormatter {

    protected List<String> mValues;

    public MonitorAxisValueFormat(List<String> mValues) {
        this.mValues = mValues;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (mValues != null && mValues.size() > 0) {
            // For example, 7.6 with five labels gives 7 % 5 = 2.
            return mValues.get(((int) value) % mValues.size());
        }
        return "";
    }
}
