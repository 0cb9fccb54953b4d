/*
 * Wraps a list of NoticeEntity; getList returns it directly, possibly null.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

/**
 * 首页企业公告列表
 */
public class NoticeInfo {

	private List<NoticeEntity> list;

	public List<NoticeEntity> getList() {
		return list;
	}
}
