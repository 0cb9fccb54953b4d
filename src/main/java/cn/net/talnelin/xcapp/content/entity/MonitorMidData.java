/*
 * Read-only record of an int id, a description and a startsAt string; unset strings read as null.
 */
package cn.net.talnelin.xcapp.content.entity;

/**
 * 一条中间件告警
 */
public class MonitorMidData {

	private int id;
	private String description;
	private String startsAt;

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public String getStartsAt() {
		return startsAt;
	}
}
