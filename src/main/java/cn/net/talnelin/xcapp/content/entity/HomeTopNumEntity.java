/*
 * Plain holder of nine integer counters for server, es, alarm, mq, mid, pool, redis,
 * monitored-server and app totals, each with a getter and setter. The accessors keep the
 * underscores. Bean tools that derive property names from getters therefore see server_sum, es_sum
 * and so on, matching the field names.
 */
package cn.net.talnelin.xcapp.content.entity;

public class HomeTopNumEntity {
	/**
	 * Every counter defaults to zero, so an unset count can't be told apart from a real zero.
	 */
	private int server_sum;
	private int es_sum;
	private int alarm_sum;
	private int mq_sum;
	private int mid_sum;
	private int pool_sum;
	private int redis_sum;
	private int monitor_server_sum;
	private int app_sum;
	
	
	

	public int getServer_sum() {
		return server_sum;
	}

	public void setServer_sum(int server_sum) {
		this.server_sum = server_sum;
	}

	public int getEs_sum() {
		return es_sum;
	}

	public void setEs_sum(int es_sum) {
		this.es_sum = es_sum;
	}

	public int getAlarm_sum() {
		return alarm_sum;
	}

	public void setAlarm_sum(int alarm_sum) {
		this.alarm_sum = alarm_sum;
	}

	public int getMq_sum() {
		return mq_sum;
	}

	public void setMq_sum(int mq_sum) {
		this.mq_sum = mq_sum;
	}

	public int getMid_sum() {
		return mid_sum;
	}

	public void setMid_sum(int mid_sum) {
		this.mid_sum = mid_sum;
	}

	public int getPool_sum() {
		return pool_sum;
	}

	public void setPool_sum(int pool_sum) {
		this.pool_sum = pool_sum;
	}

	public int getRedis_sum() {
		return redis_sum;
	}

	public void setRedis_sum(int redis_sum) {
		this.redis_sum = redis_sum;
	}
	public int getMonitor_server_sum() {
		return monitor_server_sum;
	}

	public void setMonitor_server_sum(int monitor_server_sum) {
		this.monitor_server_sum = monitor_server_sum;
	}

	public int getApp_sum() {
		return app_sum;
	}

	public void setApp_sum(int app_sum) {
		this.app_sum = app_sum;
	}

}
