package cn.net.talnelin.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The app server (servers.properties "app"): JSON POSTs carrying the sign-in server's access token in
 * the header access-token, replies {code, message, data} with code 0 = success. Its users live in
 * {@link UserStore}. Here: binding and clearing a push registration's alias, and the TGC query.
 */
final class AppServer {

    private AppServer() {
    }

    static void register() {
        StubServer.route("/xc-server/system/message/setAliasTags", AppServer::setAliasTags);
        StubServer.route("/xc-server/system/message/clearAlias", AppServer::clearAlias);
        StubServer.route("/xc-server/security/oauth/currentUserYtoTgc", AppServer::currentUserYtoTgc);
    }

    /** {registrationId, alias}: binds the registration to the alias, which must be the caller. */
    private static void setAliasTags(HttpExchange exchange) throws IOException {
        String userCode = user(exchange);
        if (userCode == null) {
            return;
        }
        JsonObject body = body(exchange);
        String registrationId = string(body, "registrationId");
        String alias = string(body, "alias");
        if (registrationId.isEmpty() || alias.isEmpty()) {
            fail(exchange, 400, "registrationId and alias are required");
        } else if (!alias.equals(userCode)) {
            fail(exchange, 403, "alias " + alias + " is not the signed-in user " + userCode);
        } else {
            UserStore.bindAlias(registrationId, alias);
            ok(exchange, null);
        }
    }

    /** {registrationId}: the registration no longer gets the caller's pushes. */
    private static void clearAlias(HttpExchange exchange) throws IOException {
        String userCode = user(exchange);
        if (userCode == null) {
            return;
        }
        String registrationId = string(body(exchange), "registrationId");
        if (userCode.equals(UserStore.aliasOf(registrationId))) {
            UserStore.clearAlias(registrationId);
        }
        ok(exchange, null);
    }

    /** A new TGC for the caller: data.ytoTgc. */
    private static void currentUserYtoTgc(HttpExchange exchange) throws IOException {
        String userCode = user(exchange);
        if (userCode == null) {
            return;
        }
        if (UserStore.profile(userCode) == null) {
            fail(exchange, 404, "unknown user " + userCode);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("loginType", "TGC");
        data.addProperty("ytoTgc", UserStore.issueTgc(userCode));
        ok(exchange, data);
    }

    /** The caller from the access-token header, else null (a 401 reply has been sent). */
    static String user(HttpExchange exchange) throws IOException {
        String userCode = LoginServer.userOf(exchange.getRequestHeaders().getFirst("access-token"));
        if (userCode == null) {
            fail(exchange, 401, "access token invalid or expired");
        }
        return userCode;
    }

    static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(StubServer.body(exchange), StandardCharsets.UTF_8);
        JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    static void ok(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "success");
        answer.add("data", data);
        StubServer.reply(exchange, 200, answer.toString());
    }

    static void fail(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        StubServer.reply(exchange, 200, answer.toString());
    }
}
