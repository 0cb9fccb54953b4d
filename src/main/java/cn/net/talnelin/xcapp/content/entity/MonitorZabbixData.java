/*
 * Alarm record in which every field except day has only a getter; day is the one mutable field, so
 * code can store a computed text there.
 */
package cn.net.talnelin.xcapp.content.entity;

/**
 * 一条基础告警：start_time 为开始时间戳（秒或毫秒），ctime 为持续秒数，day 为换算出的持续天数。
 */
public class MonitorZabbixData {

	private int id;
	private String start_time;
	private long ctime;
	private String day;

	public int getId() {
		return id;
	}

	public String getStart_time() {
		return start_time;
	}

	public long getCtime() {
		return ctime;
	}

	public String getDay() {
		return day;
	}

	/**
	 * Overwrites day, which the row binding reads on its next bind.
	 */
	public void setDay(String day) {
		this.day = day;
	}
}
