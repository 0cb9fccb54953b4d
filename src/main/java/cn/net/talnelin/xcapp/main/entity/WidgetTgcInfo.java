/*
 * Plain holder for a desktop widget's web target, with an unchecked getter and setter for url and
 * title, both null until set.
 */
package cn.net.talnelin.xcapp.main.entity;

/**
 * 桌面小组件跳转的网页：url 后拼 TGC 打开，title 为标题。
 */
public class WidgetTgcInfo {

    private String url;
    private String title;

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
}
