/*
 * Gives the other tests a shared ylog setup and a file-polling helper. It also checks that one
 * warning record is written to the day's log file as a JSON line following a head line. initYLog
 * goes through the app's own module init; awaitLine polls the file until a line with the text
 * appears.
 */
package cn.net.talnelin.ylog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.net.talnelin.xcapp.mine.MineModuleInit;
import cn.net.talnelin.ylog.utils.FilePathManager;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YLogTest {

    /** Sets up ylog as the app does, through MineModuleInit with ConstantConfig's values; init runs once per process. */
    public static void initYLog() {
        new MineModuleInit().create(RuntimeEnvironment.getApplication());
    }

    /** The lines of the file once one of them contains text; fails after 10 s. */
    public static List<String> awaitLine(File file, String text) throws Exception {
        // 100 tries with 100 ms sleeps make the 10 s limit; a file that does not exist yet counts
        // as a miss, not an error, since the write happens later on another path.
        for (int i = 0; i < 100; i++) {
            if (file.exists()) {
                List<String> lines = Files.readAllLines(file.toPath());
                if (lines.stream().anyMatch(l -> l.contains(text))) {
                    return lines;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(text + " not in " + file);
    }

    @Test
    public void recordLandsAsJsonLineInDayFile() throws Exception {
        initYLog();
        // A random UUID keeps the message unique, so lines left in the day file by earlier runs
        // cannot match.
        String msg = "disk " + UUID.randomUUID();
        YLog.w(new CallerUser("ylogTest"), "T", msg);

        // The file is named by today's date in yyyyMMdd form followed by YTODebug, the same value
        // the record's l field carries.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        List<String> lines = awaitLine(new File(FilePathManager.logFilePath(), day + "YTODebug"), msg);
        // The first line of the file is a head object whose os is Android; the records follow it.
        assertEquals("Android", new JSONObject(lines.get(0)).getJSONObject("head").getString("os"));
        JSONObject line = new JSONObject(lines.stream().filter(l -> l.contains(msg)).findFirst().get());
        assertEquals(msg, line.getString("m"));
        assertEquals("CommonLog", line.getString("type"));
        assertEquals("ylogTest", line.getString("module"));
        assertEquals("native", line.getString("mobile"));
        assertEquals("YTODebug", line.getString("l"));
        // d starts with the date in yyyy-MM-dd form; only that day prefix is compared, not the
        // rest of the timestamp.
        assertTrue(line.getString("d").startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())));
    }
}
