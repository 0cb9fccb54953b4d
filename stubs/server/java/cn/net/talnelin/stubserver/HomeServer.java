/*
 * Serves the home tab's endpoints by parsing JSON data files anew on every request, so edits to
 * those files show on the next call without a restart. Each handler first asks AppServer.user for
 * the caller and returns at once on null, because that call has already written the failure reply.
 * The handler then filters, sorts, averages or pages the parsed data and wraps the result with
 * AppServer.ok. Paging always goes through page and number, and string reads fields leniently, so
 * absent keys sort and parse as empty text.
 */
package cn.net.talnelin.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app server's home tab endpoints, for the signed-in caller ({@link AppServer#user}), computed
 * from data/home.json (servers, alarms, to-dos, tools, notices, messages), the tools the caller
 * submitted from the workbench ({@link WopaltServer#toolsOf}), data/home-news.json
 * (news columns) and data/home-stability.json (dated stability values). Addresses in the data
 * are written "{host}/..." and answered with the address the app called.
 */
final class HomeServer {
    /**
     * Relative paths, resolved against the server process's working directory, so the process must
     * run from the folder that holds stubs/.
     */
    static final String HOME = "stubs/server/data/home.json";
    static final String NEWS = "stubs/server/data/home-news.json";
    static final String STABILITY = "stubs/server/data/home-stability.json";
    /** Buckets the chart shows per period, ending at end_time. */
    private static final Map<String, Integer> PERIODS = new LinkedHashMap<>();

    static {
        // The count is how many of the newest buckets chart keeps; for example, month keeps the
        // last 12 yyyy-MM keys.
        PERIODS.put("day", 7);
        PERIODS.put("month", 12);
        PERIODS.put("year", 5);
    }

    private HomeServer() {
    }

    static void register() {
        // The zabbix, workflow and itsm paths sit under proxy, but these handlers answer them from
        // the local files.
        StubServer.route("/xc-server/proxy/XC/zabbix/get_db", HomeServer::numbers);
        StubServer.route("/xc-server/proxy/XC/workflow/create", HomeServer::schedule);
        StubServer.route("/xc-server/proxy/XC/itsm/app/homepage/stability_value_line_chart", HomeServer::chart);
        StubServer.route("/xc-server/system/homepage/regularMenu", HomeServer::tools);
        StubServer.route("/xc-server/system/announcement/listXcAnnouncement", HomeServer::notices);
        StubServer.route("/xc-server/system/message/getMessageList", HomeServer::messages);
        StubServer.route("/xc-server/proxy/ANN/announce/announceSurface/columns/announces", HomeServer::news);
    }

    /** data.data: server_sum (servers), app_sum (distinct apps on them), alarm_sum (alarms not acknowledged). */
    private static void numbers(HttpExchange exchange) throws IOException {
        // Null means user has already sent a code-401 body inside an HTTP 200 reply, so the
        // handler must not write again.
        if (AppServer.user(exchange) == null) {
            return;
        }
        JsonObject home = read(exchange, HOME).getAsJsonObject();
        // A set, so servers on the same app count once: three servers on apps a, a and b give
        // app_sum 2.
        Set<String> apps = new HashSet<>();
        for (JsonElement server : home.getAsJsonArray("servers")) {
            apps.add(server.getAsJsonObject().get("app").getAsString());
        }
        int open = 0;
        for (JsonElement alarm : home.getAsJsonArray("alarms")) {
            // Adds 1 for each alarm whose acked is false; every alarm must carry a boolean acked,
            // because a missing one throws here.
            open += alarm.getAsJsonObject().get("acked").getAsBoolean() ? 0 : 1;
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("server_sum", home.getAsJsonArray("servers").size());
        sums.addProperty("app_sum", apps.size());
        sums.addProperty("alarm_sum", open);
        JsonObject data = new JsonObject();
        // The sums sit one level down, so the reply reads {code, message, data: {data:
        // {server_sum, app_sum, alarm_sum}}}.
        data.add("data", sums);
        AppServer.ok(exchange, data);
    }

    /** ?page&limit: the caller's open to-dos, {count, list} with list the page asked for. */
    private static void schedule(HttpExchange exchange) throws IOException {
        String user = AppServer.user(exchange);
        if (user == null) {
            return;
        }
        Map<String, String> query = StubServer.form(exchange.getRequestURI().getRawQuery());
        JsonArray mine = new JsonArray();
        for (JsonElement todo : read(exchange, HOME).getAsJsonObject().getAsJsonArray("todos")) {
            JsonObject item = todo.getAsJsonObject();
            // Keeps only exact matches on the caller's code with status open; every to-do needs
            // both assignee and status fields.
            if (user.equals(item.get("assignee").getAsString()) && "open".equals(item.get("status").getAsString())) {
                mine.add(item);
            }
        }
        JsonObject data = new JsonObject();
        // count is taken before paging, so it gives the app the full total while list holds at
        // most limit items.
        data.addProperty("count", mine.size());
        // A missing or non-numeric page or limit falls back to 1 or 10; page 2 with limit 10 gives
        // items 10 to 19.
        data.add("list", page(mine, number(query.get("page"), 1), number(query.get("limit"), 10)));
        AppServer.ok(exchange, data);
    }

    /**
     * ?from=day|month|year&end_time=yyyy-MM-dd: the stability records up to end_time averaged per
     * day (yyyy-MM-dd), month (yyyy-MM) or year (yyyy), the last 7, 12 or 5 of them:
     * {cols, data: [{name, value}]}.
     */
    private static void chart(HttpExchange exchange) throws IOException {
        if (AppServer.user(exchange) == null) {
            return;
        }
        Map<String, String> query = StubServer.form(exchange.getRequestURI().getRawQuery());
        String from = query.getOrDefault("from", "");
        // An unknown or missing from is rejected with code 400 before any data file is read.
        if (!PERIODS.containsKey(from)) {
            AppServer.fail(exchange, 400, "from must be day, month or year");
            return;
        }
        // The bucket key is a prefix of the yyyy-MM-dd date: 10 characters for day, 7 for month
        // and 4 for year.
        int keyLength = "day".equals(from) ? 10 : "month".equals(from) ? 7 : 4;
        // Without end_time, every record is taken, because this default sorts after any real
        // yyyy-MM-dd string.
        String end = query.getOrDefault("end_time", "9999-12-31");
        Map<String, double[]> buckets = new LinkedHashMap<>();
        for (JsonElement record : read(exchange, STABILITY).getAsJsonArray()) {
            String date = record.getAsJsonObject().get("date").getAsString();
            // Plain string comparison orders these dates correctly only because they are
            // zero-padded yyyy-MM-dd; the end day itself is included.
            if (date.compareTo(end) <= 0) {
                // sum[0] holds the bucket's value total and sum[1] its record count; the count is
                // at least 1 once a bucket exists, so the average never divides by zero.
                double[] sum = buckets.computeIfAbsent(date.substring(0, keyLength), k -> new double[2]);
                sum[0] += record.getAsJsonObject().get("value").getAsDouble();
                sum[1]++;
            }
        }
        List<String> keys = new ArrayList<>(buckets.keySet());
        // Natural string order puts the keys in date order whatever order the file lists records
        // in; the map's insertion order would follow the file instead.
        keys.sort(null);
        // Keeps the newest keys: 20 day buckets with from=day leave the last 7, and 5 buckets are
        // all kept thanks to max(0, ...).
        keys = keys.subList(Math.max(0, keys.size() - PERIODS.get(from)), keys.size());
        JsonArray cols = new JsonArray();
        JsonArray values = new JsonArray();
        for (String key : keys) {
            double[] sum = buckets.get(key);
            cols.add(key);
            // The average is rounded to three decimals: a bucket holding 0.9876 alone gives 987.6,
            // which rounds to 988, giving 0.988.
            values.add(Math.round(sum[0] / sum[1] * 1000) / 1000.0);
        }
        JsonObject line = new JsonObject();
        // A single series under a fixed label; its value array lines up index by index with cols.
        line.addProperty("name", "稳定值");
        line.add("value", values);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject data = new JsonObject();
        data.add("cols", cols);
        data.add("data", lines);
        AppServer.ok(exchange, data);
    }

    /** The tools on the home page: those the caller submitted from the workbench, else the usual ones. */
    private static void tools(HttpExchange exchange) throws IOException {
        String user = AppServer.user(exchange);
        if (user == null) {
            return;
        }
        // Any non-null array held for the caller, even an empty one, replaces the default tools
        // from home.json.
        JsonArray submitted = WopaltServer.toolsOf(user);
        AppServer.ok(exchange, submitted != null ? submitted : read(exchange, HOME).getAsJsonObject().get("tools"));
    }

    /** {currentPage, pageSize}: notices newest first, {total, list} with list that page. */
    private static void notices(HttpExchange exchange) throws IOException {
        if (AppServer.user(exchange) == null) {
            return;
        }
        // Unlike schedule, this handler takes paging from the JSON body rather than from the query
        // string.
        JsonObject body = AppServer.body(exchange);
        List<JsonElement> notices = new ArrayList<>();
        read(exchange, HOME).getAsJsonObject().getAsJsonArray("notices").forEach(notices::add);
        // Newest first by comparing publishTime as text, which matches time order only for a
        // fixed-width format; a notice without publishTime reads as empty and sorts last.
        notices.sort((a, b) -> string(b, "publishTime").compareTo(string(a, "publishTime")));
        JsonArray sorted = new JsonArray();
        notices.forEach(sorted::add);
        JsonObject data = new JsonObject();
        data.addProperty("total", sorted.size());
        // The paging fields may arrive as numbers or as strings; a value such as 2.0 fails
        // parseInt and falls back to the default.
        data.add("list", page(sorted, number(string(body, "currentPage"), 1), number(string(body, "pageSize"), 10)));
        AppServer.ok(exchange, data);
    }

    /** {readStatus, currentPage, pageSize}: the caller's messages (only unread ones for readStatus false), {total, list}. */
    private static void messages(HttpExchange exchange) throws IOException {
        String user = AppServer.user(exchange);
        if (user == null) {
            return;
        }
        JsonObject body = AppServer.body(exchange);
        // Only false, as a boolean or as a string, limits the list to unread messages; true or a
        // missing readStatus returns read and unread alike.
        boolean unreadOnly = "false".equals(string(body, "readStatus"));
        JsonArray mine = new JsonArray();
        for (JsonElement message : read(exchange, HOME).getAsJsonObject().getAsJsonArray("messages")) {
            JsonObject item = message.getAsJsonObject();
            // A message passes when it belongs to the caller and either all messages are wanted or
            // it is unread.
            if (user.equals(item.get("userCode").getAsString()) && !(unreadOnly && item.get("read").getAsBoolean())) {
                mine.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", mine.size());
        data.add("list", page(mine, number(string(body, "currentPage"), 1), number(string(body, "pageSize"), 10)));
        AppServer.ok(exchange, data);
    }

    /**
     * {page, size, userCode}: every news column with the announces userCode may read (those
     * without readers are for everyone), newest first, that page of them; each announce's
     * announceUrl is a pattern the app fills with announceId, sectionCode and columnCode.
     */
    private static void news(HttpExchange exchange) throws IOException {
        if (AppServer.user(exchange) == null) {
            return;
        }
        JsonObject body = AppServer.body(exchange);
        // The reader comes from the body's userCode, not from the access token, and it alone
        // decides which restricted announces appear.
        String reader = string(body, "userCode");
        // Every announce gets the same pattern; its %s placeholders are left for the app to fill.
        String announceUrl = host(exchange) + "/pages/news/detail?announceId=%s&sectionCode=%s&columnCode=%s";
        JsonArray columns = read(exchange, NEWS).getAsJsonArray();
        for (JsonElement column : columns) {
            List<JsonElement> readable = new ArrayList<>();
            for (JsonElement announce : column.getAsJsonObject().getAsJsonArray("announces")) {
                JsonArray readers = announce.getAsJsonObject().getAsJsonArray("readers");
                // An announce without a readers array is open to all; contains compares JSON
                // primitives, so the listed reader must be the same string as userCode.
                if (readers == null || readers.contains(new JsonPrimitive(reader))) {
                    // This edits the tree that read parsed for this request, so the file and later
                    // requests are unaffected.
                    announce.getAsJsonObject().remove("readers");
                    announce.getAsJsonObject().addProperty("announceUrl", announceUrl);
                    readable.add(announce);
                }
            }
            readable.sort((a, b) -> string(b, "approveDate").compareTo(string(a, "approveDate")));
            JsonArray sorted = new JsonArray();
            readable.forEach(sorted::add);
            // total counts the readable announces before paging, and announces is then replaced by
            // just the requested page.
            column.getAsJsonObject().addProperty("total", sorted.size());
            // Each column is paged on its own with the same page and size.
            column.getAsJsonObject().add("announces", page(sorted, number(string(body, "page"), 1), number(string(body, "size"), 10)));
        }
        // The whole column array is answered, so a column still appears, with total 0, when none
        // of its announces is readable.
        AppServer.ok(exchange, columns);
    }

    /**
     * Pages are 1-based and hold items (page-1)*size through page*size-1; a page of 0 or less, a
     * size of 0 or less, or a page past the end yields an empty slice.
     */
    private static JsonArray page(JsonArray items, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < items.size() && i < page * size; i++) {
            slice.add(items.get(i));
        }
        return slice;
    }

    /**
     * Null also ends in the fallback, because Integer.parseInt throws NumberFormatException for
     * null as well as for text that is not an integer.
     */
    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * A missing or JSON-null field reads as empty text; a value that is an object throws from
     * getAsString.
     */
    private static String string(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String host(HttpExchange exchange) {
        // The Host header as the app sent it, port included, so the addresses in replies point
        // back at whatever address the app called.
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }

    /** A data file with its "{host}" addresses made the address the app called. */
    private static JsonElement read(HttpExchange exchange, String file) {
        // The whole file is read on each call with no caching.
        try {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            // The text is replaced before parsing, so {host} can stand inside any string value in
            // the file.
            return JsonParser.parseString(text.replace("{host}", host(exchange)));
        } catch (IOException e) {
            // A missing or unreadable data file leaves the handler as an unchecked exception
            // rather than as a reply with a code.
            throw new UncheckedIOException(e);
        }
    }
}
