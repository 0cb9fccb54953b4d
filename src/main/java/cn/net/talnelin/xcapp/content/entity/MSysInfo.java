/*
 * Dashboard bundle like MDbInfo and MMiddleInfo, except that alarm_info is an MAlarmInfo of
 * per-level counts rather than per-component counts. It also holds trend points, resource counts
 * and alarm summary rows, each stored by reference and null until set.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

public class MSysInfo {

	private MAlarmInfo alarm_info;
	private List<MTrendInfo> trend;
	private MResourceInfo resource_summary;
	private List<MAlarm> alarm_summary;
	public MAlarmInfo getAlarm_info() {
		return alarm_info;
	}
	public void setAlarm_info(MAlarmInfo alarm_info) {
		this.alarm_info = alarm_info;
	}
	public List<MTrendInfo> getTrend() {
		return trend;
	}
	public void setTrend(List<MTrendInfo> trend) {
		this.trend = trend;
	}
	public MResourceInfo getResource_summary() {
		return resource_summary;
	}
	public void setResource_summary(MResourceInfo resource_summary) {
		this.resource_summary = resource_summary;
	}
	public List<MAlarm> getAlarm_summary() {
		return alarm_summary;
	}
	public void setAlarm_summary(List<MAlarm> alarm_summary) {
		this.alarm_summary = alarm_summary;
	}
}
