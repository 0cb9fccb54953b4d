package cn.net.talnelin.xcapp.content.entity;

/**
 * 告警趋势的一个点：日期与当日告警数。
 */
public class MTrendInfo {

	private String date;
	private int count;

	public String getDate() {
		return date;
	}

	public int getCount() {
		return count;
	}
}
