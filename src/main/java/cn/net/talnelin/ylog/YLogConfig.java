/*
 * A process-wide settings singleton that holds credentials, the user code, the file header, debug
 * and upload flags, stack-trace options and the printer dispatcher. Configure it through chained
 * setters; those that change printing options push an UpdateConfigStatus code to the printers.
 * init must follow setAppId and setSecretKey. It picks a log directory, keeps the application
 * context, builds the header, registers the disk and logcat printers, starts the delayed upload
 * check, initializes ActivityStack and finally runs InitReceiver discovery.
 */
package cn.net.talnelin.ylog;

import android.content.Context;
import android.util.Log;

import cn.net.talnelin.ylog.annotation.UpdateConfigStatus;
import cn.net.talnelin.ylog.disk.DiskPrinter;
import cn.net.talnelin.ylog.disk.FileHeader;
import cn.net.talnelin.ylog.logcat.LogcatPrinter;
import cn.net.talnelin.ylog.remote.UploadCheckStrategy;
import cn.net.talnelin.ylog.utils.FilePathManager;
import cn.net.talnelin.ylog.utils.YLogSP;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 日志配置信息，单例模式
 */
public final class YLogConfig {

    /**
     * YLog.TAG is a compile-time constant, so reading it here does not trigger YLog's class init,
     * whose static field itself calls getInstance.
     */
    private String defaultTag = YLog.TAG;
    private String appId;
    private String secretKey;
    private String userCode;
    //printer
    private PrinterDispatch pDispatch;
    private FileHeader header;

    private boolean initialized = false;

    private Context context;
    private boolean isDebug = false;
    /**
     * Defaults to true; setDebug overwrites it with the opposite of the debug flag.
     */
    private boolean isUploadRelease = true; //release模式下是否上传日志到服务器
    private int methodCount = 2;

    private HashSet<String> stackTraceExclude = new HashSet<>(4);
    private UploadCheckStrategy uploadCheckStrategy; //待上传日志的上传策略
    private String deviceCode;
    private boolean showThreadInfo = true;

    // 线程安全
    private final static class InstanceHolder {
        private final static YLogConfig config = new YLogConfig();
    }

    /**
     * The holder class loads on the first call, and the JVM makes that one-time construction
     * thread-safe.
     */
    public static YLogConfig getInstance() {
        return InstanceHolder.config;
    }

    private YLogConfig() {
        pDispatch = new PrinterDispatch();
        header = new FileHeader();
    }


    public boolean isDebug() {
        return isDebug;
    }

    /**
     * setDebug(true) also turns off release uploading; call setUploadRelease afterwards to
     * override that.
     */
    public YLogConfig setDebug(boolean debug) {
        isDebug = debug;
        setUploadRelease(!debug);
        return this;
    }

    public YLogConfig setUploadRelease(boolean isUploadRelease) {
        this.isUploadRelease = isUploadRelease;
        return this;
    }

    public boolean isUploadRelease() {
        return isUploadRelease;
    }

    public Context getContext() {
        return context;
    }

    public synchronized void init(Context context) {
        if (initialized) {
            Log.e(YLog.TAG, "Already initialized. No need to initialize multiple times !!!! ");
            return;
        }
        // The flag is set before any check, so only the first init call does work, even if that
        // call throws or receives a null context.
        initialized = true;
        Log.e("gsntest","--------------------------getUserCode()---------->"+ getUserCode());
        if (context != null && this.context == null) {
            if (appId == null || secretKey == null) {
                throw new IllegalArgumentException("appId 和 secretKey 不能为空！！！");
            }
            // getExternalFilesDir returns null when external storage is unavailable, so logs fall
            // back to a "log" folder in internal storage.
            File logDir = context.getExternalFilesDir("log");
            if (logDir == null) {
                logDir = new File(context.getFilesDir(), "log");
                logDir.mkdirs();
            }
            setSavePath(logDir.getAbsolutePath());
            // From here isInitialize returns true, because it tests this field and not the
            // initialized flag.
            this.context = context.getApplicationContext();
             header.initContextHeader(this.context);//创建基础头信息
             addHeader(FileHeader.KEY_USER_CODE, getUserCode());//添加key信息进头信息,保证在初始化的时候用户之前已经添加进来了

            DiskPrinter.PrinterConfig printerConfig = DiskPrinter.PrinterConfig.newDefaultConfig();
            // The disk printer is registered before the logcat printer; both are keyed by simple
            // class name.
            pDispatch.addPrinter(new DiskPrinter(printerConfig));
            pDispatch.addPrinter(new LogcatPrinter());

            FixedPrint.printReload();
            uploadCheckStrategy = new UploadCheckStrategy();
            // 延时检查日志是否需要上传
            uploadCheckStrategy.checkUploadDelayed(() ->
                    printerConfig.addPrinterListener(uploadCheckStrategy.getPrinterListener()));

            ActivityStack.getInstance().init(context);

            // Runs last, so initializers find the printers and header already set up when their
            // onInit logs.
            InitReceiver.invokeInitSubclass(context);

            return;
        }
    }

    public boolean isInitialize() {
        return context != null;
    }

    public YLogConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public YLogConfig setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    /**
     * Loaded lazily from YLogSP, and "" when nothing is stored; it stays null while
     * YLogSP.getInstance returns null, and once loaded it is cached.
     */
    public String getUserCode() {
        if (userCode == null) {
            YLogSP ySpUtil = YLogSP.getInstance();
            if (ySpUtil != null) {
                userCode = ySpUtil.getString("userCode", "");
            }
        }
        return userCode;
    }

    /**
     * Updates the field, the file header and the persisted value, so both a later getUserCode and
     * the header used at init see the new code.
     */
    public YLogConfig setUserCode(String userCode) {
        this.userCode = userCode;
        addHeader(FileHeader.KEY_USER_CODE, userCode);

        YLogSP ySpUtil = YLogSP.getInstance();
        if (ySpUtil != null) {
            ySpUtil.put("userCode", userCode);
        }
        return this;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public YLogConfig setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
        return this;
    }

    public YLogConfig setSavePath(String path) {
        FilePathManager.setRootPath(path);
        return this;
    }

    public YLogConfig addHeader(String headerKey, String headerValue) {
        Log.e("gsntest","addheader:"+headerKey+"==="+headerValue);
        this.header.addHead(headerKey, headerValue);
        return this;
    }

    /**
     * headers must not be null; each entry goes through addHeader.
     */
    public YLogConfig addHeaders(Map<String, String> headers) {
        Log.e("gsntest","=========headers========>"+headers);
        Set<Map.Entry<String, String>> entries = headers.entrySet();
        Log.e("gsntest","=========entries========>"+entries.size());
        for (Map.Entry<String, String> e : entries) {
            Log.e("gsntest","=========e.getValue()========>"+e.getValue());
            addHeader(e.getKey(), e.getValue());
        }
        return this;
    }

    public FileHeader getHeader() {
        return header;
    }

    public String getDefaultTag() {
        return defaultTag;
    }

    public YLogConfig setDefaultTag(String defaultTag) {
        this.defaultTag = defaultTag;
        return this;
    }


    PrinterDispatch getDispatch() {
        return pDispatch;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public YLogConfig setMethodCount(int methodCount) {
        this.methodCount = methodCount;
        // Printers that implement IUpdateConfig reread the setting that the UpdateConfigStatus
        // value names.
        pDispatch.updatePrinterConfig(UpdateConfigStatus.UPDATE_METHOD_COUNT);
        return this;
    }

    /**
     * Returns the live set; changing it directly skips the printer update that
     * addStackTraceExclude sends.
     */
    public HashSet<String> getStackTraceExclude() {
        return stackTraceExclude;
    }

    public YLogConfig addStackTraceExclude(String packageName) {
        this.stackTraceExclude.add(packageName);
        pDispatch.updatePrinterConfig(UpdateConfigStatus.UPDATE_STACK_TRACE_EXCLUDE);
        return this;
    }

    public YLogConfig addStackTraceExcludes(HashSet<String> packageNames) {
        this.stackTraceExclude.addAll(packageNames);
        pDispatch.updatePrinterConfig(UpdateConfigStatus.UPDATE_STACK_TRACE_EXCLUDE);
        return this;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    /**
     * Printers that implement IUpdateConfig are told to reread the thread-info flag.
     */
    public YLogConfig setShowThreadInfo(boolean showThreadInfo) {
        this.showThreadInfo = showThreadInfo;
        pDispatch.updatePrinterConfig(UpdateConfigStatus.UPDATE_SHOW_THREAD_INFO);
        return this;
    }
}
