package cn.net.talnelin.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app server's workbench endpoints, for the signed-in caller ({@link AppServer#user}), from
 * data/wopalt.json: the menu tree (the old portal address and the new one answer the same tree, with
 * the apps whose "users" list leaves the caller out taken away), the caller's own tools as the
 * workbench submits them, and the encryption of the monitor daily page's date. Addresses in the data
 * are written "{host}/..." and answered with the address the app called.
 */
public final class WopaltServer {
    static final String DATA = "stubs/server/data/wopalt.json";
    /** user code to the tools the user submitted, in their order. */
    private static final Map<String, JsonArray> TOOLS = new ConcurrentHashMap<>();

    private WopaltServer() {
    }

    static void register() {
        StubServer.route("/xc-server/portal/jwt/menu/queryNavMenuList", WopaltServer::menu);
        StubServer.route("/xc-server/user/listAppMenu", WopaltServer::menu);
        StubServer.route("/xc-server/system/homepage/insertCustomerMenu", WopaltServer::insertCustomerMenu);
        StubServer.route("/xc-server/system/tools/encrypt", WopaltServer::encrypt);
    }

    /** The tools the user last submitted, or null when the user submitted none. */
    public static JsonArray toolsOf(String userCode) {
        JsonArray tools = TOOLS.get(userCode);
        return tools == null ? null : tools.deepCopy();
    }

    /** [{children: groups [{children: apps}]}]: the menu the caller may see. */
    private static void menu(HttpExchange exchange) throws IOException {
        String user = AppServer.user(exchange);
        if (user == null) {
            return;
        }
        JsonArray menu = read(exchange).getAsJsonArray("menu");
        for (JsonElement root : menu) {
            for (JsonElement group : root.getAsJsonObject().getAsJsonArray("children")) {
                JsonArray apps = group.getAsJsonObject().getAsJsonArray("children");
                JsonArray visible = new JsonArray();
                for (JsonElement app : apps) {
                    JsonArray users = app.getAsJsonObject().getAsJsonArray("users");
                    if (users == null || users.contains(new JsonPrimitive(user))) {
                        app.getAsJsonObject().remove("users");
                        visible.add(app);
                    }
                }
                group.getAsJsonObject().add("children", visible);
            }
        }
        AppServer.ok(exchange, menu);
    }

    /** Body [{menuCode, menuIcon, menuUrl, menuName, ...}]: these become the caller's tools. */
    private static void insertCustomerMenu(HttpExchange exchange) throws IOException {
        String user = AppServer.user(exchange);
        if (user == null) {
            return;
        }
        String text = new String(StubServer.body(exchange), StandardCharsets.UTF_8);
        JsonElement tools = text.isEmpty() ? null : JsonParser.parseString(text);
        if (tools == null || !tools.isJsonArray()) {
            AppServer.fail(exchange, 400, "a list of tools is required");
            return;
        }
        for (JsonElement tool : tools.getAsJsonArray()) {
            JsonElement code = tool.isJsonObject() ? tool.getAsJsonObject().get("menuCode") : null;
            if (code == null || code.isJsonNull() || code.getAsString().isEmpty()) {
                AppServer.fail(exchange, 400, "every tool needs a menuCode");
                return;
            }
        }
        TOOLS.put(user, tools.getAsJsonArray());
        AppServer.ok(exchange, null);
    }

    /** {content}: content encrypted with the server's key (AES), URL-safe Base64. */
    private static void encrypt(HttpExchange exchange) throws IOException {
        if (AppServer.user(exchange) == null) {
            return;
        }
        JsonElement content = AppServer.body(exchange).get("content");
        if (content == null || content.isJsonNull() || content.getAsString().isEmpty()) {
            AppServer.fail(exchange, 400, "content is required");
            return;
        }
        byte[] key = read(exchange).get("encryptKey").getAsString().getBytes(StandardCharsets.UTF_8);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] sealed = cipher.doFinal(content.getAsString().getBytes(StandardCharsets.UTF_8));
            AppServer.ok(exchange, new JsonPrimitive(Base64.getUrlEncoder().withoutPadding().encodeToString(sealed)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** data/wopalt.json with its "{host}" addresses made the address the app called. */
    private static JsonObject read(HttpExchange exchange) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8);
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        return JsonParser.parseString(text.replace("{host}", host)).getAsJsonObject();
    }
}
