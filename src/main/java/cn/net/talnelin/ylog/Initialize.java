package cn.net.talnelin.ylog;

import android.content.Context;

/**
 * A class named in InitReceiver's manifest meta-data; InitReceiver builds it and runs onInit after
 * YLogConfig.init, at once or after delaySecond() seconds when that is above zero.
 */
public interface Initialize {

    void onInit(Context context);

    int delaySecond();
}
