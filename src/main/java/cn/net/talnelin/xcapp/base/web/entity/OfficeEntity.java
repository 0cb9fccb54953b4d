package cn.net.talnelin.xcapp.base.web.entity;

/**
 * A page's previewDoc request: the document's url and file name.
 */
public class OfficeEntity {

    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
