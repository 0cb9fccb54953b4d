/*
 * Imitates a sign-in server, keeping all its state in static maps that every request shares and
 * that last only as long as the process. sendSmsCode stores a six-digit code per
 * "userCode/mobile". token trades that code, a password from the users file, or a refresh token
 * for a new access and refresh pair. The /xz and /device routes first resolve the access token
 * through user. A device goes to the first user that checks it. A later check by another user, or
 * a bind, issues a certifyId, and faceDesc consumes it once to move the device to that user.
 */
package cn.net.talnelin.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sign-in server of the login SDK (form POSTs, replies {status, message, data}, status 0 = success).
 * It issues SMS codes (printed on the console, read by tests through {@link #smsCode}), tokens that live
 * {@link #EXPIRES_IN} seconds, one-time refresh tokens, and device ids; a device is bound to the first
 * user who checks it, and moving it to another user takes bind + faceDesc with the certifyId issued.
 * user_code logins check the passwords in data/login-users.json.
 */
public final class LoginServer {
    static final String USERS = "stubs/server/data/login-users.json";
    static final int EXPIRES_IN = 7200;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** "userCode/mobile" to the code sent there. */
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    /** access token to {userCode, expiry in epoch ms}. */
    private static final Map<String, String[]> ACCESS_TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String> REFRESH_TOKENS = new ConcurrentHashMap<>();
    /** device id to {userCode, bind date}. */
    private static final Map<String, String[]> DEVICES = new ConcurrentHashMap<>();
    /** certifyId to {userCode, device id}. */
    private static final Map<String, String[]> CERTIFY = new ConcurrentHashMap<>();

    private LoginServer() {
    }

    static void register() {
        StubServer.route("/oauth/getSmsCodeByUserCodeAndMobile", LoginServer::sendSmsCode);
        StubServer.route("/oauth/token", LoginServer::token);
        StubServer.route("/oauth/checkAccessToken", LoginServer::checkAccessToken);
        StubServer.route("/xz/sdk/check", LoginServer::check);
        StubServer.route("/xz/sdk/deviceStatus", LoginServer::deviceStatus);
        StubServer.route("/xz/sdk/bind", LoginServer::bind);
        StubServer.route("/xz/sdk/faceDesc", LoginServer::faceDesc);
        StubServer.route("/device/gpsUpload", LoginServer::gpsUpload);
    }

    /** The SMS code last sent to this user and mobile and not used yet, or null. */
    public static String smsCode(String userCode, String mobile) {
        return SMS_CODES.get(userCode + "/" + mobile);
    }

    private static void sendSmsCode(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        String userCode = f.get("userCode");
        String mobile = f.get("mobile");
        if (isEmpty(userCode) || isEmpty(mobile)) {
            fail(exchange, 400, "userCode and mobile are required");
            return;
        }
        // nextInt(1000000) gives 0 to 999999, and %06d pads the result, so 42 is sent as "000042".
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SMS_CODES.put(userCode + "/" + mobile, code);
        System.out.println("[login server] SMS code for " + userCode + " / " + mobile + ": " + code);
        ok(exchange, null);
    }

    private static void token(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        String grantType = String.valueOf(f.get("grant_type"));
        switch (grantType) {
            case "sms_code": {
                String key = f.get("userCode") + "/" + f.get("mobile");
                String code = SMS_CODES.get(key);
                if (code == null || !code.equals(f.get("code"))) {
                    fail(exchange, 400, "wrong SMS code");
                } else {
                    SMS_CODES.remove(key);
                    ok(exchange, issueTokens(f.get("userCode")));
                }
                return;
            }
            case "user_code": {
                JsonObject users = JsonParser.parseString(
                        new String(Files.readAllBytes(Paths.get(USERS)), StandardCharsets.UTF_8)).getAsJsonObject();
                String userCode = f.get("usercode");
                if (userCode == null || !users.has(userCode)
                        || !users.get(userCode).getAsString().equals(f.get("password"))) {
                    fail(exchange, 400, "wrong user code or password");
                } else {
                    ok(exchange, issueTokens(userCode));
                }
                return;
            }
            case "refresh_token": {
                // remove makes each refresh token single-use, so repeating the same refresh value
                // gets 401.
                String userCode = f.get("refresh_token") == null ? null : REFRESH_TOKENS.remove(f.get("refresh_token"));
                if (userCode == null) {
                    fail(exchange, 401, "refresh token invalid, please sign in again");
                } else {
                    ok(exchange, issueTokens(userCode));
                }
                return;
            }
            default:
                fail(exchange, 400, "unsupported grant_type " + grantType);
        }
    }

    private static JsonObject issueTokens(String userCode) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        ACCESS_TOKENS.put(access, new String[]{userCode, String.valueOf(System.currentTimeMillis() + EXPIRES_IN * 1000L)});
        REFRESH_TOKENS.put(refresh, userCode);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", access);
        data.addProperty("token_type", "bearer");
        data.addProperty("refresh_token", refresh);
        data.addProperty("expires_in", EXPIRES_IN);
        data.addProperty("scope", "all");
        return data;
    }

    /** The user of a live access token, else null; for the app server's requests. */
    static String userOf(String accessToken) {
        String[] grant = accessToken == null ? null : ACCESS_TOKENS.get(accessToken);
        return grant == null || System.currentTimeMillis() >= Long.parseLong(grant[1]) ? null : grant[0];
    }

    /** The user of a live access token, else null (a 401 has been sent). */
    private static String user(HttpExchange exchange, String accessToken) throws IOException {
        String[] grant = accessToken == null ? null : ACCESS_TOKENS.get(accessToken);
        if (grant == null || System.currentTimeMillis() >= Long.parseLong(grant[1])) {
            fail(exchange, 401, "access token invalid or expired");
            return null;
        }
        return grant[0];
    }

    private static void checkAccessToken(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        if (user(exchange, f.get("access_token")) != null) {
            long left = Long.parseLong(ACCESS_TOKENS.get(f.get("access_token"))[1]) - System.currentTimeMillis();
            JsonObject data = new JsonObject();
            data.addProperty("expires_in", left / 1000);
            ok(exchange, data);
        }
    }

    private static void check(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        String userCode = user(exchange, f.get("token"));
        if (userCode == null) {
            return;
        }
        String deviceId = isEmpty(f.get("deviceId")) ? "device-" + UUID.randomUUID() : f.get("deviceId");
        // putIfAbsent leaves an existing owner in place, so a device bound to another user is not
        // taken over here; only the certifyId is issued.
        String[] owner = DEVICES.putIfAbsent(deviceId, new String[]{userCode, today()});
        String certifyId = "";
        if (owner != null && !owner[0].equals(userCode)) {
            certifyId = "certify-" + UUID.randomUUID();
            CERTIFY.put(certifyId, new String[]{userCode, deviceId});
        }
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", deviceId);
        data.addProperty("certifyId", certifyId);
        ok(exchange, data);
    }

    private static void deviceStatus(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        String userCode = user(exchange, f.get("token"));
        if (userCode == null) {
            return;
        }
        String[] owner = f.get("deviceId") == null ? null : DEVICES.get(f.get("deviceId"));
        if (owner == null || !owner[0].equals(userCode)) {
            fail(exchange, 403, "this device is not bound to " + userCode);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("active", true);
        data.addProperty("lastBindDate", owner[1]);
        ok(exchange, data);
    }

    private static void bind(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        String userCode = user(exchange, f.get("token"));
        if (userCode == null) {
            return;
        }
        if (isEmpty(f.get("deviceId"))) {
            fail(exchange, 400, "deviceId is required");
            return;
        }
        String certifyId = "certify-" + UUID.randomUUID();
        CERTIFY.put(certifyId, new String[]{userCode, f.get("deviceId")});
        ok(exchange, new JsonPrimitive(certifyId));
    }

    private static void faceDesc(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        String userCode = user(exchange, f.get("token"));
        if (userCode == null) {
            return;
        }
        String[] pending = f.get("certifyId") == null ? null : CERTIFY.remove(f.get("certifyId"));
        if (pending == null || !pending[0].equals(userCode) || !pending[1].equals(f.get("deviceId"))) {
            fail(exchange, 400, "unknown certifyId for this user and device");
            return;
        }
        DEVICES.put(pending[1], new String[]{userCode, today()});
        ok(exchange, null);
    }

    private static void gpsUpload(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        String userCode = user(exchange, f.get("token"));
        if (userCode == null) {
            return;
        }
        String[] owner = f.get("deviceId") == null ? null : DEVICES.get(f.get("deviceId"));
        if (owner == null || !owner[0].equals(userCode)) {
            fail(exchange, 403, "this device is not bound to " + userCode);
        } else {
            ok(exchange, null);
        }
    }

    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        return StubServer.form(new String(StubServer.body(exchange), StandardCharsets.UTF_8));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void ok(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("message", "success");
        answer.add("data", data);
        StubServer.reply(exchange, 200, answer.toString());
    }

    private static void fail(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        // Every failure still goes out as HTTP 200; the error code is carried only in the body's
        // status field.
        StubServer.reply(exchange, 200, answer.toString());
    }
}
