/*
 * Pop-up marker for a pie chart. When a slice is highlighted it shows the MonitorChartPie attached
 * to that entry, picks a dot from the entry's position in the pie's data set, and is placed
 * centered above the touched point.
 */
package cn.net.talnelin.xcapp.content.widget;

import android.content.Context;
import android.widget.TextView;

import cn.net.talnelin.common.R;
import cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView;
import cn.net.talnelin.xcapp.content.entity.MonitorChartPie;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class ChartMarker extends MarkerView {
    PieChart lineChart;
    List<MonitorChartPie> mlist;
    public static final int[] pub_COLORS = new int[]{R.drawable.dot_red, R.drawable.dot_yellow, R.drawable.dot_blue, R.drawable.dot_purple, R.drawable.dot_gree};

    /**
     * 构建一个marker
     *
     * @param context        上下文
     * @param layoutResource 资源文件
     */
    public ChartMarker(Context context, int layoutResource, PieChart l, List<MonitorChartPie> m) {
        super(context, layoutResource);
        lineChart = l;
        mlist = m;
    }

    /**
     * This initializer runs after super(context, layoutResource) has returned, so it looks the
     * view up in the layout passed to the constructor.
     */
    private TextView tvContent = (TextView) findViewById(R.id.tvContent);
    CustomDrawableTextView tv_drleft = (CustomDrawableTextView) findViewById(R.id.tv_drleft);

    @Override
    public void refreshContent(Entry e, Highlight highlight) { //设置需要显示的数据
        // Each pie entry must carry a MonitorChartPie as its data, or this cast fails.
        MonitorChartPie o = (MonitorChartPie) e.getData();
        tvContent.setText(o.getName());
        tv_drleft.setText("数值: " + o.getValue());
        // The position within the pie's single data set picks the dot: index 0 gives
        // pub_COLORS[0], index 1 gives pub_COLORS[1], and so on, wrapping past the last color.
        int index = lineChart.getData().getDataSet().getEntryIndex((PieEntry) e);
        tv_drleft.setCompoundDrawable(pub_COLORS[index % pub_COLORS.length], 0);
        // This runs last so the base class sizes the marker for the new text before getOffset
        // reads its width and height.
        super.refreshContent(e, highlight);
    }


    //使其在图标的正上方
    @Override
    public MPPointF getOffset() { //设置显示的位置
        // The negative half width centers the marker on the point, and the negative height lifts
        // its bottom edge to the point. A 200×80 marker gets offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
