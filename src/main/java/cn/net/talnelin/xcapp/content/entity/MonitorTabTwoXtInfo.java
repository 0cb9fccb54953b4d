/*
 * Holds two lists of MonitorTabTwoXtTopInfo (topInfos and topList) plus a list of name strings.
 * Each list is stored by reference and is null until set. Nothing keeps topNames the same length
 * or order as either info list.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

public class MonitorTabTwoXtInfo {

	private List<MonitorTabTwoXtTopInfo> topInfos;
	private List<String> topNames;
	private List<MonitorTabTwoXtTopInfo> topList;

	public List<String> getTopNames() {
		return topNames;
	}

	public void setTopNames(List<String> topNames) {
		this.topNames = topNames;
	}

	public List<MonitorTabTwoXtTopInfo> getTopInfos() {
		return topInfos;
	}

	public void setTopInfos(List<MonitorTabTwoXtTopInfo> topInfos) {
		this.topInfos = topInfos;
	}

	public List<MonitorTabTwoXtTopInfo> getTopList() {
		return topList;
	}

	public void setTopList(List<MonitorTabTwoXtTopInfo> topList) {
		this.topList = topList;
	}
	
	
}
