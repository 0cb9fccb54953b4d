/*
 * Read-only name and int value pair; value defaults to 0.
 */
package cn.net.talnelin.xcapp.content.entity;

/**
 * 告警饼图的一块
 */
public class MonitorChartPie {

	private String name;
	private int value;

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}
}
