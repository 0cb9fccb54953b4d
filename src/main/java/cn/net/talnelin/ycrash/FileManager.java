package cn.net.talnelin.ycrash;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * The tombstone folder: makes the files, and keeps at most the set number of each kind, the
 * newest ones. (Placeholder files reserve space for the native handler, which is not available
 * here, so none are made.)
 */
final class FileManager {

    static final String JAVA_SUFFIX = ".java.ycrash";
    static final String NATIVE_SUFFIX = ".native.ycrash";
    static final String ANR_SUFFIX = ".anr.ycrash";

    private static final FileManager instance = new FileManager();

    private String logDir;
    private int javaLogCountMax;
    private int nativeLogCountMax;
    private int anrLogCountMax;
    private int maintainDelayMs;

    private FileManager() {
    }

    static FileManager getInstance() {
        return instance;
    }

    void initialize(String logDir, int javaLogCountMax, int nativeLogCountMax, int anrLogCountMax,
                    int placeholderCountMax, int placeholderSizeKb, int logFileMaintainDelayMs) {
        this.logDir = logDir;
        this.javaLogCountMax = javaLogCountMax;
        this.nativeLogCountMax = nativeLogCountMax;
        this.anrLogCountMax = anrLogCountMax;
        this.maintainDelayMs = logFileMaintainDelayMs;
        new File(logDir).mkdirs();
    }

    /**
     * A new empty file in the folder; names start with "tombstone_" and the crash time, so they
     * sort oldest first.
     */
    File createLogFile(String name) throws IOException {
        File file = new File(logDir, name);
        if (!file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    /**
     * After logFileMaintainDelayMs, deletes the oldest tombstones of each kind past its count.
     */
    void maintain() {
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(Math.max(0, maintainDelayMs));
            } catch (InterruptedException e) {
                return;
            }
            trim(JAVA_SUFFIX, javaLogCountMax);
            trim(NATIVE_SUFFIX, nativeLogCountMax);
            trim(ANR_SUFFIX, anrLogCountMax);
        }, "ycrash_maintain");
        thread.setDaemon(true);
        thread.start();
    }

    private void trim(String suffix, int max) {
        File[] files = new File(logDir).listFiles((dir, name) -> name.startsWith("tombstone_") && name.endsWith(suffix));
        if (files == null || files.length <= max) {
            return;
        }
        Arrays.sort(files);
        for (int i = 0; i < files.length - max; i++) {
            files[i].delete();
        }
    }
}
