/*
 * Holds the white list through a getter and setter that keep the caller's list object rather than
 * a copy.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

/**
 * 远程开关 "ab_wopalt" 的配置：white 为使用新工作台菜单接口的用户编码。
 */
public class WopaltAb {

	private List<String> white;

	public List<String> getWhite() {
		return white;
	}

	public void setWhite(List<String> white) {
		this.white = white;
	}
}
