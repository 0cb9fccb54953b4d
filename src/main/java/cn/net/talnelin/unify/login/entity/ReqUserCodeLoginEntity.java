/*
 * Holds the user-code and password login request, with grant_type preset to "user_code" and
 * setters that return this for chaining. There is no no-argument constructor, so all three values
 * are given up front.
 */
package cn.net.talnelin.unify.login.entity;

public class ReqUserCodeLoginEntity {
    /**
     * Preset to "user_code"; only setGrant_type changes it.
     */
    private String grant_type = "user_code";
    /**
     * Spelled usercode here but userCode in the SMS login entity; anything reading fields by name
     * sees different keys.
     */
    private String usercode;
    private String password;
    private String channel;

    public ReqUserCodeLoginEntity(String usercode, String password, String channel) {
        this.usercode = usercode;
        this.password = password;
        this.channel = channel;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public ReqUserCodeLoginEntity setGrant_type(String grant_type) {
        this.grant_type = grant_type;
        return this;
    }


    public String getUsercode() {
        return usercode;
    }

    public ReqUserCodeLoginEntity setUsercode(String usercode) {
        this.usercode = usercode;
        return this;
    }


    public String getPassword() {
        return password;
    }

    public ReqUserCodeLoginEntity setPassword(String password) {
        this.password = password;
        return this;
    }


    public String getChannel() {
        return channel;
    }

    public ReqUserCodeLoginEntity setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
