/*
 * Holds the SMS-code login request: a grant type, user code, mobile number and code. All three
 * caller values are required by the only constructor, and setters return this for chaining.
 */
package cn.net.talnelin.unify.login.entity;

public class ReqSmsCedeLoginEntity {
    /**
     * Fixed to "sms_code" at construction; setGrant_type can still overwrite it.
     */
    private String grant_type = "sms_code";
    private String userCode;
    private String mobile;
    private String code;

    public ReqSmsCedeLoginEntity(String userCode, String mobile, String code) {
        this.userCode = userCode;
        this.mobile = mobile;
        this.code = code;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public ReqSmsCedeLoginEntity setGrant_type(String grant_type) {
        this.grant_type = grant_type;
        return this;
    }


    public String getUserCode() {
        return userCode;
    }

    public ReqSmsCedeLoginEntity setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }


    public String getMobile() {
        return mobile;
    }

    public ReqSmsCedeLoginEntity setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }


    public String getCode() {
        return code;
    }

    public ReqSmsCedeLoginEntity setCode(String code) {
        this.code = code;
        return this;
    }
}
