package cn.net.talnelin.xcapp.mine.entity;

/**
 * Inner token for the helper page (create-inner-token with to "HRBI"). All fields are Strings,
 * null until set.
 */
public class YtHelper {
    private String userCodeSign;
    private String fromSystemCode;
    private String token;

    public String getUserCodeSign() {
        return userCodeSign;
    }

    public void setUserCodeSign(String userCodeSign) {
        this.userCodeSign = userCodeSign;
    }

    public String getFromSystemCode() {
        return fromSystemCode;
    }

    public void setFromSystemCode(String fromSystemCode) {
        this.fromSystemCode = fromSystemCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
