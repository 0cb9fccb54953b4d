package cn.net.talnelin.xcapp.activity.widgetbean;

/**
 * One schedule entry of a day in the widget response. The ids and the time stamps are public
 * because the list row puts them into the detail page URL.
 */
public class WidgetItem {

    public String sourceId;
    public String templateId;
    public long startTimeStamp;
    public long endTimeStamp;
    private String title;
    private String address;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
