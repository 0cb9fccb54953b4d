/*
 * Holds one series as public fields that can be set directly or through chainable setters, each
 * storing its argument unchanged and returning the same element; fields never set stay null.
 */
package cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator;

import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AADataLabels;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAMarker;
import cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel.AAStates;

/**
 * One line of a line or spline chart: its name, colour and values, one per category.
 */
public class AASeriesElement {
    public String name;
    public String color;
    public Number lineWidth;
    /**
     * states.hover.halo sets the glow around a hovered point of this series.
     */
    public AAStates states;
    public AAMarker marker;
    public AADataLabels dataLabels;
    /**
     * Held by reference, not copied: changing the array after data() is called also changes what
     * this element sends to the chart.
     */
    public Object[] data;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement color(String prop) {
        color = prop;
        return this;
    }

    public AASeriesElement lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement states(AAStates prop) {
        states = prop;
        return this;
    }

    public AASeriesElement marker(AAMarker prop) {
        marker = prop;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }
}
