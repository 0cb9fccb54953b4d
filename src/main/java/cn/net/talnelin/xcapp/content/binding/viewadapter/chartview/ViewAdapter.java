/*
 * Binds chart data into two charting libraries through Android data binding: AAChart views get
 * line, spline and pie models, and MPAndroidChart LineChart and PieChart views are configured
 * directly. Each adapter returns early on a null list, sets up the view, turns the bound entities
 * into series or entries, and then draws. The line adapters use the category count to pick an
 * x-axis tick interval and, through getChartWidth, a minimum scrollable plot width. setChartView
 * computes its own y-axis tick positions from the static fields maxdata and mindata and passes
 * them to getAAChartModel2. The MPAndroidChart adapters hand the data to private setData helpers
 * only when there is something to plot.
 */
package cn.net.talnelin.xcapp.content.binding.viewadapter.chartview;

import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.net.talnelin.common.utils.TimeUtils;
import cn.net.talnelin.xcapp.base.entity.ChartInfo;
import cn.net.talnelin.xcapp.base.entity.ChartYInfo;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartModel;
import cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView;
import cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AASeriesElement;
import cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.MyAAChartView;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AACrosshair;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AADataLabels;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAHalo;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAHover;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AALabels;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAMarker;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAMarkerHover;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAMarkerStates;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAOptions;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAPie;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAScrollablePlotArea;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAStates;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAStyle;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAXAxis;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAYAxis;
import cn.net.talnelin.xcapp.content.aachartcorelib.aatools.AAColor;
import cn.net.talnelin.xcapp.content.entity.MTrendInfo;
import cn.net.talnelin.xcapp.content.entity.MonitorChartLine;
import cn.net.talnelin.xcapp.content.entity.MonitorChartPie;
import cn.net.talnelin.xcapp.content.widget.ChartMarker;
import cn.net.talnelin.xcapp.content.widget.LineChartMarker;
import cn.net.talnelin.xcapp.content.widget.MonitorAxisValueFormat;
import cn.net.talnelin.xcapp.content.widget.SignalChartMarker;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Holds only static members, so maxdata and mindata are shared by every setChartView call in the
 * process.
 */
public class ViewAdapter {
    /**
     * Builds a line chart of one or more series whose values lie near 100, with explicit y ticks
     * between the lowest value and maxdata. A null ChartInfo, or series with no values at all,
     * returns before anything is drawn.
     */
    @BindingAdapter("chartView")
    public static void setChartView(AAChartView aaChartView, ChartInfo loanInfo) {
        if (loanInfo == null) {
            return;
        }

        // mindata is static, so it is reset on each call; otherwise a low minimum from an earlier
        // chart would widen the axis of every chart drawn after it.
        mindata = 99.99f;
        List<String> categories = new ArrayList<>();
        if (loanInfo.getCols() != null && loanInfo.getCols().size() > 0) {
            String context = loanInfo.getCols().get(0);
            // A first column with exactly two dashes is treated as a full date, and every column
            // is shortened with the yyyyMMdd to MMdd conversion. Any other shape is used as is.
            if (context.split("-").length == 3) {
                categories = loanInfo.getCols().stream()
                        .map(v -> TimeUtils.translateDateFormat(v, TimeUtils.yyyyMMdd.get(), TimeUtils.MMdd.get()))
                        .collect(Collectors.toList());
            } else {
                categories = loanInfo.getCols();
            }
        }

        // categories stays an empty list when getCols() is null or empty.
        String[] categoriesStr = categories.toArray(new String[categories.size()]);

        List<ChartYInfo> data = loanInfo.getData();
        // One series element per ChartYInfo, filled by index in the loop below.
        AASeriesElement[] elements = new AASeriesElement[data.size()];

        // Flattens the values of all series so that one shared minimum drives the y axis.
        List<Float> allData = new ArrayList<>();
        for (ChartYInfo info : data) {
            allData.addAll(info.getValue());
        }
        // getMin reads the first element, so an empty list must stop here. The view is then left
        // without a new chart.
        if (allData.isEmpty()) {
            return;
        }
        float min = getMin(allData);
        boolean isLess = false;
        // mindata only ever moves down from 99.99. isLess records that it moved, which allows the
        // step to be rounded up below.
        if (mindata > min) {
            isLess = true;
            mindata = min;
        }
        // Five equal gaps between mindata and maxdata. With no value under 99.99: (100.0001 -
        // 99.99) / 5 = 0.00202.
        float step = (maxdata - mindata) / 5;
        // Locale.ROOT makes the decimal separator a dot so that Float.valueOf can parse the text
        // back. The "#.000" pattern keeps three decimals: 0.00202 becomes ".002", which parses to
        // 0.002.
        DecimalFormat format = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        float roundedStep = Float.valueOf(format.format(step));
        // Rounding to three decimals can shrink the step, which would put the lowest tick above
        // the data minimum. For min 99.5, step = 0.10002 rounds to 0.1, so 0.001 is added to give
        // 0.101.
        if (isLess && step > roundedStep) {
            roundedStep = roundedStep + 0.001f;
        }
        // y轴刻度：最后一个为最大值，其余从100按步长向下递减
        Object[] datas = new Object[6];
        datas[5] = maxdata;
        // Ticks count down from 100 by the rounded step. With step 0.101 they are 99.495, 99.596,
        // 99.697, 99.798 and 99.899, then maxdata. The first tick is at or just under the minimum.
        for (int i = 0; i < 5; i++) {
            datas[i] = Float.valueOf(format.format(100f - ((5 - i) * roundedStep)));
        }

        allData.clear();
        for (int i = 0; i < data.size(); i++) {
            ChartYInfo info = data.get(i);
            String lineName = info.getName();
            List<Float> lineData = info.getValue();
            String lineColor;
            // The series named "去年" is drawn green and every other series blue, so only two
            // colours appear however many series there are.
            if (lineName.equals("去年")) {
                lineColor = "#08B87A";
            } else {
                lineColor = "#0085FF";
            }

            // A halo size of 0 removes the hover halo. Hovered markers are drawn as white-filled
            // circles of radius 4, and each point shows its value as a small grey label.
            AASeriesElement element = new AASeriesElement()
                    .color(lineColor)
                    .lineWidth(2f)
                    .states(new AAStates()
                            .hover(new AAHover()
                                    .halo(new AAHalo()
                                            .size(0f)
                                    )
                            )
                    )
                    .marker(new AAMarker()
                            .lineWidth(1f)
                            .states(new AAMarkerStates()
                                    .hover(new AAMarkerHover()
                                            .lineWidth(1f)
                                            .fillColor(AAColor.White)
                                            .radius(4f)
                                    )
                            )
                    )
                    .name(lineName)
                    .dataLabels(new AADataLabels()
                            .style(new AAStyle()
                                    .color("#999999")
                                    .fontSize(10)
                            )
                            .useHTML(true)
                            .enabled(true)
                            .inside(true)
                            .align("top")
                            .verticalAlign("top")
                    )
                    .data(lineData.toArray());
            elements[i] = element;
        }

        // With more than four categories, only every second x label is shown so the labels do not
        // crowd.
        int line = 1;
        if (categories.size() > 4) {
            line = 2;
        }
        // Uses the options builder rather than a plain model because the y ticks and axis labels
        // can only be set on AAOptions.
        AAOptions chartModel = getAAChartModel2(categoriesStr, elements, line, getChartWidth(categories.size()), datas);

        aaChartView.aa_drawChartWithChartOptions(chartModel);

    }

    /**
     * Returns the smallest value by a linear scan that starts from the first element. The list
     * must not be empty.
     */
    public static float getMin(List<Float> list) {
        float min = list.get(0);
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j) < min) {
                min = list.get(j);
            }
        }
        return min;
    }

    /**
     * Spline chart model used by both setMonitorChart1 overloads. width becomes the minimum plot
     * width, so the chart scrolls sideways when the view is narrower. scrollPositionX is 0 here
     * and 1 in getAAChartModel2, which gives them opposite starting scroll positions.
     */
    private static AAChartModel getAAChartModel(String categoriesStr[], Object[] elements, int line, int width) {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("spline")//图表类型
                .backgroundColor("#ffffff")
                .dataLabelsStyle(new AAStyle()
                        .color("#999999")
                        .fontSize(12)
                )
                .axesTextColor("#999999")//坐标轴文字颜色
                .legendEnabled(false)
                .markerRadius(2.5f)
                .markerSymbolStyle("innerBlank")
                .yAxisGridLineWidth(0f)
                .xAxisVisible(true)
                .xAxisGridLineWidth(0.5f)
                .xAxisTickInterval(line)
                .yAxisGridLineWidth(0.5f)
                .animationType("elastic")
                .animationDuration(3000)
                .markerSymbol("circle")

                .categories(categoriesStr)
                .scrollablePlotArea(new AAScrollablePlotArea()
                        .minWidth(width)
                        .scrollPositionX(0f))
                .series(elements);

        return aaChartModel;
    }

    /**
     * Upper end of setChartView's y axis, which is always the last tick. mindata is the lower end:
     * setChartView resets it and may lower it to the data minimum.
     */
    static float maxdata = 100.0001f;
    static float mindata = 99.99f;

    /**
     * Builds a line chart and converts it to AAOptions so the axes can be tuned further. yAxisArr
     * must hold the tick values, which are used as exact y tick positions.
     */
    private static AAOptions getAAChartModel2(String statementsArr[], Object[] eleArr, int interval, int width, Object[] yAxisArr) {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("line")//图表类型
                .yAxisLineWidth(0f)
                .dataLabelsStyle(new AAStyle()
                        .color("#999999")
                        .fontWeight("regular")
                        .fontSize(12)
                )
                .axesTextColor("#999999")//坐标轴文字颜色
                .legendEnabled(false)
                .dataLabelsEnabled(true)
                .markerRadius(2f)
                .backgroundColor("#FFFFFF")
                .markerSymbolStyle("innerBlank")
                .xAxisVisible(true)
                .yAxisVisible(true)
                .yAxisMax(110f)
                .xAxisTickInterval(interval)
                .xAxisGridLineWidth(0f)
                .yAxisGridLineWidth(0.5f)
                .markerSymbol("circle")

                .categories(statementsArr)
                .scrollablePlotArea(new AAScrollablePlotArea()
                        .minWidth(width)
                        .scrollPositionX(1f)
                        .opacity(99f))
                .series(eleArr);

        // Axis settings made after this conversion go on the options object, so they must come
        // after it.
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();

        AACrosshair Crosshair = new AACrosshair()//x轴十字准线
                .color("#A8A8A8")
                .width(1f)
                .dashStyle("Solid");


        // Adds rotated grey x labels, a grey axis line and a solid vertical crosshair that follows
        // the hovered category.
        AAXAxis aaxAxis = aaOptions.xAxis;
        AALabels labels = new AALabels()//x轴label
                .rotation(-45f)
                .style(new AAStyle()
                        .color("#999999")
                        .fontWeight("regular")
                        .fontSize(11)

                );
        aaxAxis.labels(labels);
        aaxAxis.lineColor("#999999");//边界颜色
        aaxAxis.crosshair(Crosshair);

        AAYAxis aayAxis = aaOptions.yAxis;
        // Uses fixed tick positions in place of automatic ticks, so the axis shows exactly the six
        // values computed by setChartView.
        aayAxis.tickPositions = yAxisArr;
        aayAxis.minorTickColor("#FFFFFF");
        // Three decimals match the rounding used for the tick values, for example 99.495.
        aayAxis.labels(new AALabels()
                .format("{value:.3f}"));

        return aaOptions;
    }

    /**
     * 预警列表图
     *
     * @param lineChart  折线图
     * @param itemSource 趋势数据
     */
    @BindingAdapter("alarmtrend")
    public static void setAlarmtrend(LineChart lineChart, List<MTrendInfo> itemSource) {
        // A null list leaves the chart untouched. An empty list still configures the chart but
        // skips the data, so the "暂无数据" text is shown.
        if (itemSource == null) {
            return;
        }
        // 没有描述
        lineChart.getDescription().setEnabled(false);
        // 背景不绘制
        lineChart.setDrawGridBackground(false);

        //不使x轴轴支持缩放
        lineChart.setScaleXEnabled(false);
        //不使y轴轴支持缩放
        lineChart.setScaleYEnabled(false);

        // 获得图例
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(lineChart.getContext().getColor(R.color.color_999999));
        lineChart.setHighlightPerDragEnabled(false);

        // Distinct dates in list order. MonitorAxisValueFormat gets this list, and entry x values
        // are indexes into it.
        List<String> dates = itemSource.stream().map(item -> item.getDate()).distinct().collect(Collectors.toList());
        MonitorAxisValueFormat formatter = new MonitorAxisValueFormat(dates);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(formatter);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawAxisLine(false);
        // Forces exactly five evenly spaced labels on the left axis, starting at zero.
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        // Starts an x animation lasting 750 ms.
        lineChart.animateX(750);

        // Only calls setDataAlarmtrend when at least one date exists.
        if (dates.size() > 0)
            setDataAlarmtrend(lineChart, itemSource);
    }

    /**
     * Turns each MTrendInfo into one point of a single smoothed line. Item i is paired with the
     * i-th distinct date, so each item needs its own date for both lists to have the same length.
     */
    static void setDataAlarmtrend(LineChart lineChart, List<MTrendInfo> itemSource) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        List<String> dates = itemSource.stream().map(lineData -> lineData.getDate()).distinct().collect(Collectors.toList());

        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < itemSource.size(); i++) {
            // x is the item's index, which lines up with the formatter's date list. The date
            // string is also attached as the entry's data.
            values.add(new Entry(i, itemSource.get(i).getCount(), dates.get(i)));
        }

        // The data set has no label, and the legend is disabled in setAlarmtrend.
        LineDataSet d = new LineDataSet(values, null);
        d.setLineWidth(2.5f);
        d.setCircleRadius(2.5f);
        d.setDrawCircles(false);
        // Cubic Bezier mode smooths the line between points. Circles and value text are turned
        // off, so only the curve is drawn.
        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        d.setHighLightColor(lineChart.getContext().getResources().getColor(R.color.color_e6e6e6));
        d.setColor(ColorTemplate.pub_COLORS[4]);
        d.setCircleColor(lineChart.getContext().getResources().getColor(R.color.color_999999));
        d.setDrawValues(false);
        dataSets.add(d);

        LineData cd = new LineData(dataSets);
        cd.setValueTextColor(ColorTemplate.pub_COLORS[4]);
        cd.setValueTextSize(10f);

        // set data
        lineChart.setData(new LineData(dataSets));

        // The marker is given the full item list along with the chart. setChartView on the marker
        // keeps it inside the chart bounds.
        SignalChartMarker mv = new SignalChartMarker(lineChart.getContext(), R.layout.layout_alarm_his, lineChart, itemSource);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv);
        // Clears any highlight left from earlier data before the redraw.
        lineChart.highlightValues(null);
        lineChart.invalidate(); // refresh

    }

    /**
     * Draws one line per MonitorChartLine on an MPAndroidChart LineChart. It is zoomed in
     * horizontally and can be panned inside scrolling containers.
     */
    @BindingAdapter("monitormpChart1")
    public static void setMonitormpChart1(LineChart lineChart, List<MonitorChartLine> itemSource) {
        if (itemSource == null) {
            return;
        }
        // 没有描述
        lineChart.getDescription().setEnabled(false);
        // 背景不绘制
        lineChart.setDrawGridBackground(false);

        //不使轴支持缩放
        lineChart.setScaleYEnabled(false);
        // 设置x轴缩放
        final Matrix matrix = new Matrix();
        // Sets an initial x zoom factor of 2 through the viewport's touch matrix. With invalidate
        // false, the effect shows on the next draw.
        matrix.postScale(2f, 0f);
        lineChart.getViewPortHandler().refresh(matrix, lineChart, false);
        // Only gesture start and end do anything. The other callbacks are empty.
        lineChart.setOnChartGestureListener(new OnChartGestureListener() {

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // While a gesture runs, the nearest scrolling ancestor is told not to take the
                // touch stream, so horizontal drags pan the chart instead of scrolling the page.
                // onChartGestureEnd releases it.
                findViewParentIfNeeds(lineChart).requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                findViewParentIfNeeds(lineChart).requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        // 获得图例
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);

        // Each data point is a list whose element 0 is a timestamp in millis, formatted as HH:mm.
        // Times are merged across all lines with duplicates removed to give the x labels.
        List<String> dates = itemSource.stream().flatMap(lineData -> lineData.getData().stream()
                .map(item -> TimeUtils.millis2String(item.get(0), TimeUtils.HHmm.get())))
                .distinct().collect(Collectors.toList());
        MonitorAxisValueFormat formatter = new MonitorAxisValueFormat(dates);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(formatter);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        lineChart.animateX(750);

        // With no points in any line, setData is skipped and the chart stays empty.
        if (dates.size() > 0) {
            setData(lineChart, itemSource);
        }
    }

    /**
     * 向上查找可滚动的父容器（ViewPager、AbsListView、ScrollView、HorizontalScrollView）
     *
     * @param chart 图表视图
     * @return 找到的滚动容器，找不到时为最顶层的父节点
     */
    static ViewParent findViewParentIfNeeds(View chart) {
        // Climbs one level per recursive call. If the chart is detached this is null, and null is
        // returned.
        ViewParent parent = chart.getParent();
        if (parent != null) {
            boolean stop = true;
            if (parent instanceof ViewPager) {
                stop = false;
            } else if (parent instanceof AbsListView) {
                stop = false;
            } else if (parent instanceof ScrollView) {
                stop = false;
            } else if (parent instanceof HorizontalScrollView) {
                stop = false;
            }
            // The first ViewPager, AbsListView, ScrollView or HorizontalScrollView found is
            // returned at once.
            if (!stop) {
                return parent;
            }
            // A non-scrolling parent that is itself a View is searched further up. A parent that
            // is not a View ends the walk and is returned as is.
            if (parent instanceof View) {
                return findViewParentIfNeeds((View) parent);
            }
        }
        return parent;
    }

    /**
     * Builds one LineDataSet per MonitorChartLine, labelled with the line's name and coloured by
     * severity through getLineColor.
     */
    static void setData(LineChart lineChart, List<MonitorChartLine> itemSource) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        for (int i = 0; i < itemSource.size(); i++) {
            MonitorChartLine monitorChartLine = itemSource.get(i);

            // Element 1 of each point is the value and element 0 the timestamp. Both lists come
            // from the same points, so they stay index aligned.
            List<Long> levelData = monitorChartLine.getData().stream().map(lineData -> lineData.get(1)).collect(Collectors.toList());
            List<String> dates = monitorChartLine.getData().stream().map(lineData -> TimeUtils.millis2String(lineData.get(0), TimeUtils.HHmm.get())).collect(Collectors.toList());

            ArrayList<Entry> values = new ArrayList<Entry>();
            for (int j = 0; j < levelData.size(); j++) {
                // x is the point's position within its own line, not within the merged date list.
                // The axis labels match only when every line has the same timestamps in the same
                // order.
                values.add(new Entry(j, levelData.get(j), dates.get(j)));
            }

            LineDataSet d = new LineDataSet(values, monitorChartLine.getName());
            d.setLineWidth(2.5f);
            d.setCircleRadius(2.5f);
            d.setDrawCircles(false);
            d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            d.setHighLightColor(Color.rgb(244, 117, 117));
            d.setColor(getLineColor(monitorChartLine.getName()));
            d.setCircleColor(lineChart.getContext().getResources().getColor(R.color.color_F35252));
            d.setDrawValues(false);
            dataSets.add(d);
        }

        // set data
        lineChart.setData(new LineData(dataSets));

        // The marker receives every line, not only the one that was touched.
        LineChartMarker mv = new LineChartMarker(lineChart.getContext(), R.layout.layout_alarm_his, lineChart, itemSource);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv);
        lineChart.highlightValues(null);

        lineChart.invalidate(); // refresh
    }

    /**
     * Maps the five severity names to pub_COLORS entries, from index 4 for "通知" down to index 0
     * for "灾难".
     */
    static int getLineColor(String value) {
        switch (value) {
            case "通知":
                return ColorTemplate.pub_COLORS[4];
            case "警告":
                return ColorTemplate.pub_COLORS[3];
            case "一般严重":
                return ColorTemplate.pub_COLORS[2];
            case "严重":
                return ColorTemplate.pub_COLORS[1];
            case "灾难":
                return ColorTemplate.pub_COLORS[0];
        }
        // Any other name gets the same colour as "通知".
        return ColorTemplate.pub_COLORS[4];
    }

    /**
     * Same as the AAChartView overload but draws into a MyAAChartView. It has no binding
     * annotation, so it is only reached by direct calls.
     */
    public static void setMonitorChart1(MyAAChartView aaChartView, List<MonitorChartLine> itemSource) {
        if (itemSource == null) return;

        // Category labels are the distinct HH:mm times across all lines, in first-seen order.
        List<String> dates = itemSource.stream().flatMap(lineData -> lineData.getData().stream()
                .map(item -> TimeUtils.millis2String(item.get(0), TimeUtils.HHmm.get())))
                .distinct().collect(Collectors.toList());
        String[] categories = dates.toArray(new String[dates.size()]);

        AASeriesElement[] elements = new AASeriesElement[itemSource.size()];

        for (int i = 0; i < itemSource.size(); i++) {
            MonitorChartLine monitorChartLine = itemSource.get(i);

            // Only the values, element 1 of each point, are passed. Points are placed by their
            // index into the categories.
            List<Object> levelData = monitorChartLine.getData().stream().map(lineData -> lineData.get(1)).collect(Collectors.toList());

            // Severity names map to fixed hex colours. Unknown names fall back to the same blue as
            // "通知".
            String color;
            switch (monitorChartLine.getName()) {
                case "通知":
                    color = "#0085FF";
                    break;
                case "警告":
                    color = "#7A52E6";
                    break;
                case "一般严重":
                    color = "#21BDCB";
                    break;
                case "严重":
                    color = "#FFB701";
                    break;
                case "灾难":
                    color = "#F35252";
                    break;
                default:
                    color = "#0085FF";
            }
            AASeriesElement element = new AASeriesElement()
                    .color(color)
                    .name(monitorChartLine.getName())
                    .data(levelData.toArray());
            elements[i] = element;

        }

        // More than four time labels halves the labels shown. For 5 times, getChartWidth also
        // gives a 300-pixel minimum width.
        int line = 1;
        if (categories.length > 4) {
            line = 2;
        }
        AAChartModel chartModel = getAAChartModel(categories, elements, line, getChartWidth(categories.length));

        aaChartView.aa_drawChartWithChartModel(chartModel);
    }

    /**
     * Bound as "monitorChart1". Each MonitorChartLine becomes a coloured spline series on shared
     * HH:mm categories.
     */
    @BindingAdapter("monitorChart1")
    public static void setMonitorChart1(AAChartView aaChartView, List<MonitorChartLine> itemSource) {
        if (itemSource == null) return;

        List<String> dates = itemSource.stream().flatMap(lineData -> lineData.getData().stream()
                .map(item -> TimeUtils.millis2String(item.get(0), TimeUtils.HHmm.get())))
                .distinct().collect(Collectors.toList());
        String[] categories = dates.toArray(new String[dates.size()]);

        AASeriesElement[] elements = new AASeriesElement[itemSource.size()];

        for (int i = 0; i < itemSource.size(); i++) {
            MonitorChartLine monitorChartLine = itemSource.get(i);

            List<Object> levelData = monitorChartLine.getData().stream().map(lineData -> lineData.get(1)).collect(Collectors.toList());

            String color;
            switch (monitorChartLine.getName()) {
                case "通知":
                    color = "#0085FF";
                    break;
                case "警告":
                    color = "#7A52E6";
                    break;
                case "一般严重":
                    color = "#21BDCB";
                    break;
                case "严重":
                    color = "#FFB701";
                    break;
                case "灾难":
                    color = "#F35252";
                    break;
                default:
                    color = "#0085FF";
            }
            AASeriesElement element = new AASeriesElement()
                    .color(color)
                    .name(monitorChartLine.getName())
                    .data(levelData.toArray());
            elements[i] = element;

        }

        int line = 1;
        if (categories.length > 4) {
            line = 2;
        }
        AAChartModel chartModel = getAAChartModel(categories, elements, line, getChartWidth(categories.length));

        aaChartView.aa_drawChartWithChartModel(chartModel);
    }

    /**
     * Turns each MonitorChartPie into a [name, value] pair and draws it with configurePieChart. An
     * empty list still draws a pie with no slices.
     */
    @BindingAdapter("monitorChart2")
    public static void setMonitorChart2(AAChartView aaChartView, List<MonitorChartPie> itemSource) {
        if (itemSource == null) return;

        Object[][] datas = new Object[itemSource.size()][];
        for (int i = 0; i < itemSource.size(); i++) {
            MonitorChartPie pie = itemSource.get(i);
            Object[] series = {
                    pie.getName(),
                    pie.getValue()};

            datas[i] = series;
        }

        AAChartModel chartModel = configurePieChart(datas);

        aaChartView.aa_drawChartWithChartModel(chartModel);
    }

    /**
     * Configures an MPAndroidChart donut that shows percentages and can be rotated by touch, then
     * fills it through setData.
     */
    @BindingAdapter("monitormpchar1Value")
    public static void setMonitormpchar1Value(PieChart pieChart, List<MonitorChartPie> itemSource) {
        if (itemSource == null) return;
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // Replaces the offsets set just above, so only these 20-pixel side margins apply.
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(80);
        pieChart.setHoleRadius(40f);
        pieChart.setTransparentCircleRadius(40f); // custom radius

        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setNoDataText("暂无数据");
        pieChart.setNoDataTextColor(pieChart.getContext().getColor(R.color.color_999999));
        // Both selection callbacks are empty. Tapping only highlights the slice and shows the
        // marker.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });

        pieChart.animateY(1400, Easing.EaseInOutQuad);

        setData(pieChart, itemSource);
    }

    /**
     * Builds one slice per item and attaches a percentage formatter and a marker.
     */
    private static void setData(PieChart pieChart, List<MonitorChartPie> itemSource) {
        // When all values add up to zero, the chart gets no data, so its no-data text shows
        // instead of an empty ring.
        if (itemSource.stream().mapToInt(item -> item.getValue()).sum() == 0) return;
        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < itemSource.size(); i++) {
            MonitorChartPie pie = itemSource.get(i);
            // Each slice carries its MonitorChartPie as entry data next to its value.
            entries.add(new PieEntry(pie.getValue(), pie));
        }

        PieDataSet dataSet = new PieDataSet(entries, null);

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // Slice colours are pub_COLORS with holo blue added at the end. The data set assigns them
        // to slices in order.
        ArrayList<Integer> colors = (ArrayList) ColorTemplate.createColors(ColorTemplate.pub_COLORS);

        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Values are drawn outside the slices on two-part leader lines. The first part starts at
        // 80% of the radius.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // Together with setUsePercentValues, slices show their share of the total: values 3 and 1
        // read as 75 % and 25 %.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLACK);

        pieChart.setData(data);

        ChartMarker mv = new ChartMarker(pieChart.getContext(), R.layout.layout_marker, pieChart, itemSource);
        mv.setChartView(pieChart); // For bounds control
        pieChart.setMarker(mv);
        pieChart.highlightValues(null);

        pieChart.invalidate(); // refresh
    }

    /**
     * Same setup as setMonitormpchar1Value and uses the same setData, but no no-data text is set
     * here, only its colour.
     */
    @BindingAdapter("monitormpchar2Value")
    public static void setmonitormpchar2Value(PieChart pieChart, List<MonitorChartPie> itemSource) {
        if (itemSource == null) return;
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(80);
        pieChart.setHoleRadius(40f);
        pieChart.setTransparentCircleRadius(40f); // custom radius

        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setNoDataTextColor(pieChart.getContext().getColor(R.color.color_999999));
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });

        pieChart.animateY(1400, Easing.EaseInOutQuad);

        setData(pieChart, itemSource);
    }

    /**
     * Same as setMonitorChart2 under a separate binding name: [name, value] pairs drawn as a
     * donut.
     */
    @BindingAdapter("monitorChart3")
    public static void setMonitorChart3(AAChartView aaChartView, List<MonitorChartPie> itemSource) {
        if (itemSource == null) return;

        Object[][] datas = new Object[itemSource.size()][];
        for (int i = 0; i < itemSource.size(); i++) {
            MonitorChartPie pie = itemSource.get(i);
            Object[] series = {
                    pie.getName(),
                    pie.getValue()};

            datas[i] = series;
        }

        AAChartModel chartModel = configurePieChart(datas);

        aaChartView.aa_drawChartWithChartModel(chartModel);
    }

    /**
     * Every element of seriesDataArr must be a [name, value] pair. Slices take the five theme
     * colours in order, and the 50% inner size makes it a donut. Labels show the name and the
     * share to one decimal, for example 3 and 1 give "75.0 %" and "25.0 %".
     */
    public static AAChartModel configurePieChart(Object[] seriesDataArr) {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("pie")//图表类型
                .dataLabelsEnabled(true)

                .legendEnabled(false)
                .colorsTheme(new Object[]{"#F35252", "#FFB701", "#21BDCB", "#7A52E6", "#0085FF"})
                .series(new AAPie[]{new AAPie()
                        .name("数值")
                        .showInLegend(false)
                        .innerSize("50%")
                        .allowPointSelect(false)
                        .size(180f)
                        .dataLabels(new AADataLabels()
                                .enabled(true)
                                .useHTML(false)
                                .distance(15f)
                                .format("<b>{point.name}</b> {point.percentage:.1f} %")
                        )
                        .data(seriesDataArr)
                });
        return aaChartModel;
    }

    /**
     * Maps a category count to a minimum plot width. Checks run in order, so 0 to 2 give 50, 3
     * gives 200, 4 to 7 give 300, 8 to 10 give 400, 11 to 15 give 800 and anything larger gives
     * 900.
     */
    private static int getChartWidth(int size) {
        if (size <= 2) return 50;
        if (size > 2 && size < 4) return 200;
        if (size >= 4 && size <= 7) return 300;
        // Sizes 6 and 7 were already returned by the line above, so in practice this range covers
        // 8 to 10.
        if (size > 6 && size <= 10) return 400;
        if (size > 10 && size <= 15) return 800;
        return 900;
    }

}
