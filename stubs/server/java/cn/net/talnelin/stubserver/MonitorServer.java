package cn.net.talnelin.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's monitor endpoints, for the signed-in caller ({@link AppServer#user}), computed
 * from data/monitor.json (alarms of the types system, middleware and db, the middleware and
 * database kinds, the resources of each kind) and data/monitor-apps.json (per day, each
 * application's health score, alarms, warnings and exception / slow URL / slow SQL counts).
 * An alarm is open until it is acknowledged; acknowledgements are kept for the life of the server.
 */
public final class MonitorServer {
    static final String ALARMS = "stubs/server/data/monitor.json";
    static final String APPS = "stubs/server/data/monitor-apps.json";
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** Days the trend shows, ending at the day of the type's latest alarm. */
    private static final int TREND_DAYS = 7;
    /** Rows a top list shows. */
    private static final int TOP_ROWS = 5;
    private static final Set<Integer> ACKED = ConcurrentHashMap.newKeySet();

    private MonitorServer() {
    }

    static void register() {
        StubServer.route("/xc-server/user/handleMonitorResponse", MonitorServer::totals);
        StubServer.route("/xc-server/proxy/XC/alarm/alarm_summary", MonitorServer::summary);
        StubServer.route("/xc-server/proxy/XC/alarm/get_alarm_list/", MonitorServer::list);
        StubServer.route("/xc-server/proxy/XC/alarm/update_alarm_status/", MonitorServer::updateStatus);
        StubServer.route("/xc-server/proxy/XT/appReport/getAppOutlineInfo", MonitorServer::outline);
        StubServer.route("/xc-server/proxy/XT/expReport/getTop", exchange -> top(exchange, "exp", 1, "异常"));
        StubServer.route("/xc-server/proxy/XT/urlReport/getTop", exchange -> top(exchange, "url", 2, "慢URL"));
        StubServer.route("/xc-server/proxy/XT/sqlReport/getTop", exchange -> top(exchange, "sql", 3, "慢SQL"));
    }

    /** Whether the alarm is acknowledged now. */
    public static boolean acknowledged(int id) {
        for (JsonElement alarm : alarms()) {
            if (alarm.getAsJsonObject().get("id").getAsInt() == id) {
                return acked(alarm.getAsJsonObject());
            }
        }
        return false;
    }

    /** Forgets the acknowledgements made since the start: the alarms are as in the data file again. */
    public static void reset() {
        ACKED.clear();
    }

    /** Open alarms per type, and all open alarms. */
    private static void totals(HttpExchange exchange) throws IOException {
        if (AppServer.user(exchange) == null) {
            return;
        }
        Map<String, Integer> open = new LinkedHashMap<>();
        for (JsonElement alarm : alarms()) {
            if (!acked(alarm.getAsJsonObject())) {
                open.merge(string(alarm, "alarm_type"), 1, Integer::sum);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("systemAlarmTotal", open.getOrDefault("system", 0));
        data.addProperty("midwareAlarmTotal", open.getOrDefault("middleware", 0));
        data.addProperty("dbAlarmTotal", open.getOrDefault("db", 0));
        data.addProperty("totalAlarmCount", open.values().stream().mapToInt(Integer::intValue).sum());
        AppServer.ok(exchange, data);
    }

    /**
     * ?alarm_type: the type's open alarms counted by level (system: information 1 .. disaster 5)
     * or by kind (middleware, db), the resources of each kind, alarms started per day over the
     * last days, and per category the open alarms, their hosts and the longest of their durations
     * (first the row 全部 over all categories).
     */
    private static void summary(HttpExchange exchange) throws IOException {
        if (AppServer.user(exchange) == null) {
            return;
        }
        String type = StubServer.form(exchange.getRequestURI().getRawQuery()).getOrDefault("alarm_type", "");
        JsonObject monitor = read(ALARMS).getAsJsonObject();
        List<JsonObject> ofType = new ArrayList<>();
        for (JsonElement alarm : monitor.getAsJsonArray("alarms")) {
            if (type.equals(string(alarm, "alarm_type"))) {
                ofType.add(alarm.getAsJsonObject());
            }
        }
        JsonObject kinds = monitor.getAsJsonObject("categories").getAsJsonObject(type);
        JsonObject alarmInfo = new JsonObject();
        JsonObject resources = new JsonObject();
        if (kinds == null) {
            String[] levels = {"information", "warning", "average", "high", "disaster"};
            for (String level : levels) {
                alarmInfo.addProperty(level, 0);
            }
            for (JsonObject alarm : ofType) {
                if (!acked(alarm)) {
                    String level = levels[alarm.get("priority").getAsInt() - 1];
                    alarmInfo.addProperty(level, alarmInfo.get(level).getAsInt() + 1);
                }
            }
        } else {
            int all = 0;
            for (String category : kinds.keySet()) {
                String key = kinds.get(category).getAsString();
                int count = monitor.getAsJsonObject("resources").get(category).getAsInt();
                resources.addProperty(key, count);
                all += count;
                alarmInfo.addProperty(key, (int) ofType.stream().filter(a -> !acked(a) && category.equals(string(a, "category"))).count());
            }
            resources.addProperty("count", all);
        }
        JsonObject data = new JsonObject();
        data.add("alarm_info", alarmInfo);
        data.add("resource_summary", resources);
        data.add("trend", trend(ofType));
        data.add("alarm_summary", categories(ofType));
        AppServer.ok(exchange, data);
    }

    private static JsonArray trend(List<JsonObject> alarms) {
        JsonArray trend = new JsonArray();
        LocalDate last = alarms.stream().map(a -> day(a.get("start_time").getAsLong())).max(LocalDate::compareTo).orElse(null);
        if (last == null) {
            return trend;
        }
        for (LocalDate day = last.minusDays(TREND_DAYS - 1); !day.isAfter(last); day = day.plusDays(1)) {
            LocalDate d = day;
            JsonObject point = new JsonObject();
            point.addProperty("date", d.format(DateTimeFormatter.ofPattern("MM-dd")));
            point.addProperty("count", alarms.stream().filter(a -> d.equals(day(a.get("start_time").getAsLong()))).count());
            trend.add(point);
        }
        return trend;
    }

    private static JsonArray categories(List<JsonObject> alarms) {
        Map<String, List<JsonObject>> open = new LinkedHashMap<>();
        open.put("全部", new ArrayList<>());
        for (JsonObject alarm : alarms) {
            if (!acked(alarm)) {
                open.get("全部").add(alarm);
                open.computeIfAbsent(string(alarm, "category"), k -> new ArrayList<>()).add(alarm);
            }
        }
        JsonArray rows = new JsonArray();
        open.forEach((category, list) -> {
            Set<String> hosts = new HashSet<>();
            long longest = 0;
            for (JsonObject alarm : list) {
                hosts.add(string(alarm, "host_name"));
                longest = Math.max(longest, alarm.get("last_time").getAsLong() - alarm.get("start_time").getAsLong());
            }
            JsonObject row = new JsonObject();
            row.addProperty("category", category);
            row.addProperty("continue_time", duration(longest));
            row.addProperty("resource_count", hosts.size());
            row.addProperty("alarm_count", list.size());
            rows.add(row);
        });
        return rows;
    }

    /**
     * ?page_num&page_size&alarm_type[&category]: the type's alarms (of the category if given),
     * newest first, that page of them: {total, alarm_list}.
     */
    private static void list(HttpExchange exchange) throws IOException {
        if (AppServer.user(exchange) == null) {
            return;
        }
        Map<String, String> query = StubServer.form(exchange.getRequestURI().getRawQuery());
        String type = query.getOrDefault("alarm_type", "");
        String category = query.getOrDefault("category", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement alarm : alarms()) {
            JsonObject item = alarm.getAsJsonObject();
            if (type.equals(string(item, "alarm_type")) && (category.isEmpty() || category.equals(string(item, "category")))) {
                found.add(item);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("start_time").getAsLong(), a.get("start_time").getAsLong()));
        int page = number(query.get("page_num"), 1);
        int size = number(query.get("page_size"), 10);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) {
            JsonObject item = found.get(i).deepCopy();
            item.addProperty("is_ack", acked(item));
            item.addProperty("continue_time", duration(item.get("last_time").getAsLong() - item.get("start_time").getAsLong()));
            slice.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("alarm_list", slice);
        AppServer.ok(exchange, data);
    }

    /** {id, alarm_type, is_ack}: is_ack 1 acknowledges the alarm; data.code is 1 when done, 0 for no such alarm. */
    private static void updateStatus(HttpExchange exchange) throws IOException {
        if (AppServer.user(exchange) == null) {
            return;
        }
        JsonObject body = AppServer.body(exchange);
        int id = number(string(body, "id"), -1);
        boolean done = false;
        for (JsonElement alarm : alarms()) {
            if (alarm.getAsJsonObject().get("id").getAsInt() == id && string(alarm, "alarm_type").equals(string(body, "alarm_type"))) {
                if ("1".equals(string(body, "is_ack"))) {
                    ACKED.add(id);
                }
                done = true;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", done ? 1 : 0);
        AppServer.ok(exchange, data);
    }

    /** {dateRange: yyyy-MM-dd}: the day's average health score (one decimal) and its alarms and warnings. */
    private static void outline(HttpExchange exchange) throws IOException {
        if (AppServer.user(exchange) == null) {
            return;
        }
        JsonArray apps = apps(string(AppServer.body(exchange), "dateRange"));
        double score = 0;
        int alarms = 0;
        int warns = 0;
        for (JsonElement app : apps) {
            score += app.getAsJsonObject().get("healthScore").getAsDouble();
            alarms += app.getAsJsonObject().get("alarmCount").getAsInt();
            warns += app.getAsJsonObject().get("warnCount").getAsInt();
        }
        JsonObject data = new JsonObject();
        data.addProperty("healthScoreAvg", apps.size() == 0 ? "-" : String.format("%.1f", score / apps.size()));
        data.addProperty("totalAlarmCount", alarms);
        data.addProperty("totalWarnCount", warns);
        AppServer.ok(exchange, data);
    }

    /**
     * {dateRange}: the day's applications with items of the report (exceptions, slow URLs, slow
     * SQL), most items first: topList all of them, topInfos and topNames the first rows.
     */
    private static void top(HttpExchange exchange, String report, int type, String typeName) throws IOException {
        if (AppServer.user(exchange) == null) {
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement app : apps(string(AppServer.body(exchange), "dateRange"))) {
            JsonObject a = app.getAsJsonObject();
            int count = a.get(report).getAsInt();
            if (count > 0) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"appName", "aliasName", "ownerName", "ownerNo"}) {
                    row.add(key, a.get(key));
                }
                row.addProperty("monitorType", type);
                row.addProperty("monitorTypeName", typeName);
                row.addProperty("itemCount", count);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.get("itemCount").getAsInt() - a.get("itemCount").getAsInt());
        JsonArray topList = new JsonArray();
        JsonArray topInfos = new JsonArray();
        JsonArray topNames = new JsonArray();
        for (JsonObject row : rows) {
            topList.add(row);
            if (topInfos.size() < TOP_ROWS) {
                topInfos.add(row);
                topNames.add(row.get("appName"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("topList", topList);
        data.add("topInfos", topInfos);
        data.add("topNames", topNames);
        AppServer.ok(exchange, data);
    }

    private static boolean acked(JsonObject alarm) {
        return alarm.get("is_ack").getAsBoolean() || ACKED.contains(alarm.get("id").getAsInt());
    }

    private static JsonArray alarms() {
        return read(ALARMS).getAsJsonObject().getAsJsonArray("alarms");
    }

    private static JsonArray apps(String date) {
        JsonArray apps = read(APPS).getAsJsonObject().getAsJsonArray(date);
        return apps == null ? new JsonArray() : apps;
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }

    /** A duration as the app shows it after 持续: e.g. 45分钟, 2小时5分钟, 1天3小时. */
    private static String duration(long millis) {
        long minutes = millis / 60000;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
        }
        return minutes / (24 * 60) + "天" + (minutes % (24 * 60) / 60 == 0 ? "" : minutes % (24 * 60) / 60 + "小时");
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String string(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonElement read(String file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
