/*
 * Serializable message holder with content, parameter, source, title, type code, a nested
 * JpushNoticeDetail, a notification id and a message id. Java serialization also writes the nested
 * detail, which works because JpushNoticeDetail is itself Serializable. Accessors for the detail
 * keep the m prefix, as in getmJpushNoticeDetail.
 */
package cn.net.talnelin.xcapp.base.entity;

import java.io.Serializable;

public class JpushNotice implements Serializable {
    /**
     * Fixed so that objects serialized earlier can still be read; changing this value makes
     * deserializing those objects throw InvalidClassException.
     */
    private static final long serialVersionUID = -398896073118168143L;
    private String messageContent;
    private String messageParam;
    private String messageSource;
    private String messageTitle;
    private String messageTypeCode;
    private JpushNoticeDetail mJpushNoticeDetail;
    /**
     * A primitive long that reads as 0 when unset, so a zero id cannot be told apart from an id
     * that was never assigned.
     */
    private long notificationId;
    /**
     * Null until set; nothing in this class enforces that it is unique.
     */
    private String messageId; //唯一标识
    public String getMessageContent() {
        return messageContent;
    }
    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
    public String getMessageParam() {
        return messageParam;
    }
    public void setMessageParam(String messageParam) {
        this.messageParam = messageParam;
    }
    public String getMessageSource() {
        return messageSource;
    }
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageSource(String messageSource) {
        this.messageSource = messageSource;
    }
    public String getMessageTitle() {
        return messageTitle;
    }
    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }
    public String getMessageTypeCode() {
        return messageTypeCode;
    }
    public void setMessageTypeCode(String messageTypeCode) {
        this.messageTypeCode = messageTypeCode;
    }
    public JpushNoticeDetail getmJpushNoticeDetail() {
        return mJpushNoticeDetail;
    }
    public void setmJpushNoticeDetail(JpushNoticeDetail mJpushNoticeDetail) {
        this.mJpushNoticeDetail = mJpushNoticeDetail;
    }
    public long getNotificationId() {
        return notificationId;
    }
    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }
}
