/*
 * Plain data holder with a staff code, a ClientEnum value and a pc flag, each read and written
 * only through its getter and setter.
 */
package cn.net.talnelin.xcapp.web.entity;

import cn.net.talnelin.xcapp.base.entity.ClientEnum;

public class ClientDto {


    /** 用户编号 */
    private String staffCode;

    private ClientEnum ainternetEnum;
    /**
     * Defaults to false until setPc is called, and stays false on a freshly built object.
     */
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
