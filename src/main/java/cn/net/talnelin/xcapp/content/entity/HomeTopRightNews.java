/*
 * Wraps a list of untyped items; getList returns null until the field is set.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

/**
 * 首页右上角未读消息，只看条数。
 */
public class HomeTopRightNews {

	private List<Object> list;

	public List<Object> getList() {
		return list;
	}
}
