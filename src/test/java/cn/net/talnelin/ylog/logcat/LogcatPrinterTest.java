/*
 * Checks two parts of the logcat path. LogcatPrinter writes nothing while the debug flag is off;
 * with it on, it splits a long message into pieces followed by a thread-info line. StackTraceUtil
 * crops a stack so that it starts at the first frame outside the logger and the excluded classes.
 * Logcat output is read back through Robolectric's ShadowLog.
 */
package cn.net.talnelin.ylog.logcat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import cn.net.talnelin.ylog.CallerUser;
import cn.net.talnelin.ylog.LogEntity;
import cn.net.talnelin.ylog.YLogConfig;
import cn.net.talnelin.ylog.utils.StackTraceUtil;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogcatPrinterTest {

    @Test
    public void longMessageGoesToLogcatInChunksOnlyInDebug() {
        LogcatPrinter printer = new LogcatPrinter(new LogcatPrinter.PrinterConfig(
                LogcatStyleAdapter.newBuilder().methodCount(0).showThreadInfo(true).build()));
        // 9000 chars, 8000 a's then 1000 b's; with 4000-char chunks the pieces are a×4000, a×4000
        // and b×1000, so the chunk borders can be checked by content.
        String msg = "a".repeat(8000) + "b".repeat(1000);
        // The finally puts debug back to true even if something in between fails, since YLogConfig
        // is a shared singleton that other tests read.
        try {
            YLogConfig.getInstance().setDebug(false);
            printer.println(new LogEntity(new CallerUser("t"), Log.INFO, "chunks", msg));
            assertTrue(ShadowLog.getLogsForTag("chunks").isEmpty());

            YLogConfig.getInstance().setDebug(true);
            printer.println(new LogEntity(new CallerUser("t"), Log.INFO, "chunks", msg));
        } finally {
            YLogConfig.getInstance().setDebug(true);
        }
        List<String> lines = ShadowLog.getLogsForTag("chunks").stream().map(l -> l.msg).collect(Collectors.toList());
        // 4 lines = 3 message chunks plus 1 thread-info line; with methodCount(0), no stack lines
        // are expected.
        assertEquals(4, lines.size());
        assertEquals(4000, lines.get(0).length());
        assertEquals(4000, lines.get(1).length());
        assertEquals("b".repeat(1000), lines.get(2));
        assertTrue(lines.get(3).contains("ThreadName = " + Thread.currentThread().getName()));
    }

    @Test
    public void stackLineStartsAtTheCallerOfTheLogger() {
        StackTraceElement[] trace = {
                frame("java.lang.Thread"), frame("cn.net.talnelin.ylog.logcat.LogcatStyleAdapter"),
                frame("cn.net.talnelin.ylog.YLog"), frame("com.app.io.MyLog"), frame("com.app.Screen"),
                frame("com.app.Presenter"), frame("android.os.Handler")};
        HashSet<String> exclude = new HashSet<>();
        exclude.add("com.app.io.MyLog");

        // Thread, LogcatStyleAdapter and YLog are dropped and trace[3] is excluded, so the crop
        // starts at trace[4]; the count 2 keeps only trace[4] and trace[5].
        assertArrayEquals(new StackTraceElement[]{trace[4], trace[5]},
                StackTraceUtil.getCroppedRealStackTrack(trace, exclude, 2));
        // With no exclusions and count 0, the crop starts right after the YLog frame at trace[3]
        // and keeps every frame to the end, so 0 here means no limit.
        assertArrayEquals(new StackTraceElement[]{trace[3], trace[4], trace[5], trace[6]},
                StackTraceUtil.getCroppedRealStackTrack(trace, new HashSet<>(), 0));
    }

    /**
     * Frames differ only in class name, which is what the cropping is tested on; method, file and
     * line are fixed fillers.
     */
    private static StackTraceElement frame(String className) {
        return new StackTraceElement(className, "m", className + ".java", 1);
    }
}
