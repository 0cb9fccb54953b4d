/*
 * Describes one pie series with public fields and chainable setters, each storing its argument and
 * returning the same object.
 */
package cn.net.talnelin.xcapp.content.aachartcorelib.aaoptionsmodel;

/**
 * A pie series; data rows are {name, value}.
 */
public class AAPie {
    /**
     * Starts as "pie" and has no setter, so it is sent with every AAPie unless the field is
     * assigned directly.
     */
    public String type = "pie";
    public String name;
    public Boolean showInLegend;
    public String innerSize;
    public Boolean allowPointSelect;
    public Number size;
    public AADataLabels dataLabels;
    public Object[] data;

    public AAPie name(String prop) {
        name = prop;
        return this;
    }

    public AAPie showInLegend(Boolean prop) {
        showInLegend = prop;
        return this;
    }

    public AAPie innerSize(String prop) {
        innerSize = prop;
        return this;
    }

    public AAPie allowPointSelect(Boolean prop) {
        allowPointSelect = prop;
        return this;
    }

    public AAPie size(Number prop) {
        size = prop;
        return this;
    }

    public AAPie dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AAPie data(Object[] prop) {
        data = prop;
        return this;
    }
}
