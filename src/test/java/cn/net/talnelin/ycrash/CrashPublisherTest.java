/*
 * Checks end to end that a Java crash becomes an uploaded JSON record. The first test triggers a
 * test crash through CrashMaster and polls the stub server's uploads for a body containing
 * java_crash. It then checks the record's fields and the tombstone JSON nested in its m field, and
 * waits for the .java.ycrash file to leave the log directory. The second test hands CrashPublisher
 * tombstone text directly and reads it back the same way.
 */
package cn.net.talnelin.ycrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.net.talnelin.stubserver.LogServer;
import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.ylog.YLogTest;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashPublisherTest {

    @Test
    public void uncaughtExceptionLeavesTombstoneThatIsSent() throws Exception {
        StubServer.start();
        YLogTest.initYLog();
        CrashMaster.init(RuntimeEnvironment.getApplication());

        CrashMaster.testJavaCrash(true);

        JSONObject record = null;
        // Polls up to 200 times at 100 ms, about 20 s, stopping at the first pass that finds a
        // match; if none arrives, record stays null and the next line throws NullPointerException
        // rather than an assertion message.
        for (int i = 0; i < 200 && record == null; i++) {
            Thread.sleep(100);
            for (LogServer.Upload upload : LogServer.uploads()) {
                String text = new String(upload.content, StandardCharsets.UTF_8);
                // A null fileName marks an upload sent as a body rather than a file, which is how
                // the record arrives; containing java_crash picks it out among other uploads.
                if (upload.fileName == null && text.contains("java_crash")) {
                    record = new JSONObject(text);
                }
            }
        }
        assertEquals("java_crash", record.getString("type_crash"));
        assertEquals("CommonCrash", record.getString("type"));
        assertEquals("javaCrash", record.getString("module"));
        assertEquals("YTOCrash", record.getString("l"));
        // The m field holds the tombstone as a JSON string, so it is parsed a second time.
        JSONObject tombstone = new JSONObject(record.getString("m"));
        assertEquals("java", tombstone.getString("Crash type"));
        assertEquals("xcrash_test_java_thread", tombstone.getString("Thread name"));
        assertTrue(tombstone.getString("java stacktrace").startsWith("java.lang.RuntimeException: test java exception"));
        assertTrue(tombstone.has("other threads"));

        // The {"?"} start value is one element long only so the loop is entered; each pass lists
        // the files still ending in .java.ycrash, for up to 50 × 100 ms = 5 s.
        String[] left = {"?"};
        for (int i = 0; i < 50 && left.length > 0; i++) {
            Thread.sleep(100);
            left = new File(CrashMaster.getLogDir()).list((dir, name) -> name.endsWith(".java.ycrash"));
        }
        assertEquals("tombstone deleted once sent", 0, left.length);
    }

    /** A Java crash whose tombstone file could not be written sends the record it was handed. */
    @Test
    public void crashWithoutTombstoneFileSendsItsRecord() throws Exception {
        StubServer.start();
        YLogTest.initYLog();
        // The null first argument means there is no tombstone file; the second is the tombstone
        // text in 'key: value' lines, which comes back at the server as JSON.
        new CrashPublisher().postJavaCrash(null, "Crash type: 'java'\nThread name: 'emergency_only'\n");

        JSONObject tombstone = null;
        // Unlike the first test, this reads the uploads once without waiting, so the send must be
        // finished by the time postJavaCrash returns; otherwise tombstone stays null.
        for (LogServer.Upload upload : LogServer.uploads()) {
            String text = new String(upload.content, StandardCharsets.UTF_8);
            if (upload.fileName == null && text.contains("emergency_only")) {
                tombstone = new JSONObject(new JSONObject(text).getString("m"));
            }
        }
        assertEquals("emergency_only", tombstone.getString("Thread name"));
    }
}
