/*
 * One chart line: its values are read by position against the owning ChartInfo's cols.
 */
package cn.net.talnelin.xcapp.base.entity;

import java.util.List;

/**
 * 折线图的一条线：名称（如"去年"）与各日期的值。
 */
public class ChartYInfo {

    private String name;
    private List<Float> value;

    public String getName() {
        return name;
    }

    public List<Float> getValue() {
        return value;
    }
}
