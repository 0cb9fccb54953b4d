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
 * The app server's part for the mine screens, in {@link AppServer}'s manner: the signed-in user from
 * its {@link UserStore}, and the update checks over data/versions.json. The app's own check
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

    /** The caller's profile from the app server's {@link UserStore}. */
    private static void getLoginUser(HttpExchange exchange) throws IOException {
        String userCode = AppServer.user(exchange);
        if (userCode == null) {
            return;
        }
        JsonObject profile = UserStore.profile(userCode);
        if (profile == null) {
            AppServer.fail(exchange, 404, "unknown user " + userCode);
        } else {
            AppServer.ok(exchange, profile);
        }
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
        JsonObject resource = AppServer.body(exchange).getAsJsonObject("resource");
        if (resource == null || !resource.has("versionCode")) {
            AppServer.fail(exchange, 400, "resource.versionCode is required");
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
        AppServer.ok(exchange, data);
    }

    private static void checkUpdate(HttpExchange exchange) throws IOException {
        JsonObject request = AppServer.body(exchange);
        if (!request.has("versionCode")) {
            AppServer.fail(exchange, 400, "versionCode is required");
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
        AppServer.ok(exchange, data);
    }
}
