/*
 * Holder for the app's description, name, version and version code, all kept as strings. It has
 * setters and no getters, so its values reach the page only when the DeviceInfoEntity holding it
 * is serialized.
 */
package cn.net.talnelin.xcapp.base.web.entity;

/**
 * App part of DeviceInfoEntity.
 */
public class ResourceEntity {

    private String description;
    private String name;
    private String version;
    private String versionCode;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
