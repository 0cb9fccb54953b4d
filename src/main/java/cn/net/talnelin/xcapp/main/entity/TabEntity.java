/*
 * Adapts a tab to FlycoTabLayout's CustomTabEntity: the constructor stores a title and selected
 * and unselected icon values that the three interface getters return unchanged.
 */
package cn.net.talnelin.xcapp.main.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unSelectedIcon;
    /**
     * Not part of the tab interface; it is read and replaced through getmMenuInfo and
     * setmMenuInfo. Because the fields are public, they can also be changed directly.
     */
    public MenuInfo mMenuInfo;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon, MenuInfo menuInfo) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        mMenuInfo = menuInfo;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    public MenuInfo getmMenuInfo() {
        return mMenuInfo;
    }

    public void setmMenuInfo(MenuInfo mMenuInfo) {
        this.mMenuInfo = mMenuInfo;
    }
}
