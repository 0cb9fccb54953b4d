/*
 * One row of an alarm summary: a category label, a duration kept as text, and counts of resources
 * and alarms. MDbInfo, MMiddleInfo and MSysInfo hold lists of these rows.
 */
package cn.net.talnelin.xcapp.content.entity;

public class MAlarm {

	private String category;
	/**
	 * Stored as a string; no unit or format is enforced here.
	 */
	private String continue_time;
	private int resource_count;
	private int alarm_count;
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getContinue_time() {
		return continue_time;
	}
	public void setContinue_time(String continue_time) {
		this.continue_time = continue_time;
	}
	public int getResource_count() {
		return resource_count;
	}
	public void setResource_count(int resource_count) {
		this.resource_count = resource_count;
	}
	public int getAlarm_count() {
		return alarm_count;
	}
	public void setAlarm_count(int alarm_count) {
		this.alarm_count = alarm_count;
	}
	
	
	
}
