package cn.net.talnelin.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * What the web pages' screens call besides the TGC query ({@link AppServer}): the training platform's
 * quit report ({paramJson: {staffCode, ainternetEnum, pc}, sign}, sign = MD5 of paramJson as compact
 * JSON with its keys sorted, followed by the shared salt), and the documents the office preview
 * downloads (GET /office/NAME from data/office; HTTP 404 for one that is not there).
 */
final class WebServer {
    static final String OFFICE = "stubs/server/data/office";
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";

    private WebServer() {
    }

    static void register() {
        StubServer.route("/trainplatform/client/quit", WebServer::quit);
        StubServer.route("/office/", WebServer::office);
    }

    private static void quit(HttpExchange exchange) throws IOException {
        JsonObject body = AppServer.body(exchange);
        JsonElement paramJson = body.get("paramJson");
        JsonElement staffCode = paramJson != null && paramJson.isJsonObject() ? paramJson.getAsJsonObject().get("staffCode") : null;
        if (staffCode == null || staffCode.isJsonNull() || !body.has("sign")) {
            AppServer.fail(exchange, 400, "paramJson.staffCode and sign are required");
        } else if (!body.get("sign").getAsString().equalsIgnoreCase(md5(sorted(paramJson.getAsJsonObject()) + SIGN_SALT))) {
            AppServer.fail(exchange, 403, "bad sign");
        } else if (UserStore.profile(staffCode.getAsString()) == null) {
            AppServer.fail(exchange, 404, "unknown user " + staffCode.getAsString());
        } else {
            AppServer.ok(exchange, null);
        }
    }

    private static void office(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/office/".length());
        Path file = Paths.get(OFFICE).resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(Paths.get(OFFICE)) || !Files.isRegularFile(file)) {
            StubServer.reply(exchange, 404, "{\"message\":\"no document\"}");
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The object as compact JSON with its keys in order. */
    private static String sorted(JsonObject object) {
        JsonObject sorted = new JsonObject();
        Map<String, JsonElement> members = new TreeMap<>(object.asMap());
        members.forEach(sorted::add);
        return sorted.toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
