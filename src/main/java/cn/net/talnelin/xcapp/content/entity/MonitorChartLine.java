/*
 * Holds a line name and its data as a list of Long lists, both returned as stored by the getters.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

/**
 * 告警趋势的一条线：data 每行为 [时间毫秒, 告警级别]。
 */
public class MonitorChartLine {

	private String name;
	private List<List<Long>> data;

	public String getName() {
		return name;
	}

	public List<List<Long>> getData() {
		return data;
	}
}
