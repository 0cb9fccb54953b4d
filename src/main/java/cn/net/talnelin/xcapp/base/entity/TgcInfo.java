/*
 * Mutable description of a page to open with TGC authentication, with a getter and a setter for
 * each of its five fields. Nothing here checks or defaults authType or systemCode, so an absent
 * authType arrives as null or empty exactly as it was set.
 */
package cn.net.talnelin.xcapp.base.entity;

/**
 * 需要 TGC 鉴权打开的网页：菜单地址 "Function|…|{json}" 的第三段，或页面里直接构造。
 * authType 为 "hr_tgc" 或空时走内部令牌；systemCode 决定拼接的参数。
 */
public class TgcInfo {

    private String url;
    private String title;
    /**
     * Passed along as an opaque string; this class never parses it.
     */
    private String extra;
    private String authType;
    private String systemCode;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }
}
