/*
 * Integer ids for data-binding property names; _all is 0 and the rest count up from 1.
 */
package cn.net.talnelin.xcapp.content;

public class BR {
    public static final int _all = 0;
    public static final int enableRefresh = 1;
    public static final int entity = 2;
    public static final int presser = 3;
    public static final int viewModel = 4;
}
