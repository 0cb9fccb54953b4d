/*
 * Single-method listener that receives a web page's title as text.
 */
package cn.net.talnelin.xcapp.base.interfaces;

/**
 * 网页标题回调
 */
public interface WebGetTitleListener {
    void getTitle(String title);
}
