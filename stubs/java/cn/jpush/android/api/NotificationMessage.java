// Stand-in for JPush's NotificationMessage (cn.jpush.android.api): the notification a receiver callback is about.
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationId;
    public String msgId;
    public String notificationExtras;
}
