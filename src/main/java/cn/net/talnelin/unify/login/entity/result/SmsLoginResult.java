/*
 * Holds the fields of a token reply, readable through getters. Only needFaceVerified and
 * checkResult have setters, so they are filled in after the reply is read. The snake_case field
 * names match the reply's keys, so a field-name JSON mapper such as Gson can fill the rest
 * directly.
 */
package cn.net.talnelin.unify.login.entity.result;

import java.util.Map;

/**
 * data of /oauth/token; expires_in is in seconds. The SDK adds the device check's answer.
 */
public class SmsLoginResult {
    private String access_token;
    private String token_type;
    private String refresh_token;
    private int expires_in;
    private String scope;
    private boolean needFaceVerified;
    private Map<String, String> checkResult;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setNeedFaceVerified(boolean needFaceVerified) {
        this.needFaceVerified = needFaceVerified;
    }

    public void setCheckResult(Map<String, String> checkResult) {
        this.checkResult = checkResult;
    }
}
