/*
 * Plain holder of a date string and an int count with getters and setters; count defaults to 0 and
 * date to null.
 */
package cn.net.talnelin.xcapp.content.entity;

/**
 * 告警趋势的一个点：日期与当日告警数。setter 供 fastjson 由告警汇总映射时使用。
 */
public class MTrendInfo {

	private String date;
	private int count;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
