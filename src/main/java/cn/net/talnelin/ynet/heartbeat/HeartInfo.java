/*
 * Heartbeat state type that adds nothing to the inherited token record except a toString printing
 * token, expiry, domain list, delay time and error.
 */
package cn.net.talnelin.ynet.heartbeat;

import cn.net.talnelin.ylog.remote.TokenInfo;

public class HeartInfo extends TokenInfo {

    @Override
    public String toString() {
        return "HeartInfo{" +
                "token='" + getToken() + '\'' +
                ", expireTime=" + getExpireTime() +
                ", domainList=" + getDomainList() +
                ", delayTime=" + getDelayTime() +
                ", error=" + getError() +
                '}';
    }
}
