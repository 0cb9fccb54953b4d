/*
 * Holds the QR-code login request: an app token, a client id and a QR code id. Setters return this
 * for chaining, and the default constructor leaves all three fields null.
 */
package cn.net.talnelin.unify.login.entity;

public class ReqQRLoginEntity {

    private String appToken;
    private String pcClientId;
    private String qrCodeId;

    public String getPcClientId() {
        return pcClientId;
    }

    public ReqQRLoginEntity setPcClientId(String pcClientId) {
        this.pcClientId = pcClientId;
        return this;
    }

    public String getQrCodeId() {
        return qrCodeId;
    }

    public ReqQRLoginEntity setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
        return this;

    }

    public String getAppToken() {
        return appToken;
    }

    public ReqQRLoginEntity setAppToken(String appToken) {
        this.appToken = appToken;
        return this;
    }
}
