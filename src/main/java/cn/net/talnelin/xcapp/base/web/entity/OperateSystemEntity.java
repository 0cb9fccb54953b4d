/*
 * Holder for the operating system's language, name, vendor and version strings. It has only
 * setters and no getters, so its values leave it when the DeviceInfoEntity holding it is
 * serialized.
 */
package cn.net.talnelin.xcapp.base.web.entity;

/**
 * Operating system part of DeviceInfoEntity.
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
