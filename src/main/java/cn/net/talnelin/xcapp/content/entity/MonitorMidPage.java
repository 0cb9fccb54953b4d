/*
 * Pairs a list of MonitorMidData with the next string; both getters return the stored references
 * directly.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

/**
 * 中间件告警分页：results 为本页，next 为下一页地址（没有时为空）。
 */
public class MonitorMidPage {

	private List<MonitorMidData> results;
	private String next;

	public List<MonitorMidData> getResults() {
		return results;
	}

	public String getNext() {
		return next;
	}
}
