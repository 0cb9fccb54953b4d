/*
 * Holds two strings, loginType and ytoTgc, through plain getters and setters; both fields are null
 * until set.
 */
package cn.net.talnelin.xcapp.base.entity;

public class YtHeadNews {
    private String loginType;
    private String ytoTgc;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getYtoTgc() {
        return ytoTgc;
    }

    public void setYtoTgc(String ytoTgc) {
        this.ytoTgc = ytoTgc;
    }
}
