/*
 * Wraps one int count, 0 until the private field is filled, since no setter exists.
 */
package cn.net.talnelin.xcapp.content.entity;

/**
 * 首页待办数量
 */
public class HomeTopNumTwo {

	private int count;

	public int getCount() {
		return count;
	}
}
