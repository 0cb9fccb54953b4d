package cn.net.talnelin.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The main screen's endpoints, for the signed-in caller ({@link AppServer#user}): the class prompt
 * per user (data/main.json "lessons", {alterFlag, title, url}; a user without one gets alterFlag 2,
 * no prompt), the to-do counts from the to-dos of data/home.json, and the H5 pages the web tab
 * loads (data/main.json "pages", path to title). Addresses in the data are written "{host}/...".
 */
final class MainServer {
    static final String MAIN = "stubs/server/data/main.json";

    private MainServer() {
    }

    static void register() {
        StubServer.route("/xc-server/lesson/getStudentState", MainServer::studentState);
        StubServer.route("/xc-server/agency/getCountData", MainServer::countData);
        StubServer.route("/h5/", MainServer::page);
    }

    /** {staffCode, ainternetEnum}: data.data = the caller's class prompt. */
    private static void studentState(HttpExchange exchange) throws IOException {
        String user = AppServer.user(exchange);
        if (user == null) {
            return;
        }
        JsonElement staffCode = AppServer.body(exchange).get("staffCode");
        if (staffCode == null || !user.equals(staffCode.getAsString())) {
            AppServer.fail(exchange, 403, "staffCode is not the signed-in user " + user);
            return;
        }
        JsonElement lesson = read(MAIN).getAsJsonObject("lessons").get(user);
        JsonObject info;
        if (lesson == null) {
            info = new JsonObject();
            info.addProperty("alterFlag", 2);
        } else {
            info = JsonParser.parseString(lesson.toString().replace("{host}", host(exchange))).getAsJsonObject();
        }
        JsonObject data = new JsonObject();
        data.add("data", info);
        AppServer.ok(exchange, data);
    }

    /** {empCode, empName, source, agencyType}: all = the caller's to-dos, pendtrial = the open ones. */
    private static void countData(HttpExchange exchange) throws IOException {
        String user = AppServer.user(exchange);
        if (user == null) {
            return;
        }
        JsonElement empCode = AppServer.body(exchange).get("empCode");
        if (empCode == null || !user.equals(empCode.getAsString())) {
            AppServer.fail(exchange, 403, "empCode is not the signed-in user " + user);
            return;
        }
        int[] todos = countTodos(user);
        JsonObject data = new JsonObject();
        data.addProperty("all", todos[0]);
        data.addProperty("pendtrial", todos[1]);
        data.addProperty("resultMessage", "success");
        AppServer.ok(exchange, data);
    }

    /** The user's to-dos in home.json: {all, open}; the desk widget shows the open ones too. */
    static int[] countTodos(String user) throws IOException {
        int[] todos = new int[2];
        for (JsonElement todo : read(HomeServer.HOME).getAsJsonArray("todos")) {
            JsonObject item = todo.getAsJsonObject();
            if (user.equals(item.get("assignee").getAsString())) {
                todos[0]++;
                if ("open".equals(item.get("status").getAsString())) {
                    todos[1]++;
                }
            }
        }
        return todos;
    }

    /** GET /h5/...: the page named in "pages", as a bare HTML page with its title. */
    private static void page(HttpExchange exchange) throws IOException {
        JsonElement title = read(MAIN).getAsJsonObject("pages").get(exchange.getRequestURI().getPath());
        if (title == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title.getAsString()
                + "</title></head><body><h1>" + title.getAsString() + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String host(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }
}
