/*
 * Mutable one-field holder: info is stored and returned as is, with no check for null or empty.
 */
package cn.net.talnelin.xcapp.base.entity;

/**
 * 需要回传给网页（TPXCEvent）的消息，info 原样作为回调数据。
 */
public class NoticeToCallBack {

    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
