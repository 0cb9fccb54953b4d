// Stand-in for JPush's JPushLocalNotification (cn.jpush.android.data): a notification the app posts itself.
package cn.jpush.android.data;

public class JPushLocalNotification {
    public long builderId;
    public String content;
    public String title;
    public long notificationId;
    public long broadcastTime;
    public String extras;

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    /** Kept but not scheduled: the stand-in posts at once. */
    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
