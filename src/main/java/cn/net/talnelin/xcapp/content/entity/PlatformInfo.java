/*
 * Menu node that nests other nodes through children and treats two nodes with the same code,
 * ignoring case, as equal, so lists and hash sets see them as one item. hashCode lower-cases the
 * code to stay consistent with that equality. clone copies every field and gives the copy its own
 * children list.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作台菜单项：分组（level 较小，带 children）或可打开的应用（menuType 1 或 level 3）。
 */
public class PlatformInfo implements Serializable, Cloneable {

	/**
	 * A fixed version id keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String code, parentCode, name, icon, url;
	private int level;
	private boolean leaf;
	private int menuType;
	private int promotionFlag;
	/**
	 * Starts as an empty list, so getChildren returns non-null unless null is written into the
	 * field.
	 */
	private List<PlatformInfo> children = new ArrayList<>();

	/**
	 * 与另一个菜单项或首页常用工具（HomeTooEntity）按编码比较，忽略大小写。
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof PlatformInfo) {
			// A null code never equals anything, not even another item with a null code; "ABC"
			// matches "abc".
			return code != null && code.equalsIgnoreCase(((PlatformInfo) o).getCode());
		} else if (o instanceof HomeTooEntity) {
			return code != null && code.equalsIgnoreCase(((HomeTooEntity) o).getMenuCode());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashing the lower-cased code keeps hashCode in line with equalsIgnoreCase: "Abc" and
		// "aBC" both hash as "abc", and a null code hashes to 0.
		return code == null ? 0 : code.toLowerCase().hashCode();
	}

	/**
	 * 浅拷贝，children 列表另建一份（元素共用）。
	 */
	@Override
	public PlatformInfo clone() {
		try {
			PlatformInfo clone = (PlatformInfo) super.clone();
			// Without a new list, the copy and the original would share one children list, and
			// adding to one would change the other.
			clone.children = children == null ? null : new ArrayList<>(children);
			return clone;
		} catch (CloneNotSupportedException e) {
			// Cannot be reached, because the class implements Cloneable.
			throw new AssertionError(e);
		}
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<PlatformInfo> getChildren() {
		return children;
	}

	public int getMenuType() {
		return menuType;
	}

	public int getPromotionFlag() {
		return promotionFlag;
	}

	public void setPromotionFlag(int promotionFlag) {
		this.promotionFlag = promotionFlag;
	}
}
