/*
 * Summary figures for an app monitoring view. It holds an average health score and two health
 * rates as strings, daily online app and IP counts, alarm and warning totals with their
 * increments, and paired app-level and total counts for exception, URL, SQL and crash items. It
 * also holds a total problem count. Every figure is set independently through its setter, and no
 * value is derived or checked against another.
 */
package cn.net.talnelin.xcapp.content.entity;

public class MonitorAppOutlineInfo {

	/**
	 * The score and both rates are kept as strings, so their formatting (decimals, percent sign)
	 * is whatever the setter receives. Nothing here parses them.
	 */
	private String healthScoreAvg;
	private int onlineAppNumsDay;
	private int onlineIpNumsDay;
	/**
	 * The increments are stored as given, with no sign or range check. They aren't computed from
	 * the matching totals.
	 */
	private int totalAlarmCountIncrement;
	private int totalWarnCountIncrement;
	private int totalAlarmCount;// 应用域告警总数
	/**
	 * Each category has an app count and an item count (expAppCount with expCount, urlAppCount
	 * with urlCount, and so on). Nothing ties the two together or limits one by the other.
	 */
	private int expAppCount;
	private int urlAppCount;
	private int totalWarnCount;// 应用域预警总数
	/**
	 * Named per node, unlike its partner crashAppCount; both are set separately.
	 */
	private int crashNodeCount;
	private int urlCount;
	private int sqlAppCount;
	private int sqlCount;
	private int crashAppCount;
	private int expCount;
	/**
	 * Not computed from totalAlarmCount and totalWarnCount; a caller must set it explicitly, or it
	 * stays zero.
	 */
	private int totalProblemCount;// 总事件数
	private String serverHealthRate;// 服务器健康率
	private String appHealthRate;// 应用健康率

	public int getOnlineAppNumsDay() {
		return onlineAppNumsDay;
	}

	public void setOnlineAppNumsDay(int onlineAppNumsDay) {
		this.onlineAppNumsDay = onlineAppNumsDay;
	}

	public int getTotalAlarmCount() {
		return totalAlarmCount;
	}

	public void setTotalAlarmCount(int totalAlarmCount) {
		this.totalAlarmCount = totalAlarmCount;
	}

	public int getTotalWarnCount() {
		return totalWarnCount;
	}

	public void setTotalWarnCount(int totalWarnCount) {
		this.totalWarnCount = totalWarnCount;
	}

	public String getServerHealthRate() {
		return serverHealthRate;
	}

	public void setServerHealthRate(String serverHealthRate) {
		this.serverHealthRate = serverHealthRate;
	}

	public String getAppHealthRate() {
		return appHealthRate;
	}

	public void setAppHealthRate(String appHealthRate) {
		this.appHealthRate = appHealthRate;
	}

	public int getTotalProblemCount() {
		return totalProblemCount;
	}

	public void setTotalProblemCount(int totalProblemCount) {
		this.totalProblemCount = totalProblemCount;
	}

	public String getHealthScoreAvg() {
		return healthScoreAvg;
	}

	public void setHealthScoreAvg(String healthScoreAvg) {
		this.healthScoreAvg = healthScoreAvg;
	}

	public int getTotalAlarmCountIncrement() {
		return totalAlarmCountIncrement;
	}

	public void setTotalAlarmCountIncrement(int totalAlarmCountIncrement) {
		this.totalAlarmCountIncrement = totalAlarmCountIncrement;
	}

	public int getExpAppCount() {
		return expAppCount;
	}

	public void setExpAppCount(int expAppCount) {
		this.expAppCount = expAppCount;
	}

	public int getOnlineIpNumsDay() {
		return onlineIpNumsDay;
	}

	public void setOnlineIpNumsDay(int onlineIpNumsDay) {
		this.onlineIpNumsDay = onlineIpNumsDay;
	}

	public int getCrashNodeCount() {
		return crashNodeCount;
	}

	public void setCrashNodeCount(int crashNodeCount) {
		this.crashNodeCount = crashNodeCount;
	}

	public int getSqlAppCount() {
		return sqlAppCount;
	}

	public void setSqlAppCount(int sqlAppCount) {
		this.sqlAppCount = sqlAppCount;
	}

	public int getSqlCount() {
		return sqlCount;
	}

	public void setSqlCount(int sqlCount) {
		this.sqlCount = sqlCount;
	}

	public int getCrashAppCount() {
		return crashAppCount;
	}

	public void setCrashAppCount(int crashAppCount) {
		this.crashAppCount = crashAppCount;
	}

	public int getExpCount() {
		return expCount;
	}

	public void setExpCount(int expCount) {
		this.expCount = expCount;
	}

	public int getTotalWarnCountIncrement() {
		return totalWarnCountIncrement;
	}

	public void setTotalWarnCountIncrement(int totalWarnCountIncrement) {
		this.totalWarnCountIncrement = totalWarnCountIncrement;
	}

	public int getUrlAppCount() {
		return urlAppCount;
	}

	public void setUrlAppCount(int urlAppCount) {
		this.urlAppCount = urlAppCount;
	}

	public int getUrlCount() {
		return urlCount;
	}

	public void setUrlCount(int urlCount) {
		this.urlCount = urlCount;
	}
	
	

}
