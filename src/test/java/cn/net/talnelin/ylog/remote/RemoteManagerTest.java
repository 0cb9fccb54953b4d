/*
 * Runs the log upload path against the local stub server. A record written with YLog is zipped and
 * uploaded by sendLogAll, and a failed upload leaves its zip behind for UploadCheckStrategy to
 * resend. A request signed with the wrong secret key is refused, and the log switch fetched from
 * the server can stop both writing and uploading. setUp starts the server and ylog for each test;
 * await turns the callback into a string and uploaded searches the zip uploads for a text.
 */
package cn.net.talnelin.ylog.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.net.talnelin.stubserver.LogServer;
import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.xcapp.base.global.ConstantConfig;
import cn.net.talnelin.ylog.CallerUser;
import cn.net.talnelin.ylog.YLog;
import cn.net.talnelin.ylog.YLogConfig;
import cn.net.talnelin.ylog.YLogTest;
import cn.net.talnelin.ylog.utils.FilePathManager;
import cn.net.talnelin.ylog.utils.LogFileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteManagerTest {

    private static final CallerUser CALLER = new CallerUser("remoteTest");

    @Before
    public void setUp() throws IOException {
        StubServer.start();
        YLogTest.initYLog();
    }

    @Test
    public void recordReachesServerThroughUpload() throws Exception {
        String msg = "upload " + UUID.randomUUID();
        YLog.i(CALLER, msg);
        // Zips of earlier failed uploads stay for a resend.
        int kept = LogFileUtils.getDirInternalFile(FilePathManager.logFileZipPath()).length;

        // sendLogAll reports through the callback; "ok success" is await's "ok " prefix plus the
        // message the success path passes.
        assertEquals("ok success", await(cb -> RemoteManager.getInstance().sendLogAll(cb)));
        assertTrue(uploaded(msg));
        // The zip count equals the count taken before the send, so a successful upload leaves no
        // zip of its own behind.
        assertEquals(kept, LogFileUtils.getDirInternalFile(FilePathManager.logFileZipPath()).length);
    }

    @Test
    public void failedUploadIsKeptAndResent() throws Exception {
        String msg = "kept " + UUID.randomUUID();
        YLog.i(CALLER, msg);
        String result;
        File[] kept;
        // Stopping the server makes the send fail; the finally restarts it even if the await times
        // out, so later tests still find it running.
        StubServer.stop();
        try {
            result = await(cb -> RemoteManager.getInstance().sendLogAll(cb));
            // The zip list is taken while the server is still down, before any resend could remove
            // the file.
            kept = LogFileUtils.getDirInternalFile(FilePathManager.logFileZipPath());
        } finally {
            StubServer.start();
        }
        assertTrue(result, result.startsWith("fail"));
        assertTrue(kept.length > 0);
        assertFalse(uploaded(msg));

        // runUploadFailure resends the kept zips; the loop waits up to 100 × 100 ms for the text
        // to reach the server and for the first kept zip to disappear.
        new UploadCheckStrategy().runUploadFailure();
        for (int i = 0; i < 100 && (!uploaded(msg) || kept[0].exists()); i++) {
            Thread.sleep(100);
        }
        assertTrue(uploaded(msg));
        // kept[0] is gone from disk once resent, so a zip that has been resent successfully is
        // deleted.
        assertFalse(kept[0].exists());
    }

    @Test
    public void tokenOnlyForSignedRequests() throws Exception {
        // The locally held token is cleared so this send cannot reuse one obtained earlier with
        // the right key.
        TokenManager.getInstance().cleanLocal();
        YLogConfig.getInstance().setSecretKey("wrong-secret");
        try {
            assertEquals("fail unknown app or wrong sign", await(cb -> RemoteManager.getInstance().sendLogJson("{}", cb)));
        } finally {
            // The key is restored to the app's own value in finally, since YLogConfig is shared
            // with the send below and with other tests.
            YLogConfig.getInstance().setSecretKey(ConstantConfig.getYLogAppSecretKey());
        }
        assertEquals("ok success", await(cb -> RemoteManager.getInstance().sendLogJson("{}", cb)));
    }

    @Test
    public void switchFromServerGatesLogs() throws Exception {
        try {
            // queryStatus asks the server for the switch right away; for this app id it answers
            // the crash-only code, which turns writing off and makes sendLogAll fail.
            YLogConfig.getInstance().setAppId("ylog-test-crash-only");
            LogSwitch.getInstance().queryStatus();
            assertEquals(LogSwitch.CODE_ONLY_CRASH, LogSwitch.getInstance().getCurrentCode());
            assertFalse(LogSwitch.getInstance().logWriteSwitch());
            assertTrue(await(cb -> RemoteManager.getInstance().sendLogAll(cb)).startsWith("fail"));
        } finally {
            // Restoring the real app id and querying again turns writing back on, which the
            // assertion after the finally checks.
            YLogConfig.getInstance().setAppId(ConstantConfig.getYLogAppId());
            LogSwitch.getInstance().queryStatus();
        }
        assertTrue(LogSwitch.getInstance().logWriteSwitch());
    }

    /** "ok " or "fail " and the message of the upload's outcome. */
    private static String await(Consumer<UploadCallback<String, String>> upload) throws InterruptedException {
        // The callback may come on another thread, so a blocking queue hands the outcome over;
        // poll gives null after 30 s, which assertNotNull turns into a failure.
        BlockingQueue<String> result = new LinkedBlockingQueue<>();
        upload.accept(new UploadCallback<String, String>() {
            @Override
            public void onSuccess(String s) {
                result.add("ok " + s);
            }

            @Override
            public void onFail(String f) {
                result.add("fail " + f);
            }
        });
        String outcome = result.poll(30, TimeUnit.SECONDS);
        assertNotNull(outcome);
        return outcome;
    }

    /** Whether a zip the server took holds the text. */
    private static boolean uploaded(String text) throws IOException {
        for (LogServer.Upload upload : LogServer.uploads()) {
            // Uploads with a null fileName are JSON bodies, not zips, so they are skipped.
            if (upload.fileName == null) {
                continue;
            }
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(upload.content))) {
                while (zip.getNextEntry() != null) {
                    // Each entry is read whole as UTF-8 and searched; readAllBytes reads only to
                    // the end of the current entry.
                    if (new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains(text)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
