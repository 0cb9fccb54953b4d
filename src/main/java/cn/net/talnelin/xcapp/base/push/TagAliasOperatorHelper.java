/*
 * Singleton receiver for the push SDK's tag, tag-check, alias and mobile-number operation results.
 * Each callback only logs the received JPushMessage; none keeps state, and the Context argument is
 * never used.
 */
package cn.net.talnelin.xcapp.base.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.net.talnelin.common.io.MyLog;

/**
 * @desc [推送标签、别名操作结果]. 别名由服务端（setAliasTags）设置，这里只记录推送服务回报的结果。
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    private static class InstanceHolder {
        private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();
    }

    public static TagAliasOperatorHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Relies on JPushMessage's string form for the log text; nothing is retried or sent back to
     * the server.
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        MyLog.i(TAG, "tag operator result: " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        MyLog.i(TAG, "check tag operator result: " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        MyLog.i(TAG, "alias operator result: " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        MyLog.i(TAG, "mobile number operator result: " + jPushMessage);
    }
}
