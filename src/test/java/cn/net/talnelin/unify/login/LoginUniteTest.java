/*
 * Runs the login SDK singleton over HTTP against StubServer. Before each test the singleton is
 * rebuilt and configured with a sign-out listener that records into signOuts. Asynchronous SDK
 * calls go through await, which pumps the Robolectric main looper because callbacks are posted to
 * the main thread. The login helper sends an SMS code, reads that code back from LoginServer and
 * signs in with it. The tests then check persisted tokens, refresh timing, device status, logout
 * and fingerprint detection.
 */
package cn.net.talnelin.unify.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import cn.net.talnelin.common.utils.FingerVerifyManager;
import cn.net.talnelin.stubserver.LoginServer;
import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.LoginInfo;
import cn.net.talnelin.unify.login.entity.ReqCedeEntity;
import cn.net.talnelin.unify.login.entity.ReqGpsEntity;
import cn.net.talnelin.unify.login.entity.ReqSmsCedeLoginEntity;
import cn.net.talnelin.unify.login.entity.result.BaseResult;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.entity.result.SmsLoginResult;
import cn.net.talnelin.unify.login.finger.FingerManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The login SDK against the stand-in sign-in server of stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class LoginUniteTest {
    /**
     * Holds each sign-out as "code message", as the listener in init formats it; JUnit makes a new
     * test object per test, so the list starts empty each time.
     */
    private final List<String> signOuts = new ArrayList<>();
    private LoginUnite sdk;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class; every test talks to this same server.
        StubServer.start();
    }

    @Before
    public void init() {
        // Drops the singleton from a previous test before fetching it, so init works on an
        // instance without earlier login state.
        LoginUnite.getInstance().destroyInstance();
        sdk = LoginUnite.getInstance();
        // With setAllCallbackPostMain(true) the callbacks are posted to the main looper, which is
        // why await has to idle that looper before an answer can arrive.
        sdk.init(Configuration.newBuilder()
                .setAppKey("test-app")
                .setAuthorization("Basic dGVzdA==")
                .setAppVersion("1")
                .setContext(RuntimeEnvironment.getApplication())
                .setAllCallbackPostMain(true)
                .setSignOutListener((code, message) -> signOuts.add(code + " " + message))
                .builder());
    }

    @Test
    public void smsCodeLoginStoresTokensAndDeviceId() throws Exception {
        BaseResult sent = await(cb -> sdk.sendSmsCode(new ReqCedeEntity("20001", "13800000001"), cb));
        // Status 0 is the success status in every check of this class.
        assertEquals(0, sent.getStatus());

        // A wrong code arrives through onFailure, so await returns the ErrorResult and its 400
        // status.
        ErrorResult wrong = await(cb -> sdk.loginSmsCode(new ReqSmsCedeLoginEntity("20001", "13800000001", "wrong"), cb));
        assertEquals(400, wrong.getStatus());
        assertEquals("wrong SMS code", wrong.getHintMessage());

        // Reads the code the server issued for this user code and mobile, so the next login can
        // succeed.
        String code = LoginServer.smsCode("20001", "13800000001");
        SmsLoginResult login = await(cb -> sdk.loginSmsCode(new ReqSmsCedeLoginEntity("20001", "13800000001", code), cb));
        // A new LoginInfoManager reads what was persisted, so these checks prove storage and not
        // just the SDK's memory.
        LoginInfo stored = new LoginInfoManager().getLoginInfo();
        assertEquals(login.getAccess_token(), stored.getAccessToken());
        assertEquals(login.getRefresh_token(), stored.getRefreshToken());
        // expires_in is in seconds and the stored value is in milliseconds: 7200 s is kept as
        // 7,200,000.
        assertEquals(login.getExpires_in() * 1000L, stored.getExpiresIn());
        assertNotNull(stored.getDeviceId());
        assertEquals(stored.getDeviceId(), sdk.getLoginInfo().getDeviceId());
    }

    @Test
    public void tokenIsRefreshedFirstOnceThreeQuartersOfItsLifePassed() throws Exception {
        long before = System.currentTimeMillis();
        SmsLoginResult login = login("20002", "13800000002");
        LoginInfo info = sdk.getLoginInfo();
        // Three quarters of the lifetime in milliseconds, since 1000 × 3/4 = 750: 7200 s gives a
        // refresh point of 5,400,000 ms.
        long refreshPoint = login.getExpires_in() * 750L;
        // The access-token time is the refresh deadline, login time plus refreshPoint, so it lies
        // between the two bounds taken around the login.
        assertTrue(info.getAccessTokenTime() >= before + refreshPoint);
        assertTrue(info.getAccessTokenTime() <= System.currentTimeMillis() + refreshPoint);

        BaseResult upload = await(cb -> sdk.uploadGps(new ReqGpsEntity("Shanghai", "121.47", "31.23", "4"), cb));
        assertEquals(0, upload.getStatus());
        // info is the SDK's live object: before the deadline the call keeps the first token.
        assertEquals(login.getAccess_token(), info.getAccessToken());

        // Moving the deadline 1 ms into the past makes the next call refresh first.
        info.setAccessTokenTime(System.currentTimeMillis() - 1);
        upload = await(cb -> sdk.uploadGps(new ReqGpsEntity("Shanghai", "121.47", "31.23", "4"), cb));
        assertEquals(0, upload.getStatus());
        // The refresh replaced the token in the same live object, persisted it, and did not sign
        // out.
        assertNotEquals(login.getAccess_token(), info.getAccessToken());
        assertEquals(info.getAccessToken(), new LoginInfoManager().getAccessToken());
        assertTrue(signOuts.isEmpty());

        // The first refresh token was used up by that refresh: the server answers 401.
        info.setAccessTokenTime(System.currentTimeMillis() - 1).setRefreshToken(login.getRefresh_token());
        // The failed refresh ends the call with the server's 401 and fires the sign-out listener
        // exactly once.
        ErrorResult failed = await(cb -> sdk.uploadGps(new ReqGpsEntity("Shanghai", "121.47", "31.23", "4"), cb));
        assertEquals(401, failed.getStatus());
        assertEquals(1, signOuts.size());
        assertTrue(signOuts.get(0).startsWith("401 "));
    }

    @Test
    public void deviceStatusFailureReachesTheCallerWithItsStatus() throws Exception {
        login("20003", "13800000003");
        BaseResult ok = await(cb -> sdk.checkDeviceLoginStatus(cb));
        assertEquals(0, ok.getStatus());

        sdk.getLoginInfo().setDeviceId("device-of-nobody");
        ErrorResult failed = await(cb -> sdk.checkDeviceLoginStatus(cb));
        assertEquals(403, failed.getStatus());
    }

    @Test
    public void logoutClearsTheStoredLogin() throws Exception {
        login("20004", "13800000004");
        // logout takes no callback, and both the in-memory and the persisted login are empty right
        // after it.
        sdk.logout();
        assertNull(sdk.getLoginInfo().getAccessToken());
        LoginInfo stored = new LoginInfoManager().getLoginInfo();
        assertNull(stored.getAccessToken());
        assertNull(stored.getRefreshToken());
        assertNull(stored.getDeviceId());
    }

    @Test
    public void fingerprintSupportAndChange() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(false);
        assertEquals(FingerManager.SupportResult.DEVICE_UNSUPPORTED, sdk.hasFingerprint(context));
        fingerprints.setIsHardwareDetected(true);
        assertEquals(FingerManager.SupportResult.SUPPORT_WITHOUT_DATA, sdk.hasFingerprint(context));
        assertFalse(FingerVerifyManager.isSupport());
        fingerprints.setDefaultFingerprints(1);
        assertEquals(FingerManager.SupportResult.SUPPORT, sdk.hasFingerprint(context));
        assertTrue(FingerVerifyManager.isSupport());

        // updateFingerData records the current set (one fingerprint); going from 1 to 2 enrolled
        // then makes hasFingerprintChang true.
        sdk.updateFingerData(context);
        assertFalse(sdk.hasFingerprintChang(context));
        fingerprints.setDefaultFingerprints(2);
        assertTrue(sdk.hasFingerprintChang(context));
    }

    private SmsLoginResult login(String userCode, String mobile) throws Exception {
        // The send status isn't checked here; a failed send shows up as a failed login below.
        await(cb -> sdk.sendSmsCode(new ReqCedeEntity(userCode, mobile), cb));
        String code = LoginServer.smsCode(userCode, mobile);
        return await(cb -> sdk.loginSmsCode(new ReqSmsCedeLoginEntity(userCode, mobile, code), cb));
    }

    /** Makes the call and runs the main looper until its callback came; gives the result or the ErrorResult. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <R> R await(Consumer<Callback2> call) throws Exception {
        // Slot 0 is a flag kept apart from the result, so a success with a null result still
        // counts as answered.
        Object[] answer = new Object[2];
        call.accept(new Callback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                answer[0] = true;
                answer[1] = result;
            }

            @Override
            public void onFailure(ErrorResult error) {
                answer[0] = true;
                answer[1] = error;
            }
        });
        // Polls for up to 10 s: idling the main looper runs the posted callback, and the 5 ms
        // sleep lets the network thread move on.
        for (long end = System.currentTimeMillis() + 10000; answer[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("no answer", answer[0]);
        // The cast is unchecked, so the caller's assignment does the real check: an ErrorResult
        // where an SmsLoginResult is expected throws ClassCastException there.
        return (R) answer[1];
    }
}
