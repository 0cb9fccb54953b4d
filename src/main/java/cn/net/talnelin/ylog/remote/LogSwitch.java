package cn.net.talnelin.ylog.remote;

import cn.net.talnelin.ylog.YLogConfig;
import cn.net.talnelin.ylog.utils.DebugLog;
import cn.net.talnelin.ylog.utils.YLogSP;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des：日志开关。The log server tells per app id what is recorded: CODE_ALL (logs and crashes),
 * CODE_ONLY_CRASH (crashes only) or any other code (nothing). The last answer is kept in YLogSP;
 * until the first answer everything is recorded.
 */
public final class LogSwitch {

    public static final String CODE_ALL = "1";
    public static final String CODE_ONLY_CRASH = "2";
    private static final String SP_KEY = "log_switch_code";

    private volatile String currentCode;

    private static class InstanceHolder {
        private static final LogSwitch instance = new LogSwitch();
    }

    public static LogSwitch getInstance() {
        return InstanceHolder.instance;
    }

    private LogSwitch() {
    }

    /**
     * Whether log records are written to disk.
     */
    public boolean logWriteSwitch() {
        return CODE_ALL.equals(getCurrentCode());
    }

    public String getCurrentCode() {
        if (currentCode == null) {
            YLogSP sp = YLogSP.getInstance();
            return sp == null ? CODE_ALL : sp.getString(SP_KEY, CODE_ALL);
        }
        return currentCode;
    }

    /**
     * Asks the server for this app id's switch (POST appId, reply data.status). When the server
     * cannot be reached or the reply cannot be read, the code stays as it was.
     */
    public void queryStatus() {
        Map<String, String> body = new LinkedHashMap<>(2);
        body.put("appId", YLogConfig.getInstance().getAppId());
        String url = Url.urlUploadStatus();
        String response = new NetworkUtil().postSync(url, null, body);
        DebugLog.d(url + "\n response  ----> " + response);
        if (response == null) {
            return;
        }
        try {
            String code = new JSONObject(response).getJSONObject("data").getString("status");
            currentCode = code;
            YLogSP sp = YLogSP.getInstance();
            if (sp != null) {
                sp.put(SP_KEY, code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
