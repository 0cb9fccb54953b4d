/*
 * Write-only: it has setters but no getters, so other code can fill the four operating-system
 * fields but cannot read them back through this class.
 */
package cn.net.talnelin.xcapp.base.entity;

/**
 * 设备信息的操作系统部分
 */
public class OperateSystemEntity {

    private String language;
    private String name;
    private String vendor;
    private String version;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
