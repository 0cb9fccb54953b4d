package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

import java.util.Map;

/**
 * The whole chart as the chart page reads it (AAChartView hands it over as JSON). Made by
 * AAChartModel.aa_toAAOptions(); xAxis and yAxis are always present so callers can refine them.
 */
public class AAOptions {
    public Map<String, Object> chart;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    public Map<String, Object> legend;
    public Map<String, Object> plotOptions;
    public Object[] colors;
    public Object[] series;
}
