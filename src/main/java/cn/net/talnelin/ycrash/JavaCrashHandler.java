/*
 * Runs once per uncaught exception, on the crashing thread. uncaughtException calls
 * handleException, which builds the whole record as one string with buildRecord, writes it to a
 * tombstone through FileManager and hands the path and text to the callback. uncaughtException
 * then either passes the exception on or ends the process. buildRecord adds a header and then
 * sections taken from the stack trace, logcat, /proc/self/fd, /proc/net and the other threads'
 * stacks, using command for anything run as an external process. The singleton holds all settings,
 * and FileManager must be initialized before a crash, since the tombstone goes into its log
 * folder.
 */
package cn.net.talnelin.ycrash;

import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import cn.net.talnelin.ylog.utils.StackTraceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The default uncaught exception handler: writes a tombstone of the crash (format:
 * TombstoneManager) into the log folder and tells the callback. A Java crash ends the process, so
 * the record also goes to the callback as its emergency text, for it to be sent at once. Then the
 * exception goes on to the handler that was there before (rethrow), or the process is ended.
 */
final class JavaCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final JavaCrashHandler instance = new JavaCrashHandler();

    /**
     * Taken when the singleton is created at class load, and written as the record's start time.
     */
    private final Date startTime = new Date();
    private int pid;
    private String processName;
    private String appId;
    private String appVersion;
    private boolean rethrow;
    private int logcatSystemLines;
    private int logcatEventsLines;
    private int logcatMainLines;
    private boolean dumpFds;
    private boolean dumpNetworkInfo;
    private boolean dumpAllThreads;
    private int dumpAllThreadsCountMax;
    private String[] dumpAllThreadsWhiteList;
    private ICrashCallback callback;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private JavaCrashHandler() {
    }

    static JavaCrashHandler getInstance() {
        return instance;
    }

    void initialize(int pid, String processName, String appId, String appVersion, String logDir, boolean rethrow,
                    int logcatSystemLines, int logcatEventsLines, int logcatMainLines,
                    boolean dumpFds, boolean dumpNetworkInfo, boolean dumpAllThreads,
                    int dumpAllThreadsCountMax, String[] dumpAllThreadsWhiteList, ICrashCallback callback) {
        this.pid = pid;
        // Empty or null names become "unknown", which also appears in the tombstone file name.
        this.processName = TextUtils.isEmpty(processName) ? "unknown" : processName;
        this.appId = appId;
        this.appVersion = appVersion;
        this.rethrow = rethrow;
        this.logcatSystemLines = logcatSystemLines;
        this.logcatEventsLines = logcatEventsLines;
        this.logcatMainLines = logcatMainLines;
        this.dumpFds = dumpFds;
        this.dumpNetworkInfo = dumpNetworkInfo;
        this.dumpAllThreads = dumpAllThreads;
        this.dumpAllThreadsCountMax = dumpAllThreadsCountMax;
        this.dumpAllThreadsWhiteList = dumpAllThreadsWhiteList;
        this.callback = callback;
        // The previous handler must be read before this one is installed. In the other order,
        // defaultHandler would be this object and a rethrow would recurse.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Catching every Throwable ensures that a failure while recording does not skip the step
        // below that passes the exception on or ends the process.
        try {
            handleException(thread, throwable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (!rethrow) {
            // Without rethrow the process is killed directly, so the system's own crash handling
            // never runs.
            Process.killProcess(Process.myPid());
            System.exit(10);
        } else if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            // When rethrow is set but there is no earlier handler, the trace is only printed; the
            // process is not ended here.
            throwable.printStackTrace();
        }
    }

    private void handleException(Thread thread, Throwable throwable) {
        // A single timestamp serves both the file name and the record's crash time, so the two
        // always match.
        Date crashTime = new Date();
        String record = buildRecord(thread, throwable, crashTime);
        String logPath = null;
        try {
            // The 17-digit time comes right after the prefix, so sorting names as strings sorts
            // them by crash time. FileManager.trim relies on that order when it deletes the oldest
            // files.
            File file = FileManager.getInstance().createLogFile("tombstone_"
                    + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(crashTime)
                    + "_" + appVersion + "__" + processName + FileManager.JAVA_SUFFIX);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(record.getBytes(StandardCharsets.UTF_8));
            }
            // logPath is set only after the write completes; any failure leaves it null, and the
            // callback then receives null.
            logPath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback runs even when no file could be written, and it still gets the full record
        // text.
        if (callback != null) {
            callback.onCrash(logPath, record);
        }
    }

    private String buildRecord(Thread thread, Throwable throwable, Date crashTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        StringBuilder sb = new StringBuilder("*** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***\n")
                .append("Tombstone maker: '").append(Version.fullVersion).append("'\n")
                .append("Crash type: 'java'\n")
                .append("Start time: '").append(format.format(startTime)).append("'\n")
                .append("Crash time: '").append(format.format(crashTime)).append("'\n")
                .append("App ID: '").append(appId).append("'\n")
                .append("App version: '").append(appVersion).append("'\n")
                .append("API level: '").append(Build.VERSION.SDK_INT).append("'\n")
                .append("OS version: '").append(Build.VERSION.RELEASE).append("'\n")
                .append("ABI list: '").append(TextUtils.join(",", Build.SUPPORTED_ABIS)).append("'\n")
                .append("Manufacturer: '").append(Build.MANUFACTURER).append("'\n")
                .append("Brand: '").append(Build.BRAND).append("'\n")
                .append("Model: '").append(Build.MODEL).append("'\n")
                .append("Build fingerprint: '").append(Build.FINGERPRINT).append("'\n")
                .append("pid: '").append(pid).append("'\n")
                .append("Process name: '").append(processName).append("'\n")
                .append("Thread name: '").append(thread.getName()).append("'\n\n");
        section(sb, "java stacktrace", StackTraceUtil.getStackTraceString(throwable));
        section(sb, "logcat", logcat("main", logcatMainLines) + logcat("system", logcatSystemLines) + logcat("events", logcatEventsLines));
        if (dumpFds) {
            StringBuilder fds = new StringBuilder();
            File[] files = new File("/proc/self/fd").listFiles();
            // At most 1024 descriptors are listed. An unreadable folder gives a null listing,
            // which produces empty text that section then drops.
            for (int i = 0; files != null && i < files.length && i < 1024; i++) {
                fds.append("fd ").append(files[i].getName()).append(": ").append(canonical(files[i])).append('\n');
            }
            section(sb, "open files", fds.toString());
        }
        if (dumpNetworkInfo) {
            // Because command merges error output, a missing /proc/net file shows up in the
            // section as cat's error line.
            section(sb, "network info", command("cat", "/proc/net/tcp", "/proc/net/tcp6", "/proc/net/udp", "/proc/net/udp6"));
        }
        if (dumpAllThreads) {
            section(sb, "other threads", otherThreads(thread));
        }
        return sb.toString();
    }

    /**
     * A section of the record; empty lines are left out, since one ends the section.
     */
    private static void section(StringBuilder sb, String name, String content) {
        // Any run of line breaks collapses to one, for example three line breaks between two lines
        // become one. Content that is empty after trimming adds no heading at all.
        String text = content.replaceAll("\n+", "\n").trim();
        if (!text.isEmpty()) {
            sb.append(name).append(":\n").append(text).append("\n\n");
        }
    }

    /**
     * The last lines of this process in one logcat buffer; none when lines is 0.
     */
    private String logcat(String buffer, int lines) {
        // Zero or negative counts skip the command entirely.
        if (lines <= 0) {
            return "";
        }
        // Dumps (-d) the last lines entries (-t) of the buffer without waiting for new ones,
        // limited to this process's pid and printed in threadtime format.
        return command("logcat", "-b", buffer, "-d", "-v", "threadtime", "-t", String.valueOf(lines), "--pid", String.valueOf(pid));
    }

    /**
     * What the command prints, or "" where it cannot run.
     */
    private static String command(String... args) {
        StringBuilder out = new StringBuilder();
        try {
            // Error output joins standard output, so both end up in the returned text.
            java.lang.Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            // The wait comes only after the output has been fully read; waiting first could hang
            // once the pipe buffer fills.
            process.waitFor();
        } catch (Exception e) {
            // Any failure, including an interrupt, discards whatever was already read and returns
            // empty text.
            return "";
        }
        return out.toString();
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (Exception e) {
            return "?";
        }
    }

    private String otherThreads(Thread crashed) {
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            // The crashed thread is skipped because its trace already fills the java stacktrace
            // section.
            if (t == crashed || !whiteListed(t.getName())) {
                continue;
            }
            // The note is written when one more thread passes the filter after the cap is reached.
            // With a cap of 2, the third matching thread adds the note and ends the loop. Which
            // threads make the cut depends on the map's iteration order.
            if (dumpAllThreadsCountMax > 0 && count >= dumpAllThreadsCountMax) {
                sb.append("(more threads left out)\n");
                break;
            }
            count++;
            sb.append("--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---\n")
                    .append("\"").append(t.getName()).append("\" tid=").append(t.getId())
                    .append(" ").append(t.getState()).append('\n');
            for (StackTraceElement frame : e.getValue()) {
                sb.append("    at ").append(frame).append('\n');
            }
        }
        return sb.toString();
    }

    private boolean whiteListed(String name) {
        // A null list admits every thread, while an empty array admits none. Each pattern must
        // match the whole thread name, as String.matches requires.
        if (dumpAllThreadsWhiteList == null) {
            return true;
        }
        for (String regex : dumpAllThreadsWhiteList) {
            if (name.matches(regex)) {
                return true;
            }
        }
        return false;
    }
}
