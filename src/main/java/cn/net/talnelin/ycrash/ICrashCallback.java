package cn.net.talnelin.ycrash;

/**
 * Told of a crash: logPath is its tombstone file (null when none could be written), emergency the
 * crash record when the handler hands it over for sending at once (else null).
 */
public interface ICrashCallback {
    void onCrash(String logPath, String emergency);
}
