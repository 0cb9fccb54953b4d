package cn.net.talnelin.xcapp.base.web.entity;

import java.util.ArrayList;

/**
 * A page's previewImages request: the image urls and the one to show first.
 */
public class ImgEntity {

    private ArrayList<String> urls;
    private String current;

    public ArrayList<String> getUrls() {
        return urls;
    }

    public String getCurrent() {
        return current;
    }
}
