/*
 * Serializable, cloneable home menu entry made of a menu code, icon, menu link, announcement link,
 * name and an int promotion flag. Identity rests on menuCode alone: equals matches it, ignoring
 * case, against another HomeTooEntity's menu code or a PlatformInfo's code. clone first tries the
 * shallow Object.clone. If that throws, it builds a fresh instance and copies the class's public
 * fields by reflection.
 */
package cn.net.talnelin.xcapp.content.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * 首页类目信息实体类 
 *
 */
public class HomeTooEntity implements Serializable,Cloneable{

	/**
	 * Fixes the serialization ID, so compatible field changes don't break reading earlier
	 * serialized instances.
	 */
	private static final long serialVersionUID = 6291722595476872214L;
	private String menuCode, menuIcon, menuUrl, announceUrl, menuName;
	private int promotionFlag;

	/**
	 * Any other type, including null, returns false. Example: menuCode "Pay" equals a PlatformInfo
	 * whose getCode() is "PAY".
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof HomeTooEntity) {
			if (menuCode.equalsIgnoreCase(((HomeTooEntity) o).getMenuCode())) {
				return true;
			}
		} else if (o instanceof PlatformInfo) {
			if (menuCode.equalsIgnoreCase(((PlatformInfo) o).getCode())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Leaves every string null and promotionFlag at zero; the clone fallback starts from this
	 * state.
	 */
	public HomeTooEntity() {

	}

	/**
	 * promotionFlag isn't a parameter, so it stays zero until setPromotionFlag is called.
	 */
	public HomeTooEntity(String menuCode, String menuIcon, String menuUrl, String announceUrl, String menuName) {
		this.menuCode = menuCode;
		this.menuIcon = menuIcon;
		this.menuUrl = menuUrl;
		this.announceUrl = announceUrl;
		this.menuName = menuName;
	}

	public int getPromotionFlag() {
		return promotionFlag;
	}

	public void setPromotionFlag(int promotionFlag) {
		this.promotionFlag = promotionFlag;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuIcon() {
		return menuIcon;
	}

	public void setMenuIcon(String menuIcon) {
		this.menuIcon = menuIcon;
	}

	public String getMenuUrl() {
		return menuUrl;
	}

	public void setMenuUrl(String menuUrl) {
		this.menuUrl = menuUrl;
	}

	public String getAnnounceUrl() {
		return announceUrl;
	}

	public void setAnnounceUrl(String announceUrl) {
		this.announceUrl = announceUrl;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	/**
	 * 拷贝；super.clone 失败时按公有字段反射复制
	 */
	@Override
	public HomeTooEntity clone() {
		try {
			// The class implements Cloneable, so this shallow copy normally succeeds; the copy
			// shares its String references, which are immutable.
			return (HomeTooEntity) super.clone();
		} catch (CloneNotSupportedException e) {
			try {
				HomeTooEntity clone = new HomeTooEntity();
				Field[] fields = HomeTooEntity.class.getFields();
				for (int i = 0; i < fields.length; i++) {
					fields[i].set(clone, fields[i].get(this));
				}
				return clone;
			} catch (Throwable throwable) {
				return null;
			}
		}
	}
}
