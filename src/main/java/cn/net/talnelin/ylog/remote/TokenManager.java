/*
 * Supplies the upload token from a single shared instance. It reuses the cached token until it
 * nears expiry and otherwise fetches a new one from the token endpoint. getToken fills in the
 * device code if it is missing, chooses between cache and server, notifies every listener, and
 * returns an object separate from the cache. Only getTokenToServer and cleanLocal change the
 * cached tokenInfo, and both synchronized methods lock the same instance.
 */
package cn.net.talnelin.ylog.remote;

import cn.net.talnelin.ylog.YLogConfig;
import cn.net.talnelin.ylog.utils.DebugLog;
import cn.net.talnelin.ylog.utils.JSONUtils;
import cn.net.talnelin.ylog.utils.StringUtil;
import cn.net.talnelin.ylog.utils.device.DeviceIdUtils;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des：获取token
 */
public class TokenManager {

    private TokenInfo tokenInfo;
    /**
     * Notified on every getToken call; the HashSet ignores a listener added twice, and addListener
     * then returns false.
     */
    private Set<QueryTokenListener> listeners;

    private TokenManager() {
        tokenInfo = new TokenInfo();
        listeners = new HashSet<>();
    }

    public static TokenManager getInstance() {
        return InstanceHolder.instance;
    }

    public boolean addListener(QueryTokenListener listener) {
        return listeners.add(listener);
    }

    /**
     * A zero expiry makes isTokenAvailable fail, so the next getToken goes to the server.
     */
    public void cleanLocal() {
        tokenInfo.setToken(null);
        tokenInfo.setExpireTime(0);
    }

    public synchronized TokenInfo getToken() {
        // The token request sends the device code, so it is resolved first; a failure is only
        // logged and the request goes on.
        if (StringUtil.isEmpty(YLogConfig.getInstance().getDeviceCode())) {
            try {
                YLogConfig.getInstance().setDeviceCode(DeviceIdUtils.getDeviceId(YLogConfig.getInstance().getContext()));
                DebugLog.i(YLogConfig.getInstance().getDeviceCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TokenInfo currToken;
        if (isTokenAvailable()) {
            currToken = tokenInfo.clone();
            //回调通知前先赋值
            for (QueryTokenListener listener : listeners) {
                listener.onTokenFromCache(currToken);
            }
        } else {
            // getTokenToServer fills this with the raw reply text, which listeners receive
            // alongside the parsed result.
            StringBuilder response = new StringBuilder();
            currToken = getTokenToServer(response);
            for (QueryTokenListener listener : listeners) {
                listener.onTokenFromServer(response.toString(), currToken);
            }
        }
        return currToken;
    }

    /**
     * 判断是否有可以使用的token
     *
     * @return true:可以使用，false:需要重新获取
     */
    public boolean isTokenAvailable() {
        boolean available;
        available = !tokenInfo.isError();
        if (available) {
            // Expiry is absolute epoch milliseconds. For example, an expiry 300000 ms ahead gives
            // time 300000, which is above the 120000 ms two-minute margin, so the token is reused
            // and logged as 300 seconds left.
            long time = tokenInfo.getExpireTime() - System.currentTimeMillis();
            available = time > 120000L;
            DebugLog.d(String.format("token还有%d秒过期！ token是否可用:%b", time / 1000, available));
        }
        return available;
    }

    synchronized TokenInfo getTokenToServer(StringBuilder response) {
        TokenInfo currTokenInfo = new TokenInfo();
        Map<String, String> body = new LinkedHashMap<>(4);
        body.put("appId", YLogConfig.getInstance().getAppId());
        body.put("deviceCode", YLogConfig.getInstance().getDeviceCode());
        String randStr = ParamAssembler.getRN();
        body.put("rn", randStr);
        body.put("sign", ParamAssembler.getSign(randStr, true));
        String url = Url.urlToken();
        String responseToken = new NetworkUtil().postSync(url, null, body);
        response.append(responseToken);
        DebugLog.d(url + "\n response  ----> " + responseToken);
        // A null reply leaves currTokenInfo with no token and no error, which isError still
        // reports as a failure.
        if (responseToken != null) {
            try {
                JSONObject object = new JSONObject(responseToken);

                String message = null, code = null;
                if (!object.isNull("message")) {
                    message = object.getString("message");
                    code = object.getString("code");
                }
                // If any of token, expireTime, domainList or delay is missing, JSONException is
                // thrown and the parse error below is recorded.
                JSONObject objectData = object.getJSONObject("data");
                String token = objectData.getString("token");
                long expireTime = objectData.getLong("expireTime");
                List<String> domainList = JSONUtils.arrayToList(objectData.getJSONArray("domainList"));
                int delay = objectData.getInt("delay");
                // An empty token puts the server's code and message on the returned object only;
                // the cache is left as it was.
                if (StringUtil.isEmpty(token)) {
                    currTokenInfo.setError(new TokenInfo.Error(code, message));
                } else {
                    currTokenInfo.setToken(token)
                            .setExpireTime(expireTime)
                            .setDomainList(domainList)
                            .setDelayTime(delay);

                    tokenInfo.setToken(currTokenInfo.getToken());
                    tokenInfo.setExpireTime(currTokenInfo.getExpireTime());
                    tokenInfo.setDomainList(currTokenInfo.getDomainList());
                    tokenInfo.setDelayTime(currTokenInfo.getDelayTime());
                    tokenInfo.setError(null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                currTokenInfo.setError(new TokenInfo.Error(TokenInfo.Error.JSON_PARSE.split(";")[0],
                        TokenInfo.Error.JSON_PARSE.split(";")[1]));
                // With the error stored on the cache, isTokenAvailable stays false until a later
                // successful fetch clears it.
                tokenInfo.setError(currTokenInfo.getError());
            }
        }
        return currTokenInfo;
    }

    public interface QueryTokenListener {
        void onTokenFromCache(TokenInfo info);

        void onTokenFromServer(String response, TokenInfo info);
    }

    private static class InstanceHolder {
        private static final TokenManager instance = new TokenManager();
    }
}
