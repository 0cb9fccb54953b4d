/*
 * Section item for the BaseRecyclerViewAdapter library's SectionEntity, with a header flag and a
 * payload object fixed at construction.
 */
package cn.net.talnelin.xcapp.content.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 工作台分组列表的一项：分组头（WorkPlatHeader / PlatformInfo）或一个工具，object 为其数据。
 */
public class WorkPlantSection implements SectionEntity {

	/**
	 * Final, so an item cannot switch between header and tool after it is built.
	 */
	private final boolean isHeader;
	private final Object object;
	private boolean clickAble;

	public WorkPlantSection(boolean isHeader, Object object) {
		this.isHeader = isHeader;
		this.object = object;
	}

	@Override
	public boolean isHeader() {
		return isHeader;
	}

	public Object getObject() {
		return object;
	}

	/**
	 * Only this setter touches clickAble in this class.
	 */
	public void setClickAble(boolean clickAble) {
		this.clickAble = clickAble;
	}
}
