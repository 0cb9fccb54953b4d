/*
 * Plain holder of three strings with getters only; no constructor or setter in the class assigns
 * them.
 */
package cn.net.talnelin.xcapp.mine.entity;

/**
 * 圆通帮忙的内部令牌（create-inner-token，to=HRBI）返回：拼进帮忙页地址的签名与令牌。
 */
public class YtHelper {

    private String userCodeSign;
    private String fromSystemCode;
    private String token;

    public String getUserCodeSign() {
        return userCodeSign;
    }

    public String getFromSystemCode() {
        return fromSystemCode;
    }

    public String getToken() {
        return token;
    }
}
