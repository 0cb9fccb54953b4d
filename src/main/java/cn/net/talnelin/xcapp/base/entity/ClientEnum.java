/*
 * Declares five constants; ordinal() follows declaration order, so reordering them changes the
 * ordinals.
 */
package cn.net.talnelin.xcapp.base.entity;

public enum ClientEnum {
    MMYZ,WDGJ,
    XINGZHE,
    HR_PLATFORM,
    XING_CHEN;
}
