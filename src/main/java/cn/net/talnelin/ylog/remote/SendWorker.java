/*
 * Uploads one batch of log data, either a file or a JSON string. run first gets a token from
 * TokenManager. It then calls sendFile when the entity's file exists, or sndLogJson when its JSON
 * text is non-empty. Both send methods build the configured headers plus token, deviceCode and
 * appId, post through NetworkUtil, and pass the raw reply to parseResponse. Each outcome,
 * including a caught exception, reaches the optional callback as onSuccess or onFail.
 */
package cn.net.talnelin.ylog.remote;

import cn.net.talnelin.ylog.YLogConfig;
import cn.net.talnelin.ylog.utils.DebugLog;
import cn.net.talnelin.ylog.utils.StringUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des：发送任务
 */
public class SendWorker implements Runnable {
    /**
     * Reply code that parseResponse treats as success; any other code, including the 0 left when
     * parsing fails, goes to onFail.
     */
    public static final int RESPONSE_CODE_SUCCESS = 1300;

    private UploadCallback<String, String> callback;
    /**
     * Headers passed to the constructor are added on top of the configured ones, so a caller entry
     * replaces a configured entry with the same key.
     */
    private Map<String, String> headerMap = YLogConfig.getInstance().getHeader().getHeaderMap();

    private SendEntity sendEntity;

    public SendWorker(Map<String, String> headers, SendEntity sendEntity, UploadCallback<String, String> callback) {
        if (headers != null) {
            headerMap.putAll(headers);
        }
        this.sendEntity = sendEntity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An entity counts as empty only when both fields are null; a missing file or an empty
        // string passes here and is caught by the checks below.
        if (sendEntity == null || sendEntity.isEmpty()) {
            if (callback != null) {
                callback.onFail(SendEntity.class.getSimpleName() + "不可为空！！");
            }
            return;
        }
        try {
            //1.请求token
            TokenInfo tokenInfo = TokenManager.getInstance().getToken();
            if (tokenInfo.isError()) {
                if (callback != null) {
                    callback.onFail(tokenInfo.getError().getErrorMsg());
                }
            } else {
                //2.发送数据
                if (sendEntity.logFile != null && sendEntity.logFile.exists()) {
                    sendFile(tokenInfo.getToken());
                } else {
                    if (!StringUtil.isEmpty(sendEntity.logJson)) {
                        sndLogJson(tokenInfo.getToken());
                    } else if (callback != null) {
                        callback.onFail(SendEntity.class.getSimpleName() + "不可为空！！");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(e.getMessage());
            }
        }
    }

    private void sndLogJson(String token) {
        // A copy, so the token and device fields added here do not go into headerMap.
        Map<String, String> param = new LinkedHashMap<>(headerMap);
        param.put("token", token);
        param.put("deviceCode", YLogConfig.getInstance().getDeviceCode());
        param.put("appId", YLogConfig.getInstance().getAppId());

        Map<String, String> body = new LinkedHashMap<>(4);
        body.put("body", sendEntity.logJson);
        String url = Url.urlUploadJson();
        String response = new NetworkUtil().postSync(url, param, body);
        DebugLog.d(url + "\n response  ----> " + response);

        parseResponse(response);
    }

    private void sendFile(String token) {
        Map<String, String> param = new LinkedHashMap<>(headerMap);
        param.put("token", token);
        param.put("deviceCode", YLogConfig.getInstance().getDeviceCode());
        param.put("appId", YLogConfig.getInstance().getAppId());

        LinkedHashMap<String, String> fileTypeParams = new LinkedHashMap<>(4);
        String url = Url.urlUploadFile();
        String response = new NetworkUtil().uploadFile(url, sendEntity.logFile, param, fileTypeParams);
        DebugLog.d(url + "\n filePath = " + sendEntity.logFile.getAbsolutePath() + "\n response  ----> " + response);

        parseResponse(response);
    }

    private void parseResponse(String response) {
        // If the reply is not JSON or lacks code, code stays 0 and routes to onFail. For example,
        // {"code":1300,"message":"ok"} gives onSuccess("ok"), while {"code":1300} sets code, then
        // getString throws, so onSuccess(null) follows.
        int code = 0;
        String message = null;
        try {
            JSONObject object = new JSONObject(response);
            code = object.getInt("code");
            message = object.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (RESPONSE_CODE_SUCCESS == code) {
            if (callback != null) {
                callback.onSuccess(message);
            }
        } else {
            if (callback != null) {
                callback.onFail(message);
            }
        }
    }

    public static class SendEntity {
        private File logFile;
        private String logJson;

        public SendEntity(File logFile) {
            this.logFile = logFile;
        }

        public SendEntity(String logJson) {
            this.logJson = logJson;
        }

        public boolean isEmpty() {
            // Only null fields count as empty; an empty string or a nonexistent file is treated as
            // content here.
            return logFile == null && logJson == null;
        }
    }
}
