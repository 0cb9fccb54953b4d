/*
 * Tracks how long the app stays in the foreground each day and uploads the length of each
 * foreground session. init loads today's stored total from YLogSP, or resets it on a new day, and
 * registers a listener with ActivityStack. Entering the foreground restarts the timer and reloads
 * the total; leaving adds the elapsed time to the stored total and uploads that session on
 * ThreadPool.
 */
package cn.net.talnelin.ynet;

import android.app.Activity;

import cn.net.talnelin.ylog.ActivityStack;
import cn.net.talnelin.ylog.remote.RemoteManager;
import cn.net.talnelin.ylog.remote.UploadCallback;
import cn.net.talnelin.ylog.utils.DebugLog;
import cn.net.talnelin.ylog.utils.ThreadPool;
import cn.net.talnelin.ylog.utils.TimeUtils;
import cn.net.talnelin.ylog.utils.YLogSP;
import cn.net.talnelin.ynet.util.DateUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class UseTimeMonitor {
    private long mStartTime;
    private long mDayUseTime;

    /**
     * The holder class creates the single instance the first time getInstance touches it.
     */
    private static class InstanceHolder {
        private static final UseTimeMonitor instance = new UseTimeMonitor();
    }

    public static UseTimeMonitor getInstance() {
        return UseTimeMonitor.InstanceHolder.instance;
    }

    private UseTimeMonitor() {

    }

    /**
     * Timing starts here as well, so the first session counts from this call even without an
     * enterForeground event.
     */
    public void init() {
        ActivityStack.getInstance().addForegroundListener(foregroundListener);
        mStartTime = System.currentTimeMillis();
        if (!DateUtils.isNewDay("sp_app_use_time")) {
            mDayUseTime = YLogSP.getInstance().getLong("sp_app_use_time", 0L);
        } else {
            mDayUseTime = 0L;
            YLogSP.getInstance().put("sp_app_use_time", 0L);
        }
    }

    ActivityStack.ForegroundListener foregroundListener = new ActivityStack.ForegroundListener() {
        @Override
        public void enterForeground(Activity activity) {
            mStartTime = System.currentTimeMillis();
            if (!DateUtils.isNewDay("sp_app_use_time")) {
                mDayUseTime = YLogSP.getInstance().getLong("sp_app_use_time");
                DebugLog.d("回到前台，获取到当前使用时长：" + mDayUseTime + "毫秒");
            } else {
                mDayUseTime = 0L;
                YLogSP.getInstance().put("sp_app_use_time", 0L);
            }
        }

        @Override
        public void exitForeground(Activity activity) {
            long useTime = System.currentTimeMillis() - mStartTime;
            // The stored total grows by the session, but the upload carries only the session: with
            // 60000 saved and a 30000 session, 90000 is stored and usedTime is "30000".
            YLogSP.getInstance().put("sp_app_use_time", mDayUseTime + useTime);
            DebugLog.d("退到后台，保存本次使用时长：" + useTime + "毫秒,总使用时长：" + (mDayUseTime + useTime));
            ThreadPool.getInstance().execute(() -> {
                Map<String, String> map = new LinkedHashMap<>(4);
                map.put("day", DateUtils.getDay());
                map.put("usedTime", useTime + "");

                sndLogJson(map);
            });
        }
    };

    private void sndLogJson(Map<String, String> map) {
        Map<String, String> extraMap = new LinkedHashMap<>();
        // extraMap tags the upload with the type "appUseTime" and the value from
        // TimeUtils.getCurrentTimeD.
        extraMap.put("d", TimeUtils.getCurrentTimeD());
        extraMap.put("type", "appUseTime");
        String json = new JSONObject(map).toString();
        RemoteManager.getInstance().sendLogJson(json, extraMap, new UploadCallback<String, String>() {
            @Override
            public void onSuccess(String result) {
                DebugLog.d("appUseTime------>" + result);
            }

            @Override
            public void onFail(String result) {
                DebugLog.d("appUseTime------>" + result);
            }
        });
    }
}
