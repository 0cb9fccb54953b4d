/*
 * Holds one tab of a list section. It carries the section and column codes, a display name and
 * order, two ints for index and total, a link for more items, and the HomeNewsInfo items shown
 * under the tab. equals decides tab identity by name or column code, ignoring case. Every other
 * member is a plain getter or setter.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.util.List;

/**
 * @Description : 图文List Tab信息实体类
 */
public class HomeBottomTab {
	/**
	 * displayOrder is kept as text, so any ordering done on it elsewhere compares strings, not
	 * numbers.
	 */
	private String sectionCode, columnName, displayOrder,sectionColumnCode;
	
	
    private int index ,total;
	private String moreDetailUrl;
	/**
	 * Stored by reference as given, so changing the list after setAnnounces also changes this
	 * tab's items.
	 */
	private List<HomeNewsInfo> announces;

	/**
	 * Two tabs are equal when their column names match ignoring case, or when this tab has a
	 * non-null sectionColumnCode that matches the other's ignoring case. For example, "News" and
	 * "NEWS" are equal even if their codes differ. A null argument returns false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		return columnName.equalsIgnoreCase(((HomeBottomTab) o).columnName)||(sectionColumnCode != null && sectionColumnCode.equalsIgnoreCase(((HomeBottomTab) o).sectionColumnCode));
	}
	public String getSectionColumnCode() {
		return sectionColumnCode;
	}

	public void setSectionColumnCode(String sectionColumnCode) {
		this.sectionColumnCode = sectionColumnCode;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getMoreDetailUrl() {
		return moreDetailUrl;
	}

	public void setMoreDetailUrl(String moreDetailUrl) {
		this.moreDetailUrl = moreDetailUrl;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(String displayOrder) {
		this.displayOrder = displayOrder;
	}

	public String getSectionCode() {
		return sectionCode;
	}

	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public List<HomeNewsInfo> getAnnounces() {
		return announces;
	}

	public void setAnnounces(List<HomeNewsInfo> announces) {
		this.announces = announces;
	}
}
