/*
 * Single-method callback that receives the submitted value as a string.
 */
package cn.net.talnelin.xcapp.base.interfaces;

/**
 * 弹窗提交回调，data 为选中的值（如日期 yyyy-MM-dd）。
 */
public interface OnClickCallback {
    void onSubmitBack(String data);
}
