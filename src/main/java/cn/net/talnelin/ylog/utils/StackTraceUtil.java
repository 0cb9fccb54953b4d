package cn.net.talnelin.ylog.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashSet;

public final class StackTraceUtil {

    /**
     * Frames of these packages belong to the logger itself and never count as the caller.
     */
    private static final String YLOG_PACKAGE = "cn.net.talnelin.ylog.";

    private StackTraceUtil() {
    }

    /**
     * The throwable with its causes, as printStackTrace writes it; null gives "".
     */
    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Drops every frame up to and including the outermost one of ylog or of an excluded package,
     * so the result starts at the caller of the logger, and keeps at most methodCount frames
     * (all of them when methodCount is 0 or less).
     */
    public static StackTraceElement[] getCroppedRealStackTrack(StackTraceElement[] stackTrace,
                                                               HashSet<String> exclude, int methodCount) {
        if (stackTrace == null) {
            return null;
        }
        int start = 0;
        for (int i = stackTrace.length - 1; i >= 0; i--) {
            if (isExcluded(stackTrace[i].getClassName(), exclude)) {
                start = i + 1;
                break;
            }
        }
        int end = stackTrace.length;
        if (methodCount > 0) {
            end = Math.min(end, start + methodCount);
        }
        return Arrays.copyOfRange(stackTrace, start, end);
    }

    private static boolean isExcluded(String className, HashSet<String> exclude) {
        if (className.startsWith(YLOG_PACKAGE)) {
            return true;
        }
        if (exclude != null) {
            for (String prefix : exclude) {
                if (!StringUtil.isEmpty(prefix) && className.startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }
}
