/*
 * Carries a staff code, a ClientEnum value and a pc flag through plain getters and setters. The
 * flag defaults to false, and the other two fields default to null until they are set.
 */
package cn.net.talnelin.xcapp.base.entity;

/**
 * 用于传递终端类型
 */
public class ClientDto {
    //工号
    private String staffCode;
    /**
     * Null until set, since no default constant is assigned.
     */
    private ClientEnum ainternetEnum;
    //是否web端
    private boolean pc;

    public String getStaffCode() {
        return staffCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public ClientEnum getAinternetEnum() {
        return ainternetEnum;
    }

    public void setAinternetEnum(ClientEnum ainternetEnum) {
        this.ainternetEnum = ainternetEnum;
    }

    public boolean isPc() {
        return pc;
    }

    public void setPc(boolean pc) {
        this.pc = pc;
    }
}
