/*
 * Wraps a list of PlatformInfo children, returned directly by getChildren.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

/**
 * 工作台菜单的一棵树：children 为各分组。
 */
public class PlatformEntity {

	private List<PlatformInfo> children;

	public List<PlatformInfo> getChildren() {
		return children;
	}
}
