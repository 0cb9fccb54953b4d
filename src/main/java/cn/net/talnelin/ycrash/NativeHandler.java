// Device part: stands in for the native crash and ANR handler, which runs in a native library that
// is not part of this build. It captures nothing and reports that native capture is not available.
package cn.net.talnelin.ycrash;

import android.content.Context;
import android.util.Log;

final class NativeHandler {

    /** What initialize returns: native capture is not available. */
    static final int NOT_AVAILABLE = -2;

    private static final NativeHandler instance = new NativeHandler();

    private NativeHandler() {
    }

    static NativeHandler getInstance() {
        return instance;
    }

    int initialize(Context ctx, String appId, String appVersion, String logDir,
                   boolean crashEnable, boolean crashRethrow, int crashLogcatSystemLines,
                   int crashLogcatEventsLines, int crashLogcatMainLines, boolean crashDumpElfHash,
                   boolean crashDumpMap, boolean crashDumpFds, boolean crashDumpNetworkInfo,
                   boolean crashDumpAllThreads, int crashDumpAllThreadsCountMax,
                   String[] crashDumpAllThreadsWhiteList, ICrashCallback crashCallback,
                   boolean anrEnable, boolean anrRethrow, boolean anrCheckProcessState,
                   int anrLogcatSystemLines, int anrLogcatEventsLines, int anrLogcatMainLines,
                   boolean anrDumpFds, boolean anrDumpNetworkInfo, ICrashCallback anrCallback,
                   ICrashCallback anrFastCallback) {
        Log.w("YCrash", "native crash and ANR capture is not available");
        return NOT_AVAILABLE;
    }

    void testNativeCrash(boolean runInNewThread) {
        Log.w("YCrash", "native crash capture is not available, no native crash to test");
    }
}
