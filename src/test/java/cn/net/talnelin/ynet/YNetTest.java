/*
 * Checks two network features against the stub server. The heartbeat takes a list of domains,
 * diagnoses each one and uploads one JSON report per domain. The use-time monitor adds the length
 * of a foreground session to a stored total and uploads it together with the day. Uploads are
 * found by polling the server's list from a given index, so reports from earlier calls are not
 * matched.
 */
package cn.net.talnelin.ynet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.net.talnelin.stubserver.LogServer;
import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.ylog.YLogTest;
import cn.net.talnelin.ylog.utils.YLogSP;
import cn.net.talnelin.ynet.heartbeat.HeartServiceManage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YNetTest {

    @Before
    public void setUp() throws IOException {
        StubServer.start();
        YLogTest.initYLog();
    }

    /** The stand-in server gives the test app the domain 127.0.0.1 with its token. */
    @Test
    public void heartbeatReportsLoopbackDiagnosis() throws Exception {
        // Only uploads after this index are searched, so a report from an earlier heartbeat cannot
        // satisfy the wait.
        int from = LogServer.uploads().size();
        new IHeartBeatServiceImp().getHeart();

        JSONObject report = awaitReport(from, "127.0.0.1");
        assertEquals("127.0.0.1", report.getString("host"));
        // Timings arrive as strings, so they are parsed before the range check.
        assertTrue(Integer.parseInt(report.getString("dnsTime")) >= 0);
        // Port 80 open: the connects; closed: "connect to host failed", then the probes answer.
        assertEquals("200", report.getString("code"));
        assertTrue(report.getString("hostProcess"), report.getString("hostProcess").contains("127.0.0.1"));
        assertTrue(Double.parseDouble(report.getString("hostTime")) >= 0);
        assertTrue(report.getString("traceRouteProcess"), report.getString("traceRouteProcess").contains("\n1  127.0.0.1  "));

        // A name that fails to resolve (a malformed literal, so no DNS server is asked) is marked 300;
        // the next domain of the same run starts again from 200.
        from = LogServer.uploads().size();
        HeartServiceManage.getInstance().getmHeartInfo().setDomainList(Arrays.asList("[bad", "127.0.0.1"));
        new IHeartBeatServiceImp().getHeart();
        report = awaitReport(from, "[bad");
        assertEquals("300", report.getString("code"));
        // With no host key, the failed lookup puts no resolved address in the report.
        assertFalse(report.has("host"));
        // The same from index is reused, because both reports of this run come after it.
        assertEquals("200", awaitReport(from, "127.0.0.1").getString("code"));
    }

    @Test
    public void foregroundSessionIsAddedToDayAndUploaded() throws Exception {
        // The listener methods are called directly, with null as their argument, to mark one
        // session.
        UseTimeMonitor.getInstance().foregroundListener.enterForeground(null);
        long before = YLogSP.getInstance().getLong("sp_app_use_time");
        // The 30 ms sleep sets a lower bound on the session length added to sp_app_use_time.
        Thread.sleep(30);
        UseTimeMonitor.getInstance().foregroundListener.exitForeground(null);
        // The stored total after minus the total before is this session's length, at least 30 for
        // the 30 ms slept.
        long used = YLogSP.getInstance().getLong("sp_app_use_time") - before;
        assertTrue(used >= 30);

        // The body holds usedTime as a quoted string, e.g. "usedTime":"31" for a 31 ms session;
        // this picks out this session's upload.
        String usedTime = "\"usedTime\":\"" + used + "\"";
        // from 0 searches every upload, since the exact usedTime string already tells this
        // session's upload apart.
        JSONObject body = awaitUpload(0, u -> "appUseTime".equals(u.params.get("type"))
                && new String(u.content, StandardCharsets.UTF_8).contains(usedTime));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), body.getString("day"));
    }

    /** The heartbeat report on the domain among the uploads from index from on. */
    private static JSONObject awaitReport(int from, String domain) throws Exception {
        // The content is checked for the "dormain" key as text before parsing, so uploads that are
        // not heartbeat reports, or not JSON, are never parsed.
        return awaitUpload(from, u -> u.content != null && new String(u.content, StandardCharsets.UTF_8).contains("\"dormain\"")
                && new JSONObject(new String(u.content, StandardCharsets.UTF_8)).optString("dormain").equals(domain));
    }

    /** The JSON content of the first upload the server took that matches; fails after 30 s. */
    private static JSONObject awaitUpload(int from, Match match) throws Exception {
        // 300 passes of 100 ms make the 30 s limit; the list is fetched fresh on each pass so new
        // uploads are seen.
        for (int i = 0; i < 300; i++) {
            List<LogServer.Upload> uploads = LogServer.uploads();
            for (LogServer.Upload upload : uploads.subList(from, uploads.size())) {
                if (upload.fileName == null && match.test(upload)) {
                    return new JSONObject(new String(upload.content, StandardCharsets.UTF_8));
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no such upload");
    }

    /**
     * Like a predicate but allowed to throw checked exceptions, so the matchers can parse JSON
     * inside their lambdas.
     */
    private interface Match {
        boolean test(LogServer.Upload upload) throws Exception;
    }
}
