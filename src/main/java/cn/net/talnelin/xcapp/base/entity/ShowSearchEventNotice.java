/*
 * Holds one int flag; when unset, it reads 0, meaning hidden.
 */
package cn.net.talnelin.xcapp.base.entity;

public class ShowSearchEventNotice {
    //0 不展示  1-展示
    private int showSearch;

    public int getShowSearch() {
        return showSearch;
    }

    public void setShowSearch(int showSearch) {
        this.showSearch = showSearch;
    }
}
