/*
 * Serializable record for one announcement item. It holds a numeric id and read status, its column
 * and section codes, the publishing organization name, creation and approval dates as strings, and
 * the item's name, link and image link. The class has only getters and setters, with no checks or
 * derived values.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization ID is computed from the class structure.
 * Adding, removing or retyping a field therefore makes earlier serialized instances unreadable.
 */
public class HomeNewsInfo implements Serializable {

	private int announceId;
	/**
	 * An int that defaults to zero until set; the class defines no other allowed values.
	 */
	private int readStatus;
	private String columnCode;
	private String orgName;
	/**
	 * Both dates stay as unparsed strings, and this class imposes no format on them.
	 */
	private String createTime;
	private String approveDate;
	private String announceName;
	private String announceUrl;

	/**
	 * imageUrl and sectionCode are independent of announceUrl and columnCode; no setter keeps them
	 * consistent.
	 */
	private String imageUrl;
	private String sectionCode;

	public int getAnnounceId() {
		return announceId;
	}

	public void setAnnounceId(int announceId) {
		this.announceId = announceId;
	}

	public int getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(int readStatus) {
		this.readStatus = readStatus;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}

	public String getAnnounceUrl() {
		return announceUrl;
	}

	public void setAnnounceUrl(String announceUrl) {
		this.announceUrl = announceUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getColumnCode() {
		return columnCode;
	}

	public void setColumnCode(String columnCode) {
		this.columnCode = columnCode;
	}

	public String getAnnounceName() {
		return announceName;
	}

	public void setAnnounceName(String announceName) {
		this.announceName = announceName;
	}

	public String getSectionCode() {
		return sectionCode;
	}

	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}
}
