/*
 * Holds one token reply: the token, its expiry in epoch milliseconds, a domain list, a delay value
 * and an optional error. The setters return this, so a reply can be built in a chain.
 */
package cn.net.talnelin.ylog.remote;

import cn.net.talnelin.ylog.utils.StringUtil;

import java.util.List;

public class TokenInfo {
    private String token;
    private long expireTime;
    private List<String> domainList;
    private int delayTime;
    private Error error;

    public String getToken() {
        return token;
    }

    public TokenInfo setToken(String token) {
        this.token = token;
        return this;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public TokenInfo setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public List<String> getDomainList() {
        return domainList;
    }

    public TokenInfo setDomainList(List<String> domainList) {
        this.domainList = domainList;
        return this;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public TokenInfo setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Error getError() {
        return error;
    }

    public TokenInfo setError(Error error) {
        this.error = error;
        return this;
    }

    /**
     * True both when an Error is attached and when the token is null or empty, so a reply with no
     * token and no error still counts as failed.
     */
    public boolean isError() {
        return error != null || StringUtil.isEmpty(token);
    }

    @Override
    protected TokenInfo clone() {
        return new TokenInfo()
                .setToken(this.token)
                .setExpireTime(expireTime)
                .setDomainList(domainList)
                .setDelayTime(delayTime);
    }

    public static class Error {
        /**
         * Code and message joined by a semicolon; TokenManager splits them into the two Error
         * fields.
         */
        public static final String JSON_PARSE ="530;json解析错误";

        private String errorCode;
        private String errorMsg;

        public Error(String errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
