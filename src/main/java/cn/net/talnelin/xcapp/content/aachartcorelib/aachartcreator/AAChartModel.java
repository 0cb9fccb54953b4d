/*
 * Collects chart settings through chainable setters, each of which stores its argument and returns
 * the same model. aa_toAAOptions reads them all into a new AAOptions. Setters may be called in any
 * order and repeated; only the values held when aa_toAAOptions runs count, and a setting never set
 * reaches the options as null. The conversion groups the fields into the chart map, the two axis
 * objects, the legend map, and plotOptions.series with its dataLabels, marker and animation maps.
 * Colours and series pass through as the same array references.
 */
package cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator;

import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AALabels;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAOptions;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAScrollablePlotArea;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAStyle;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAXAxis;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAYAxis;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A chart described by a few settings; aa_toAAOptions() turns them into the full options.
 */
public class AAChartModel {
    /**
     * Goes to the chart map's "type" entry.
     */
    private String chartType;
    private String backgroundColor;
    private AAStyle dataLabelsStyle;
    /**
     * One colour for both axes' label text, applied through a single shared AAStyle.
     */
    private String axesTextColor;
    private Boolean legendEnabled;
    private Number markerRadius;
    private String markerSymbolStyle;
    private String markerSymbol;
    private Boolean xAxisVisible;
    private Boolean yAxisVisible;
    private Number xAxisGridLineWidth;
    private Number yAxisGridLineWidth;
    private Number xAxisTickInterval;
    private Number yAxisLineWidth;
    private Number yAxisMax;
    private Boolean dataLabelsEnabled;
    private String animationType;
    private Number animationDuration;
    /**
     * Labels of the x axis in order; the array reference goes into the options as it is.
     */
    private String[] categories;
    private AAScrollablePlotArea scrollablePlotArea;
    private Object[] colorsTheme;
    private Object[] series;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChartModel dataLabelsStyle(AAStyle prop) {
        dataLabelsStyle = prop;
        return this;
    }

    public AAChartModel axesTextColor(String prop) {
        axesTextColor = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel markerRadius(Number prop) {
        markerRadius = prop;
        return this;
    }

    /**
     * "innerBlank" draws markers as rings with a white centre.
     */
    public AAChartModel markerSymbolStyle(String prop) {
        markerSymbolStyle = prop;
        return this;
    }

    public AAChartModel markerSymbol(String prop) {
        markerSymbol = prop;
        return this;
    }

    public AAChartModel xAxisVisible(Boolean prop) {
        xAxisVisible = prop;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean prop) {
        yAxisVisible = prop;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Number prop) {
        xAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Number prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel xAxisTickInterval(Number prop) {
        xAxisTickInterval = prop;
        return this;
    }

    public AAChartModel yAxisLineWidth(Number prop) {
        yAxisLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisMax(Number prop) {
        yAxisMax = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel animationType(String prop) {
        animationType = prop;
        return this;
    }

    public AAChartModel animationDuration(Number prop) {
        animationDuration = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea prop) {
        scrollablePlotArea = prop;
        return this;
    }

    public AAChartModel colorsTheme(Object[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        series = prop;
        return this;
    }

    /**
     * Each call builds new maps and axis objects, so the result can be refined, for example by
     * setting options.xAxis.crosshair, without touching the model or earlier results. The arrays
     * and the AAStyle and AAScrollablePlotArea objects held by the model are shared, though, so
     * editing them inside the result changes the model too.
     */
    public AAOptions aa_toAAOptions() {
        AAOptions options = new AAOptions();
        // LinkedHashMap keeps keys in the order they are put, so the JSON lists them in that
        // order.
        options.chart = new LinkedHashMap<>();
        options.chart.put("type", chartType);
        options.chart.put("backgroundColor", backgroundColor);
        options.chart.put("scrollablePlotArea", scrollablePlotArea);

        // Both axes get labels pointing at this one AAStyle, so changing
        // options.xAxis.labels.style later also changes the y axis labels.
        AAStyle axesStyle = new AAStyle().color(axesTextColor);
        options.xAxis = new AAXAxis();
        options.xAxis.visible = xAxisVisible;
        options.xAxis.categories = categories;
        options.xAxis.gridLineWidth = xAxisGridLineWidth;
        options.xAxis.tickInterval = xAxisTickInterval;
        options.xAxis.labels = new AALabels().style(axesStyle);
        options.yAxis = new AAYAxis();
        options.yAxis.visible = yAxisVisible;
        options.yAxis.gridLineWidth = yAxisGridLineWidth;
        options.yAxis.lineWidth = yAxisLineWidth;
        options.yAxis.max = yAxisMax;
        options.yAxis.labels = new AALabels().style(axesStyle);

        options.legend = new LinkedHashMap<>();
        options.legend.put("enabled", legendEnabled);

        Map<String, Object> dataLabels = new LinkedHashMap<>();
        dataLabels.put("enabled", dataLabelsEnabled);
        dataLabels.put("style", dataLabelsStyle);
        Map<String, Object> marker = new LinkedHashMap<>();
        marker.put("radius", markerRadius);
        marker.put("symbol", markerSymbol);
        // Called on the literal, so a null markerSymbolStyle simply fails the test. Only the exact
        // text "innerBlank" adds the three extra keys; any other value leaves the marker with
        // radius and symbol only.
        if ("innerBlank".equals(markerSymbolStyle)) {
            marker.put("fillColor", "#FFFFFF");
            marker.put("lineWidth", 2);
            marker.put("lineColor", "");
        }
        Map<String, Object> animation = new LinkedHashMap<>();
        animation.put("easing", animationType);
        animation.put("duration", animationDuration);
        Map<String, Object> seriesOptions = new LinkedHashMap<>();
        seriesOptions.put("dataLabels", dataLabels);
        seriesOptions.put("marker", marker);
        seriesOptions.put("animation", animation);
        // The dataLabels, marker and animation maps sit under the "series" key of plotOptions, not
        // in the series array.
        options.plotOptions = new LinkedHashMap<>();
        options.plotOptions.put("series", seriesOptions);

        // Both arrays are handed over by reference, not copied.
        options.colors = colorsTheme;
        options.series = series;
        return options;
    }
}
