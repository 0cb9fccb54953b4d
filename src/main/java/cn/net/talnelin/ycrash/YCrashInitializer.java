/*
 * Acts as a startup hook that reads the current remote log switch code. It starts crash capture
 * through CrashMaster only when that code enables all logging or crash-only logging, and logs the
 * result.
 */
package cn.net.talnelin.ycrash;

import android.content.Context;

import cn.net.talnelin.ylog.Initialize;
import cn.net.talnelin.ylog.remote.LogSwitch;

public class YCrashInitializer implements Initialize {

    private YCrashInitializer() {
    }

    @Override
    public void onInit(Context context) {
        Logger.d("YCrash", "YCrashInit->onInit pid=" + android.os.Process.myPid());

        String logSwitchCode = LogSwitch.getInstance().getCurrentCode();
        if (LogSwitch.CODE_ALL.equals(logSwitchCode)
                || LogSwitch.CODE_ONLY_CRASH.equals(logSwitchCode)) {
            Logger.d("YCrash", "YCrash initCode=" + CrashMaster.init(context));
        }
    }

    @Override
    public int delaySecond() {
        // Reports a delay of 1 to whatever schedules Initialize hooks.
        return 1;
    }

}
