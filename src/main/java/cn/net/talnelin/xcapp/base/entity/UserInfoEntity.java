/*
 * Holds the tokens from login. The constructor sets all five fields, and afterwards only the
 * access and refresh tokens have setters.
 */
package cn.net.talnelin.xcapp.base.entity;

import java.io.Serializable;

/**
 * 用户基本信息：登录得到的令牌，请求头 access-token / refresh-token / expires-at 取自这里。
 */
public class UserInfoEntity implements Serializable {

    /**
     * Fixed so that saved copies still read back after compatible class changes; changing it
     * breaks reading earlier saved data.
     */
    private static final long serialVersionUID = 1L;

    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * Has no setter, so replacing the tokens leaves this value as the constructor set it;
     * token_type and scope are stored but have no getters.
     */
    private long expires_in;
    private String scope;

    public UserInfoEntity(String access_token, String token_type, String refresh_token, long expires_in, String scope) {
        this.access_token = access_token;
        this.token_type = token_type;
        this.refresh_token = refresh_token;
        this.expires_in = expires_in;
        this.scope = scope;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
