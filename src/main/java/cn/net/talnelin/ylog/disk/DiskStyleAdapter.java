/*
 * Turns a log entry into one JSON object string. The fields put are a formatted timestamp, the
 * caller's extremity, the type, an optional crash type, the module, a level and the message. If
 * building the JSON fails, the entry's own toString is returned instead.
 */
package cn.net.talnelin.ylog.disk;

import cn.net.talnelin.ylog.CallerUser;
import cn.net.talnelin.ylog.LogEntity;
import cn.net.talnelin.ylog.StyleAdapter;
import cn.net.talnelin.ylog.annotation.LogcatLevel;
import cn.net.talnelin.ylog.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DiskStyleAdapter implements StyleAdapter<LogEntity, String> {
    /**
     * Each thread gets its own formatter because SimpleDateFormat is not thread-safe.
     */
    ThreadLocal<SimpleDateFormat> sdf = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        }
    };

    @Override
    public String format(LogEntity logEntity) {
        if (logEntity == null) {
            // A null entry yields the empty JSON object text {}.
            return "{}";
        }
        try {
            JSONObject json = new JSONObject(new LinkedHashMap<String, Object>());
            CallerUser callerUser = logEntity.getCallerUser();
            json.put("d", sdf.get().format(new Date(logEntity.getTime())));
            // Without a caller user, mobile becomes native and module becomes the text null.
            json.put("mobile", callerUser == null ? "native" : callerUser.getExtremity());
            json.put("type", logEntity.getType());
            // type_crash is added only when it is non-empty, so most lines omit that key.
            if (!StringUtil.isEmpty(logEntity.getType_crash())) {
                json.put("type_crash", logEntity.getType_crash());
            }
            json.put("module", callerUser == null ? "null" : callerUser.getModule());
            // The upload level is used when set. Otherwise the short form of the logcat level is
            // taken from LogcatLevel.LevelUtils.
            json.put("l", logEntity.getUploadLevel() == null ? LogcatLevel.LevelUtils.getLevelShort(logEntity.getLogcatLevel()) : logEntity.getUploadLevel());
            // String.valueOf keeps the m key present even for a null message, which becomes the
            // text null.
            json.put("m", String.valueOf(logEntity.getMsg()));
            return json.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException.
        return logEntity.toString();
    }
}
