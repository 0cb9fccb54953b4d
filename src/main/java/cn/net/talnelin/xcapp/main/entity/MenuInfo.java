/*
 * Plain holder for one bottom-tab menu entry, with a getter and setter per field and no checks on
 * the values set.
 */
package cn.net.talnelin.xcapp.main.entity;

/**
 * 底部标签的菜单设置：menu.xml 里的一项，第 i 项对应第 i 个标签。
 * pageType 1 为原生页面（url 为路由），2 为 Activity，3 为 H5（url 为相对地址）。
 */
public class MenuInfo {

    private String url;
    /**
     * Defaults to the empty string, so getTitle returns null only after setTitle(null); url has no
     * default and stays null until set.
     */
    private String title = "";
    private boolean showTitle;
    private boolean showEdit;
    /**
     * Starts at 0, which is none of the page types 1 to 3 listed above.
     */
    private int pageType;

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

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
