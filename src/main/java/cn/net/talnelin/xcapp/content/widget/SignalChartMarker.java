/*
 * Marker for a single-series line chart. On each highlight it clears expadd and adds one row with
 * the integer Y value of the highlighted entry as found in the chart's first data set, or 0 if
 * that set does not contain it. A String attached to the entry becomes the header, and getOffset
 * places the marker centered above the point.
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
import cn.net.talnelin.xcapp.content.entity.MTrendInfo;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class SignalChartMarker extends MarkerView {
    LineChart lineChart;
    List<MTrendInfo> mlist;

    /**
     * 构建一个marker
     *
     * @param context        上下文
     * @param layoutResource 资源文件
     */
    public SignalChartMarker(Context context, int layoutResource, LineChart l, List<MTrendInfo> m) {
        super(context, layoutResource);
        lineChart = l;
        mlist = m;
    }

    /**
     * Initializers run after the MarkerView constructor, so these lookups search the layout passed
     * in.
     */
    private TextView tvContent = (TextView) findViewById(R.id.tvContent);
    private LinearLayout expadd = (LinearLayout) findViewById(R.id.expadd);

    @Override
    public void refreshContent(Entry e, Highlight highlight) { //设置需要显示的数据
        LineData lineData = lineChart.getData();
        // Clearing first keeps exactly one row per highlight instead of one more per touch.
        expadd.removeAllViews();
        List<ILineDataSet> l = lineData.getDataSets();
        // Only data set 0 is consulted, so the chart must hold at least one set, and entries of
        // any other set are looked up there.
        LineDataSet lineDataSet = (LineDataSet) (lineData.getDataSetByIndex(0));
        ILineDataSet iLineDataSet = l.get(0);
        int index = iLineDataSet.getEntryIndex(e);
        View contentAdd = LayoutInflater.from(lineChart.getContext()).inflate(R.layout.item_markeradd, null);
        CustomDrawableTextView tv_dl = contentAdd.findViewById(R.id.tv_drleft);
        if (index != -1) {
            Entry ee = lineDataSet.getEntryForIndex(index);
            // The cast truncates toward zero, so 12.7 shows as 12.
            int v = (int) ee.getY();
            tv_dl.setText("数值" + ": " + v);
            Object o = ee.getData();
            if (o instanceof String) {
                String s = (String) o;
                // Without an attached String the header keeps the text of the previous highlight.
                tvContent.setText(s);
            }
        } else {
            tv_dl.setText("数值" + ": " + 0);
        }

        LinearLayout.LayoutParams lpcontent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpcontent.topMargin = ScreenUtil.dip2px(lineChart.getContext(), 0);
        contentAdd.setLayoutParams(lpcontent);
        expadd.addView(contentAdd);
        // Called after the row is added so the base class sizes the marker for its new content.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() { //设置显示的位置
        // A 200×80 marker is offset by (-100, -80), centering it on the point with its bottom edge
        // there.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
