/*
 * Dashboard bundle made of per-component alarm counts (MMidAlarmInfo), trend points (MTrendInfo),
 * alarm summary rows (MAlarm) and resource counts (MResourceInfo). Its fields and accessors match
 * MMiddleInfo exactly. Lists are stored by reference, and any member may be null if never set.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

public class MDbInfo {

	private MMidAlarmInfo alarm_info;
	private List<MTrendInfo> trend;
	private List<MAlarm> alarm_summary;
	private MResourceInfo resource_summary;
	public MMidAlarmInfo getAlarm_info() {
		return alarm_info;
	}
	public void setAlarm_info(MMidAlarmInfo alarm_info) {
		this.alarm_info = alarm_info;
	}
	public List<MTrendInfo> getTrend() {
		return trend;
	}
	public void setTrend(List<MTrendInfo> trend) {
		this.trend = trend;
	}
	public List<MAlarm> getAlarm_summary() {
		return alarm_summary;
	}
	public void setAlarm_summary(List<MAlarm> alarm_summary) {
		this.alarm_summary = alarm_summary;
	}
	public MResourceInfo getResource_summary() {
		return resource_summary;
	}
	public void setResource_summary(MResourceInfo resource_summary) {
		this.resource_summary = resource_summary;
	}
}
