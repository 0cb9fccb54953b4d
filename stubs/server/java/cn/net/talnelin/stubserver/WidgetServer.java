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
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The app server's desk widget data: GET /smartOA/pc/card/data/&lt;userCode&gt; (no token, as the widgets
 * send none) gives {code, message, data} with the user's counts and schedule from data/widget.json, and the
 * user's open to-dos as the app server counts them (home.json).
 * Schedule entries there are placed by day (0 = today) and time of day; the reply lists the days from today
 * to the last one with entries, each {date, list} with the entries sorted by start, time stamps in ms.
 * calendarTotal counts today's entries, taskTotal the user's tasks of every role.
 */
final class WidgetServer {
    static final String DATA = "stubs/server/data/widget.json";
    private static final String PATH = "/smartOA/pc/card/data/";

    private WidgetServer() {
    }

    static void register() {
        StubServer.route(PATH, WidgetServer::cardData);
    }

    private static void cardData(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            AppServer.fail(exchange, 405, "GET only");
            return;
        }
        String userCode = exchange.getRequestURI().getPath().substring(PATH.length());
        if (UserStore.profile(userCode) == null) {
            AppServer.fail(exchange, 404, "unknown user " + userCode);
            return;
        }
        JsonObject all = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject user = all.has(userCode) ? all.getAsJsonObject(userCode) : new JsonObject();

        JsonObject data = new JsonObject();
        data.addProperty("todos", MainServer.countTodos(userCode)[1]);
        data.addProperty("wipOrders", count(user, "wipOrders"));
        int tasks = 0;
        for (String role : new String[]{"taskAppoint", "taskResponsible", "taskCirculator"}) {
            data.addProperty(role, count(user, role));
            tasks += count(user, role);
        }
        data.addProperty("taskTotal", tasks);

        List<JsonObject> entries = new ArrayList<>();
        int lastDay = 0;
        if (user.has("schedule")) {
            for (JsonElement entry : user.getAsJsonArray("schedule")) {
                entries.add(entry.getAsJsonObject());
                lastDay = Math.max(lastDay, entry.getAsJsonObject().get("day").getAsInt());
            }
        }
        entries.sort(Comparator.comparing((JsonObject e) -> e.get("day").getAsInt())
                .thenComparing(e -> e.get("start").getAsString()));
        LocalDate today = LocalDate.now();
        JsonArray days = new JsonArray();
        for (int day = 0; day <= lastDay; day++) {
            LocalDate date = today.plusDays(day);
            JsonArray list = new JsonArray();
            for (JsonObject entry : entries) {
                if (entry.get("day").getAsInt() == day) {
                    JsonObject item = new JsonObject();
                    item.add("sourceId", entry.get("sourceId"));
                    item.add("templateId", entry.get("templateId"));
                    item.add("title", entry.get("title"));
                    item.add("address", entry.get("address"));
                    item.addProperty("startTimeStamp", millis(date, entry.get("start").getAsString()));
                    item.addProperty("endTimeStamp", millis(date, entry.get("end").getAsString()));
                    list.add(item);
                }
            }
            if (day == 0) {
                data.addProperty("calendarTotal", list.size());
            }
            JsonObject dayInfo = new JsonObject();
            dayInfo.addProperty("date", date.toString());
            dayInfo.add("list", list);
            days.add(dayInfo);
        }
        data.add("list", days);
        AppServer.ok(exchange, data);
    }

    private static int count(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsInt() : 0;
    }

    private static long millis(LocalDate date, String hhmm) {
        return date.atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
