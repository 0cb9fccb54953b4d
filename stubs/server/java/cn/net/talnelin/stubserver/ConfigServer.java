package cn.net.talnelin.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * The A/B config server: GET /v1/info/sdk?function=7&system=APP_ID answers
 * {code: 200, result: {key: {switch, data}}} with the switches data/abconfig.json holds for that app id.
 * Another function or an unknown app id gets a code other than 200 and no result.
 */
final class ConfigServer {
    static final String DATA = "stubs/server/data/abconfig.json";

    private ConfigServer() {
    }

    static void register() {
        StubServer.route("/v1/info/sdk", ConfigServer::info);
    }

    private static void info(HttpExchange exchange) throws IOException {
        Map<String, String> query = StubServer.form(exchange.getRequestURI().getRawQuery());
        JsonObject apps = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer = new JsonObject();
        String system = query.get("system");
        if (!"7".equals(query.get("function"))) {
            answer.addProperty("code", 400);
            answer.addProperty("message", "unknown function " + query.get("function"));
        } else if (system == null || !apps.has(system)) {
            answer.addProperty("code", 404);
            answer.addProperty("message", "no config for system " + system);
        } else {
            answer.addProperty("code", 200);
            answer.addProperty("message", "success");
            answer.add("result", apps.getAsJsonObject(system));
        }
        StubServer.reply(exchange, 200, answer.toString());
    }
}
