/*
 * Mutable holder for one monitored item's header data: an alias, a numeric monitor type code with
 * its display name, an application name, the owner's name and number, and a count of indicators.
 * Each field is read and written only through its plain getter and setter. No value is checked, so
 * a string that was never set stays null.
 */
package cn.net.talnelin.xcapp.content.entity;

public class MonitorTabTwoXtTopInfo {
    private String aliasName;     // 别名
    /**
     * monitorType and itemCount are ints, so a value never set reads as 0, and callers cannot tell
     * that apart from a real zero.
     */
    private int monitorType;       // 编码
    private String ownerName;    // 负责人
    private String monitorTypeName; // 类型
    private String appName;     // 应用
    private String ownerNo;    // 负责人编号
    private int itemCount;   // 指标个数

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public int getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(int monitorType) {
        this.monitorType = monitorType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMonitorTypeName() {
        return monitorTypeName;
    }

    public void setMonitorTypeName(String monitorTypeName) {
        this.monitorTypeName = monitorTypeName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getOwnerNo() {
        return ownerNo;
    }

    public void setOwnerNo(String ownerNo) {
        this.ownerNo = ownerNo;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
