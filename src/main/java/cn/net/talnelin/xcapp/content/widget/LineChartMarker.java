/*
 * Marker for a multi-line chart that lists every data set for the highlighted entry. Each refresh
 * rebuilds one row per set in expadd. A row shows the set's label and the integer Y value found
 * when looking up that same entry object in the set, or 0 when the lookup fails. Its dot is chosen
 * from the label by getLineColor. A String attached to a found entry becomes the header text, and
 * getOffset places the marker centered above the point.
 */
package cn.net.talnelin.xcapp.content.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.talnelin.common.utils.ScreenUtil;
import cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.MonitorChartLine;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class LineChartMarker extends MarkerView {
    LineChart lineChart;
    List<MonitorChartLine> mlist;
    public static final int[] pub_COLORS = new int[]{R.drawable.dot_red, R.drawable.dot_yellow, R.drawable.dot_blue, R.drawable.dot_purple, R.drawable.dot_gree};
    /**
     * 构建一个marker
     *
     * @param context        上下文
     * @param layoutResource 资源文件
     */
    public LineChartMarker(Context context, int layoutResource, LineChart l, List<MonitorChartLine> m) {
        super(context, layoutResource);
        lineChart = l;
        mlist = m;
    }
    /**
     * Field initializers run after super(context, layoutResource) returns, so both lookups search
     * the layout given to the constructor.
     */
    private TextView tvContent = (TextView) findViewById(R.id.tvContent);
    private LinearLayout expadd = (LinearLayout) findViewById(R.id.expadd);
    @Override
    public void refreshContent(Entry e, Highlight highlight) { //设置需要显示的数据
        LineData lineData = lineChart.getData();
        // Rows from the previous highlight are cleared first; without this each touch would append
        // another full set of rows.
        expadd.removeAllViews();
        List<ILineDataSet> l = lineData.getDataSets();
        for (int i = 0; i < l.size(); i++) {
            LineDataSet lineDataSet = (LineDataSet) (lineData.getDataSetByIndex(i));
            ILineDataSet iLineDataSet = l.get(i);
            int color = iLineDataSet.getColor();
            // The lookup is for e itself, so the result is -1 for any set that does not contain
            // this entry, and that set's row falls to the 0 branch.
            int index = iLineDataSet.getEntryIndex(e);
            String title = iLineDataSet.getLabel();
            // The row is inflated with no parent, so its layout params are set explicitly before
            // it is added to expadd.
            View contentAdd = LayoutInflater.from(lineChart.getContext()).inflate(R.layout.item_markeradd, null);
            CustomDrawableTextView tv_dl = contentAdd.findViewById(R.id.tv_drleft);
            if (index != -1) {
                Entry ee = lineDataSet.getEntryForIndex(index);
                // The cast truncates toward zero, so a Y of 3.9 is shown as 3.
                int v = (int) ee.getY();
                tv_dl.setText(title + ": " + v);
                Object o = ee.getData();
                if (o instanceof String) {
                    String s = (String) o;
                    // The header ends with the String from the last set whose found entry carries
                    // one. If none does, the text from the previous highlight stays.
                    tvContent.setText(s);
                }
            } else {
                tv_dl.setText(title + ": 0");
            }

            // The dot depends on the set's label, not its line color, so sets with the same label
            // get the same dot.
            tv_dl.setCompoundDrawable(getLineColor(title), 0);
            LinearLayout.LayoutParams lpcontent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpcontent.topMargin = ScreenUtil.dip2px(lineChart.getContext(), 0);
            contentAdd.setLayoutParams(lpcontent);
            expadd.addView(contentAdd);
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Maps the five known severity labels to dots, and any other label gets pub_COLORS[4]. The
     * label must not be null, because switching on a null String throws.
     */
    static int getLineColor(String a) {
        switch (a) {
            case "严重":
                return pub_COLORS[1];
            case "灾难":
                return pub_COLORS[0];
            case "警告":
                return pub_COLORS[3];
            case "一般严重":
                return pub_COLORS[2];
            case "通知":
                return pub_COLORS[4];
        }
        return pub_COLORS[4];
    }

    //使其在图标的正上方
    @Override
    public MPPointF getOffset() { //设置显示的位置
        // Same placement rule as the pie marker: a 200×80 marker is offset by (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
