/*
 * Plugs the YNet features into the ylog Initialize mechanism. The static switches must be set
 * before onInit runs; onInit then starts the heartbeat service with an interval of 60000 when
 * network monitoring is on, and starts UseTimeMonitor when use-time monitoring is on.
 */
package cn.net.talnelin.ynet;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.net.talnelin.ylog.Initialize;
import cn.net.talnelin.ylog.utils.CompatUtils;
import cn.net.talnelin.ynet.heartbeat.HeartServiceManage;
import cn.net.talnelin.ynet.heartbeat.SubJobService;
import cn.net.talnelin.ynet.heartbeat.SubService;

import java.util.concurrent.atomic.AtomicBoolean;

public class YNetInitializer implements Initialize {
    /**
     * Network monitoring starts off and use-time monitoring on, unless the setters change them
     * before onInit.
     */
    private static AtomicBoolean isOpenNetMonitor = new AtomicBoolean(false);
    private static AtomicBoolean isOpenUseTimeMonitor = new AtomicBoolean(true);

    public static final String TAG = "YNet";

    public static void setIsOpenMonitor(boolean isOpen) {
        isOpenNetMonitor.set(isOpen);
    }

    public static void setIsOpenUseTimeMonitor(boolean isOpen) {
        isOpenUseTimeMonitor.set(isOpen);
    }

    private YNetInitializer() {
    }

    @Override
    public void onInit(Context context) {
        Log.d("TAG", "YNetInit->onInit pid=" + android.os.Process.myPid());
        if (isOpenNetMonitor.get()) {
            HeartServiceManage.getInstance().setHeartbeat_interval(60 * 1000);
            startSubDotJobService(context);
        }
        if (isOpenUseTimeMonitor.get()) {
            UseTimeMonitor.getInstance().init();
        }
        Log.d("TAG", "YNet initCode=0");
    }

    /**
     * A null context skips both paths; CompatUtils.useJobService decides between scheduling
     * SubJobService and starting SubService.
     */
    public void startSubDotJobService(Context context) {
        if (context == null) {
            return;
        }
        if (CompatUtils.useJobService()) {
            SubJobService.scheduleJob(context);
        } else {
            Intent subIntent = new Intent(context, SubService.class);
            CompatUtils.startService(context, subIntent);
        }
    }


    @Override
    public int delaySecond() {
        // Always returns 8 for the Initialize contract.
        return 8;
    }

}
