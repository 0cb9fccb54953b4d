/*
 * Singleton that mirrors the current token into a HeartInfo and holds heartbeat settings. The
 * constructor copies the token already held by TokenManager, then registers a listener so later
 * server tokens overwrite it through assignment. The interval and monitoring URL come from YLogSP
 * preferences with in-class fallbacks, and the heartbeat services use the interval as their delay.
 */
package cn.net.talnelin.ynet.heartbeat;

import android.util.Log;

import cn.net.talnelin.ylog.remote.TokenInfo;
import cn.net.talnelin.ylog.remote.TokenManager;
import cn.net.talnelin.ylog.utils.DebugLog;
import cn.net.talnelin.ylog.utils.YLogSP;

/**
 * 心跳套件管理
 */
public class HeartServiceManage {

    private HeartInfo mHeartInfo;

    /**
     * 默认100000毫秒
     */
    private int heartbeatTime = 10 * 10000;
    private static final String STR_HEART_COUNTDOWN_TIME = "str_heart_countdown_time";
    private static final String STR_APM_CHECKURL = "str_apm_checkurl";
    private String testCheckUrl = "apm.example";

    public static HeartServiceManage getInstance() {
        return HeartServiceManage.SINGLE.INSTANCE;
    }

    private HeartServiceManage() {
        TokenInfo tokenInfo = TokenManager.getInstance().getToken();
        assignment(tokenInfo);
        // Only server tokens update the heartbeat state; cache notifications are ignored.
        TokenManager.getInstance().addListener(new TokenManager.QueryTokenListener() {
            @Override
            public void onTokenFromServer(String key, TokenInfo tokenInfo) {
                assignment(tokenInfo);
                DebugLog.i("YNet", "onTokenFromServer ----> " + mHeartInfo.toString());
            }

            @Override
            public void onTokenFromCache(TokenInfo cache) {
            }
        });
    }

    private void assignment(TokenInfo tokenInfo) {
        if (tokenInfo == null) {
            return;
        }
        // Going through the getter creates mHeartInfo when needed, so the direct field uses below
        // never see null.
        getmHeartInfo().setToken(tokenInfo.getToken());
        mHeartInfo.setExpireTime(tokenInfo.getExpireTime());
        mHeartInfo.setDomainList(tokenInfo.getDomainList());
        // Delay time is copied only above 60000: a token with 30000 leaves the previous value in
        // place.
        if (tokenInfo.getDelayTime() > 60000) {
            mHeartInfo.setDelayTime(tokenInfo.getDelayTime());
        }
    }

    public HeartInfo getmHeartInfo() {
        if (this.mHeartInfo == null) {
            this.mHeartInfo = new HeartInfo();
        }
        return mHeartInfo;
    }

    public void setmHeartInfo(HeartInfo mHeartInfo) {
        this.mHeartInfo = mHeartInfo;
    }


    /**
     * 获取心跳间隔时间
     */
    public int getHeartbeat_interval() {
        Log.d("ynet", "获取心跳时间  ----> ");
        // Falls back to heartbeatTime when the preferences instance is absent or holds no stored
        // interval.
        if (YLogSP.getInstance() != null) {
            return YLogSP.getInstance().getInt(STR_HEART_COUNTDOWN_TIME, heartbeatTime);
        }
        return heartbeatTime;
    }

    /**
     * 获取apm监控url
     */
    public String getStr_Apm_CheckUrl() {
        return YLogSP.getInstance().getString(STR_APM_CHECKURL, testCheckUrl);
    }


    /**
     * 设置心跳间隔时间
     */
    public void setHeartbeat_interval(int second) {
        // Zero or negative input stores the default; any other value is saved unchanged and later
        // read back as a millisecond delay.
        if (second <= 0) {
            second = heartbeatTime;
        }
        YLogSP.getInstance().put(STR_HEART_COUNTDOWN_TIME, second);
    }


    /**
     * INSTANCE is built when SINGLE is first loaded, which happens on the first getInstance call,
     * and class initialization runs only once.
     */
    private static class SINGLE {
        public static final HeartServiceManage INSTANCE = new HeartServiceManage();
    }

}
