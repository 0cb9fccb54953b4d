package cn.net.talnelin.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The app server's part for the mine screens (replies {code, message, data}, code 0 = success): the
 * signed-in user, and the update checks over data/versions.json. The app's own check
 * (/xc-server/system/update/check) takes a DeviceInfoEntity and answers {update, updateInfo}; the
 * update SDK's check (/app/update/check) takes {versionCode} and answers the newest version's fields,
 * or no data. Both offer the newest listed version whose versionCode is above the caller's.
 */
final class MineServer {
    static final String VERSIONS = "stubs/server/data/versions.json";

    private MineServer() {
    }

    static void register() {
        StubServer.route("/xc-server/system/app/getLoginUser", MineServer::getLoginUser);
        StubServer.route("/xc-server/system/update/check", MineServer::checkVersion);
        StubServer.route("/app/update/check", MineServer::checkUpdate);
    }

    private static void getLoginUser(HttpExchange exchange) throws IOException {
        // USER LOOKUP: wired to the app server's user store once it is merged.
        fail(exchange, 501, "not yet");
    }

    /** The newest version above versionCode, or null when there is none. */
    private static JsonObject newest(int versionCode) throws IOException {
        JsonArray versions = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(VERSIONS)), StandardCharsets.UTF_8)).getAsJsonArray();
        JsonObject newest = null;
        for (JsonElement element : versions) {
            JsonObject version = element.getAsJsonObject();
            int above = newest == null ? versionCode : newest.get("versionCode").getAsInt();
            if (version.get("versionCode").getAsInt() > above) {
                newest = version;
            }
        }
        return newest;
    }

    private static void checkVersion(HttpExchange exchange) throws IOException {
        JsonObject resource = body(exchange).getAsJsonObject("resource");
        if (resource == null || !resource.has("versionCode")) {
            fail(exchange, 400, "resource.versionCode is required");
            return;
        }
        JsonObject version = newest(resource.get("versionCode").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("update", version != null);
        if (version != null) {
            JsonObject info = new JsonObject();
            info.addProperty("platformCode", "android");
            info.add("versionCode", version.get("versionCode"));
            info.add("versionName", version.get("versionName"));
            info.add("versionDescription", version.get("description"));
            info.add("updateMode", version.get("updateMode"));
            info.add("resourceUrl", version.get("url"));
            info.add("updateTime", version.get("time"));
            data.add("updateInfo", info);
        }
        ok(exchange, data);
    }

    private static void checkUpdate(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        if (!request.has("versionCode")) {
            fail(exchange, 400, "versionCode is required");
            return;
        }
        JsonObject version = newest(request.get("versionCode").getAsInt());
        JsonObject data = null;
        if (version != null) {
            data = new JsonObject();
            data.addProperty("version", version.get("versionCode").getAsString());
            data.add("version_name", version.get("versionName"));
            data.add("title", version.get("title"));
            data.add("content", version.get("description"));
            data.add("apk_url", version.get("url"));
            data.addProperty("type", "FORCE".equals(version.get("updateMode").getAsString()) ? 2 : 1);
            data.add("update_time", version.get("time"));
        }
        ok(exchange, data);
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(StubServer.body(exchange), StandardCharsets.UTF_8);
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static void ok(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "success");
        answer.add("data", data);
        StubServer.reply(exchange, 200, answer.toString());
    }

    private static void fail(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        StubServer.reply(exchange, 200, answer.toString());
    }
}
