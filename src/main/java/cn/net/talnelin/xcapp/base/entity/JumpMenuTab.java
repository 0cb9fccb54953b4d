/*
 * Immutable event carrying the index of the home bottom tab to switch to.
 */
package cn.net.talnelin.xcapp.base.entity;

/**
 * 切换首页底部标签的事件，tab 为标签下标。
 */
public class JumpMenuTab {

    private final int tab;

    public JumpMenuTab(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
