package cn.net.talnelin.xcapp.activity.widgetbean;

import java.util.List;

/**
 * The schedule entries of one day in the widget response.
 */
public class DayInfoList {

    private List<WidgetItem> list;

    public List<WidgetItem> getList() {
        return list;
    }

    public void setList(List<WidgetItem> list) {
        this.list = list;
    }
}
