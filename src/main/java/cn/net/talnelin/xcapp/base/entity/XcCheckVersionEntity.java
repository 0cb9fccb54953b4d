/*
 * Immutable version record: all seven fields come from the constructor, and only apk_url, content,
 * type and version have getters.
 */
package cn.net.talnelin.xcapp.base.entity;

/**
 * 升级服务（GET /v1/info/sdk/）返回的版本信息，也由升级 SDK 的 UpdateBean 转来。type 为 2 时强制升级。
 */
public class XcCheckVersionEntity {

    private String apk_url;
    private String content;
    private String title;
    /**
     * A plain int, so if it is never set it reads as 0, which is not the forced-upgrade value 2.
     */
    private int type;
    private String update_time;
    /**
     * An Integer that may be null, so unboxing getVersion() without a check can throw
     * NullPointerException.
     */
    private Integer version;
    private String version_name;

    public XcCheckVersionEntity(String apk_url, String content, String title, int type, String update_time, Integer version, String version_name) {
        this.apk_url = apk_url;
        this.content = content;
        this.title = title;
        this.type = type;
        this.update_time = update_time;
        this.version = version;
        this.version_name = version_name;
    }

    public String getApk_url() {
        return apk_url;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public Integer getVersion() {
        return version;
    }
}
