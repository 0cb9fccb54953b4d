package cn.net.talnelin.xcapp.activity.widgetbean;

import java.util.List;

public class WidgetBaseInfo {

    private int calendarTotal;
    private int taskAppoint;
    private int taskResponsible;
    private int taskCirculator;
    private int taskTotal;
    /**
     * Stays null when the response carries no list key.
     */
    private List<DayInfoList> list;

    public int getCalendarTotal() {
        return calendarTotal;
    }

    public void setCalendarTotal(int calendarTotal) {
        this.calendarTotal = calendarTotal;
    }

    public int getTaskAppoint() {
        return taskAppoint;
    }

    public void setTaskAppoint(int taskAppoint) {
        this.taskAppoint = taskAppoint;
    }

    public int getTaskResponsible() {
        return taskResponsible;
    }

    public void setTaskResponsible(int taskResponsible) {
        this.taskResponsible = taskResponsible;
    }

    public int getTaskCirculator() {
        return taskCirculator;
    }

    public void setTaskCirculator(int taskCirculator) {
        this.taskCirculator = taskCirculator;
    }

    public int getTaskTotal() {
        return taskTotal;
    }

    public void setTaskTotal(int taskTotal) {
        this.taskTotal = taskTotal;
    }

    public List<DayInfoList> getList() {
        return list;
    }

    public void setList(List<DayInfoList> list) {
        this.list = list;
    }

    private int wipOrders;
    private int todos;

    public int getWipOrders() {
        return wipOrders;
    }

    public void setWipOrders(int wipOrders) {
        this.wipOrders = wipOrders;
    }

    public int getTodos() {
        return todos;
    }

    public void setTodos(int todos) {
        this.todos = todos;
    }
}
