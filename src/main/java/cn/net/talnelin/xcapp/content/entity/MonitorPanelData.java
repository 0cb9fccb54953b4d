/*
 * Holds two lists for a monitoring panel, one of MonitorMidData and one of MonitorZabbixData. Both
 * are stored by reference and stay null until their setters are called.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

public class MonitorPanelData {

	private List<MonitorMidData> mid_list;
	private List<MonitorZabbixData> add_zabbix;

	public List<MonitorMidData> getMid_list() {
		return mid_list;
	}

	public void setMid_list(List<MonitorMidData> mid_list) {
		this.mid_list = mid_list;
	}

	public List<MonitorZabbixData> getAdd_zabbix() {
		return add_zabbix;
	}

	public void setAdd_zabbix(List<MonitorZabbixData> add_zabbix) {
		this.add_zabbix = add_zabbix;
	}

}
