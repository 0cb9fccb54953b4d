/*
 * Holds one line chart: each entry of data is a line whose values match cols by position.
 */
package cn.net.talnelin.xcapp.base.entity;

import java.util.List;

/**
 * 首页稳定性折线图：cols 为横轴日期（yyyy-MM-dd），data 每项一条折线。
 */
public class ChartInfo {

    private List<String> cols;
    private List<ChartYInfo> data;

    public List<String> getCols() {
        return cols;
    }

    public List<ChartYInfo> getData() {
        return data;
    }
}
