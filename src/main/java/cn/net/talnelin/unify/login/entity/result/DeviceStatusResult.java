/*
 * Holds a device's binding state and last bind date, each set and read through a plain getter and
 * setter.
 */
package cn.net.talnelin.unify.login.entity.result;

public class DeviceStatusResult {

    /**
     * 是否绑定
     */
    private boolean active;
    /**
     * 绑定时间
     */
    private String lastBindDate;


    /**
     * Returns false until setActive(true) is called.
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    public String getLastBindDate() {
        return lastBindDate;
    }

    public void setLastBindDate(String lastBindDate) {
        this.lastBindDate = lastBindDate;
    }
}
