/*
 * Read-only share request. It has no setters or constructor, so its fields come from
 * reflection-based filling, and nothing here checks type against the four names.
 */
package cn.net.talnelin.xcapp.base.entity;

/**
 * 网页发起的分享：type 为 dingding、yuanding、weixin、weixinCircle 之一。
 */
public class ShareInfoEvent {

    private String type;
    private String url;
    private String title;
    private String content;
    private String thumburl;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getThumburl() {
        return thumburl;
    }
}
