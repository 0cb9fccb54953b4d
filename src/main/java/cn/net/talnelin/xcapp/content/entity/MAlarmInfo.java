/*
 * Alarm counts at five levels named information, warning, average, high and disaster. All are ints
 * defaulting to zero. MSysInfo uses this type for its alarm_info.
 */
package cn.net.talnelin.xcapp.content.entity;

public class MAlarmInfo {

	private int information;
	private int warning;
	private int average;
	private int high;
	private int disaster;
	public int getDisaster() {
		return disaster;
	}
	public void setDisaster(int disaster) {
		this.disaster = disaster;
	}
	public int getHigh() {
		return high;
	}
	public void setHigh(int high) {
		this.high = high;
	}
	public int getAverage() {
		return average;
	}
	public void setAverage(int average) {
		this.average = average;
	}
	public int getWarning() {
		return warning;
	}
	public void setWarning(int warning) {
		this.warning = warning;
	}
	public int getInformation() {
		return information;
	}
	public void setInformation(int information) {
		this.information = information;
	}
	
	
	
}
