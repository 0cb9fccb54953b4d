/*
 * Plain settings holder whose public fields callers set directly or through the chaining setter.
 * The fields are grouped into common, Java crash, native crash and ANR settings.
 */
package cn.net.talnelin.ycrash;

/**
 * Settings of CrashMaster.init. By default every handler is on, rethrows to the system handler
 * after writing its tombstone, and reports to a CrashPublisher, which uploads the crash.
 */
public class InitParameters {

    //common
    public String appVersion;
    public String logDir;
    /**
     * FileManager.maintain sleeps for this long before trimming old tombstones; negative values
     * act as 0.
     */
    public int logFileMaintainDelayMs = 5000;
    public int placeholderCountMax = 0;
    public int placeholderSizeKb = 128;

    //java crash
    public boolean enableJavaCrashHandler = true;
    /**
     * Read by JavaCrashHandler: true passes the exception on to the previously installed handler,
     * and false kills the process itself.
     */
    public boolean javaRethrow = true;
    public int javaLogCountMax = 10;
    /**
     * Number of lines taken from each logcat buffer for a Java tombstone; 0 or less leaves that
     * buffer out.
     */
    public int javaLogcatSystemLines = 50;
    public int javaLogcatEventsLines = 50;
    public int javaLogcatMainLines = 200;
    /**
     * Lists up to 1024 entries of /proc/self/fd in a Java tombstone.
     */
    public boolean javaDumpFds = true;
    public boolean javaDumpNetworkInfo = true;
    /**
     * Adds the stacks of the other live threads, filtered by the white list and capped by the
     * count below.
     */
    public boolean javaDumpAllThreads = true;
    /** 0: no limit. */
    public int javaDumpAllThreadsCountMax = 0;
    /** Regular expressions of thread names; null: all threads. */
    public String[] javaDumpAllThreadsWhiteList;
    public ICrashCallback javaCallback;

    //native crash
    public boolean enableNativeCrashHandler = true;
    public boolean nativeRethrow = true;
    public int nativeLogCountMax = 10;
    public int nativeLogcatSystemLines = 50;
    public int nativeLogcatEventsLines = 50;
    public int nativeLogcatMainLines = 200;
    public boolean nativeDumpElfHash = true;
    public boolean nativeDumpMap = true;
    public boolean nativeDumpFds = true;
    public boolean nativeDumpNetworkInfo = true;
    public boolean nativeDumpAllThreads = true;
    public int nativeDumpAllThreadsCountMax = 0;
    public String[] nativeDumpAllThreadsWhiteList;
    public ICrashCallback nativeCallback;

    //anr
    public boolean enableAnrHandler = true;
    public boolean anrRethrow = true;
    public boolean anrCheckProcessState = true;
    public int anrLogCountMax = 10;
    public int anrLogcatSystemLines = 50;
    public int anrLogcatEventsLines = 50;
    public int anrLogcatMainLines = 200;
    public boolean anrDumpFds = true;
    public boolean anrDumpNetworkInfo = true;
    public ICrashCallback anrCallback;
    public ICrashCallback anrFastCallback;

    /**
     * Each instance creates its own CrashPublisher and points the three main callbacks at it;
     * anrFastCallback stays null unless a caller sets it.
     */
    public InitParameters() {
        CrashPublisher publisher = new CrashPublisher();
        javaCallback = publisher::postJavaCrash;
        nativeCallback = publisher::postNativeCrash;
        anrCallback = publisher::postAnrCrash;
    }

    /**
     * Returns this so that several settings can be chained.
     */
    public InitParameters setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }
}
