/*
 * One alarm record. It holds the host, category and source, start and last times as longs, a
 * duration as text, a description, app and subsystem names, mail and acknowledgement flags, an id
 * and a priority. Every member is a plain getter or setter, with no checks between fields.
 */
package cn.net.talnelin.xcapp.content.entity;

public class MAlarmInfoDetail {

	
	private String host_name;
	private String category;
	private String alarm_source;
	/**
	 * No unit is fixed here, and nothing requires last_time to be at or after start_time.
	 */
	private long start_time;
	private long last_time;
	private String continue_time;
	private String description;
	private String app_name;
	private String subsystem_name;
	private String app_cname;
	/**
	 * Both flags start false, which matches Java's default. Their accessors are isIs_mail and
	 * isIs_ack, so bean tools strip "is" once and derive the property names is_mail and is_ack.
	 */
	private boolean is_mail = false;
	private int id;
	/**
	 * No range is enforced; priority defaults to zero when unset.
	 */
	private int priority;
	private boolean is_ack = false;
	
	public String getHost_name() {
		return host_name;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setHost_name(String host_name) {
		this.host_name = host_name;
	}
	public String getAlarm_source() {
		return alarm_source;
	}
	public void setAlarm_source(String alarm_source) {
		this.alarm_source = alarm_source;
	}
	public long getStart_time() {
		return start_time;
	}
	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}
	public long getLast_time() {
		return last_time;
	}
	public void setLast_time(long last_time) {
		this.last_time = last_time;
	}
	public boolean isIs_mail() {
		return is_mail;
	}
	public void setIs_mail(boolean is_mail) {
		this.is_mail = is_mail;
	}
	public String getContinue_time() {
		return continue_time;
	}
	public void setContinue_time(String continue_time) {
		this.continue_time = continue_time;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getApp_name() {
		return app_name;
	}
	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}
	public String getSubsystem_name() {
		return subsystem_name;
	}
	public void setSubsystem_name(String subsystem_name) {
		this.subsystem_name = subsystem_name;
	}
	public String getApp_cname() {
		return app_cname;
	}
	public void setApp_cname(String app_cname) {
		this.app_cname = app_cname;
	}
	public boolean isIs_ack() {
		return is_ack;
	}
	public void setIs_ack(boolean is_ack) {
		this.is_ack = is_ack;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	
	
}
