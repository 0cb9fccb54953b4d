/*
 * Holds process-wide crash capture setup as static state. setOpenType chooses which handlers the
 * default parameters turn on, and init reads it only when no InitParameters are passed. init runs
 * once per process and requires YLogConfig to be initialized first. It resolves the app id,
 * version and log directory, sets up FileManager, then the Java handler and the native handler,
 * and finally runs FileManager.maintain(). The getters expose the values resolved by init, and
 * stay null until it has run.
 */
package cn.net.talnelin.ycrash;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.net.talnelin.ylog.YLogConfig;
import cn.net.talnelin.ylog.disk.DeviceInfoUtils;

public final class CrashMaster {

    public enum OpenType {
        ALL,
        ONLY_JAVA,
        ONLY_NATIVE,
        ALL_CLOSE
    }

    /**
     * Read only in getDefaultParameters, so it must be set before init to take effect.
     */
    private static OpenType openType = OpenType.ALL;

    private CrashMaster() {
    }

    /**
     * @param openType ALL: java Crash 和 nativ Crash 各自独立进行捕获
     *                 ONLY_JAVA: 只捕获java Crash
     *                 ONLY_NATIVE: 只捕获native Crash
     *                 ALL_CLOSE: 均不启用。
     */
    public static void setOpenType(OpenType openType) {
        CrashMaster.openType = openType;
    }

    private static boolean initialized = false;
    private static String appId;
    private static String appVersion;
    public static String nativeLibDir;
    private static String logDir;

    /**
     * Passing null params makes init build defaults from openType.
     */
    static int init(Context ctx) {
        return init(ctx, null);
    }

    /**
     * @param ctx 上下文
     * @param params 初始化参数，为空时使用默认参数
     */
    static synchronized int init(final Context ctx, final InitParameters params) {
        // This check comes before the once-only flag, so a throwing call does not mark the class
        // initialized.
        if (!YLogConfig.getInstance().isInitialize()) {
            throw new IllegalStateException("请先初始化 " + YLogConfig.class.getName());
        }
        // The flag is set before the ctx check, so a first call with a null ctx returns -1 and
        // every later call returns 0 without initializing. synchronized stops two threads from
        // both getting past this point.
        if (initialized) {
            return 0;
        } else {
            initialized = true;
        }

        if (ctx == null) {
            return -1;
        }
        // Falls back to the given context when it has no application context.
        Context appCtx = ctx.getApplicationContext();
        if (appCtx == null) {
            appCtx = ctx;
        }
        String packageName = appCtx.getPackageName();
        appId = packageName;
        if (TextUtils.isEmpty(appId)) {
            appId = "unknown";
        }
        InitParameters p = null;
        if (params == null) {
            p = getDefaultParameters(appCtx);
        } else {
            p = params;
        }
        // Fields are written directly on p. When the caller passed params, that is the caller's
        // own object, so the caller sees the filled-in version and logDir.
        if (TextUtils.isEmpty(p.appVersion)) {
            p.appVersion = CrashUtil.getAppVersion(appCtx);
        }
        appVersion = p.appVersion;
        nativeLibDir = appCtx.getApplicationInfo().nativeLibraryDir;

        if (TextUtils.isEmpty(p.logDir)) {
            // Default directory is getFilesDir() followed by "/tombstones".
            p.logDir = appCtx.getFilesDir() + "/tombstones";
        }
        logDir = p.logDir;

        int pid = android.os.Process.myPid();

        String processName = null;
        // The process name is looked up only if a handler needs it. ANR capture is switched off
        // unless the name equals the package name. For example, a process named "<package>:remote"
        // disables it.
        if ((p.enableJavaCrashHandler) || (p.enableAnrHandler)) {
            processName = CrashUtil.getProcessName(appCtx, pid);
            if ((p.enableAnrHandler) && (TextUtils.isEmpty(processName) || (!processName.equals(packageName)))) {
                p.enableAnrHandler = false;
            }
        }

        // The file manager gets the directory and the count and size limits before any handler can
        // write to it.
        FileManager.getInstance().initialize(p.logDir, p.javaLogCountMax, p.nativeLogCountMax, p.anrLogCountMax, p.placeholderCountMax, p.placeholderSizeKb, p.logFileMaintainDelayMs);

        if (p.enableJavaCrashHandler) {
            JavaCrashHandler.getInstance().initialize(pid, processName, appId, p.appVersion, p.logDir, p.javaRethrow, p.javaLogcatSystemLines, p.javaLogcatEventsLines, p.javaLogcatMainLines, p.javaDumpFds, p.javaDumpNetworkInfo, p.javaDumpAllThreads, p.javaDumpAllThreadsCountMax, p.javaDumpAllThreadsWhiteList, p.javaCallback);
        }

        if (p.enableAnrHandler) {
            int sdkInt = Build.VERSION.SDK_INT;

        }

        int ret;
        // The native handler starts for native crashes, or for ANR on API 21+. Its ANR flag
        // repeats the same API check, and its return value becomes init's result; otherwise init
        // returns 0.
        if ((p.enableNativeCrashHandler) || (p.enableAnrHandler && Build.VERSION.SDK_INT >= 21)) {
            Log.e("YCrash", "params.logDir:" + p.logDir);
            ret = NativeHandler.getInstance().initialize(appCtx, appId, p.appVersion, p.logDir, p.enableNativeCrashHandler, p.nativeRethrow, p.nativeLogcatSystemLines, p.nativeLogcatEventsLines, p.nativeLogcatMainLines, p.nativeDumpElfHash, p.nativeDumpMap, p.nativeDumpFds, p.nativeDumpNetworkInfo, p.nativeDumpAllThreads, p.nativeDumpAllThreadsCountMax, p.nativeDumpAllThreadsWhiteList, p.nativeCallback, p.enableAnrHandler && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP, p.anrRethrow, p.anrCheckProcessState, p.anrLogcatSystemLines, p.anrLogcatEventsLines, p.anrLogcatMainLines, p.anrDumpFds, p.anrDumpNetworkInfo, p.anrCallback, p.anrFastCallback);
        } else {
            ret = 0;
        }

        // Maintenance runs only after the handlers are installed.
        FileManager.getInstance().maintain();

        return ret;

    }

    /**
     * Default parameters take the version from DeviceInfoUtils and always leave ANR off. The Java
     * and native flags follow openType, and an unmatched value behaves like ALL.
     */
    private static InitParameters getDefaultParameters(Context appCtx) {
        InitParameters params = new InitParameters();
        params.setAppVersion(DeviceInfoUtils.getVersionName(appCtx));
        params.enableAnrHandler = false;
        switch (openType) {
            case ALL:
                params.enableJavaCrashHandler = true;
                params.enableNativeCrashHandler = true;
                break;
            case ONLY_JAVA:
                params.enableJavaCrashHandler = true;
                params.enableNativeCrashHandler = false;
                break;
            case ONLY_NATIVE:
                params.enableJavaCrashHandler = false;
                params.enableNativeCrashHandler = true;
                break;
            case ALL_CLOSE:
                params.enableJavaCrashHandler = false;
                params.enableNativeCrashHandler = false;
                break;
            default:
                params.enableJavaCrashHandler = true;
                params.enableNativeCrashHandler = true;
                break;
        }
        return params;
    }

    static String getAppId() {
        return appId;
    }

    static String getAppVersion() {
        return appVersion;
    }

    public static String getLogDir() {
        return logDir;
    }



    /**
     * With inThread true, the exception is thrown on a new named thread, so it is uncaught there
     * and reaches the crash handler. With false, it propagates to the caller.
     */
    public static void testJavaCrash(boolean inThread) throws RuntimeException {
        if (inThread) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    throw new RuntimeException("test java exception");
                }
            };
            thread.setName("xcrash_test_java_thread");
            thread.start();
        } else {
            throw new RuntimeException("test java exception");
        }
    }

    /**
     * Delegates to NativeHandler, passing the abort flag through unchanged.
     */
    public static void testNativeCrash(boolean abort) {
        NativeHandler.getInstance().testNativeCrash(abort);
    }


}
