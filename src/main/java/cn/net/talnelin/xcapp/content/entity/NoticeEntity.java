/*
 * Holds a string id and a title; only the title can be changed after creation.
 */
package cn.net.talnelin.xcapp.content.entity;

/**
 * 一条公告：id 用于拼详情地址，title 用于滚动显示。
 */
public class NoticeEntity {

	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
