// Stand-in for the update SDK's UpdateParams (com.yto.framework.update.bean): who asks for an update.
package com.yto.framework.update.bean;

public class UpdateParams {
    private String systemCode;
    private String deviceID;
    private String accountID;

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }
}
