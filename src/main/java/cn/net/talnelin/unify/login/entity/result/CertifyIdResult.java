/*
 * Plain holder for a certify-id response: a certify id, server time and device id as strings, plus
 * a message kept as an untyped Object. Each value is read and written through a matching getter
 * and setter.
 */
package cn.net.talnelin.unify.login.entity.result;

public class CertifyIdResult {

    private String certifyId;
    private String serverTime;
    private String deviceId;
    private Object msg;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }
}
