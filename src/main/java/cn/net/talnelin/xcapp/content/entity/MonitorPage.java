/*
 * Pairs a list of MonitorZabbixData with the next string; both getters return the stored
 * references directly.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

/**
 * 基础告警分页：results 为本页，next 为下一页地址（没有时为空）。
 */
public class MonitorPage {

	private List<MonitorZabbixData> results;
	private String next;

	public List<MonitorZabbixData> getResults() {
		return results;
	}

	public String getNext() {
		return next;
	}
}
