/*
 * Mutable holder of four alarm counts: an overall total plus separate totals for system,
 * middleware and database alarms. Nothing links them, so totalAlarmCount is never checked against
 * the sum of the other three. Each value is stored and returned as set and defaults to 0.
 */
package cn.net.talnelin.xcapp.content.entity;

public class MonitorTopNum {

    private int  totalAlarmCount; // 告警总数
    private int  systemAlarmTotal; // 系统告警总数
    private int  midwareAlarmTotal; // 中间件告警总数
    private int  dbAlarmTotal; // 数据库告警总数

    public int getTotalAlarmCount() {
        return totalAlarmCount;
    }

    public void setTotalAlarmCount(int totalAlarmCount) {
        this.totalAlarmCount = totalAlarmCount;
    }

    public int getSystemAlarmTotal() {
        return systemAlarmTotal;
    }

    public void setSystemAlarmTotal(int systemAlarmTotal) {
        this.systemAlarmTotal = systemAlarmTotal;
    }

    public int getMidwareAlarmTotal() {
        return midwareAlarmTotal;
    }

    public void setMidwareAlarmTotal(int midwareAlarmTotal) {
        this.midwareAlarmTotal = midwareAlarmTotal;
    }

    public int getDbAlarmTotal() {
        return dbAlarmTotal;
    }

    public void setDbAlarmTotal(int dbAlarmTotal) {
        this.dbAlarmTotal = dbAlarmTotal;
    }
}
