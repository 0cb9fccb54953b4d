package cn.net.talnelin.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The log server of ylog (all POST):
 * /logUp/token (form appId, deviceCode, rn, sign) issues a token for 2 h to an app of data/ylog.properties
 * whose sign matches, with the app's domains from that file (the heartbeat diagnoses them) as domainList;
 * /logUp/upload (query: the record's params with token and appId; form: body) and
 * /logUp/upload/file (same query; multipart part "file") keep the upload when the token is live for
 * that app, answering code 1300, else 1401; /logUp/uploadStatus (form appId) answers data.status, the
 * app's log switch from the same file. Uploads are kept in memory and read back with {@link #uploads()}.
 */
public final class LogServer {
    static final String DATA = "stubs/server/data/ylog.properties";
    private static final long TOKEN_LIFE_MS = 2 * 60 * 60 * 1000L;

    /** token to its app id and expiry (epoch ms). */
    private static final Map<String, Object[]> tokens = new ConcurrentHashMap<>();
    private static final List<Upload> uploads = new CopyOnWriteArrayList<>();

    /** One upload: the request's query params, the file name (null for a JSON upload) and the content. */
    public static final class Upload {
        public final Map<String, String> params;
        public final String fileName;
        public final byte[] content;

        Upload(Map<String, String> params, String fileName, byte[] content) {
            this.params = params;
            this.fileName = fileName;
            this.content = content;
        }
    }

    private LogServer() {
    }

    /** What the server has taken so far, oldest first. */
    public static List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    static void register() {
        StubServer.route("/logUp/token", LogServer::token);
        StubServer.route("/logUp/upload", LogServer::upload);
        StubServer.route("/logUp/upload/file", LogServer::uploadFile);
        StubServer.route("/logUp/uploadStatus", LogServer::status);
    }

    private static void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = StubServer.form(new String(StubServer.body(exchange), StandardCharsets.UTF_8));
        String appId = form.get("appId");
        Properties apps = apps();
        String secret = apps.getProperty("app." + appId + ".secret");
        String token = "";
        long expireTime = 0;
        String domains = "";
        if (secret != null && md5(appId + form.get("rn") + secret).equalsIgnoreCase(form.get("sign"))) {
            token = UUID.randomUUID().toString();
            expireTime = System.currentTimeMillis() + TOKEN_LIFE_MS;
            tokens.put(token, new Object[]{appId, expireTime});
            domains = apps.getProperty("app." + appId + ".domains", "").replaceAll("\\s*([^,\\s]+)\\s*", "\"$1\"");
        }
        StubServer.reply(exchange, 200, "{\"code\":\"" + (token.isEmpty() ? "1401" : "1300") + "\",\"message\":\""
                + (token.isEmpty() ? "unknown app or wrong sign" : "success") + "\",\"data\":{\"token\":\"" + token
                + "\",\"expireTime\":" + expireTime + ",\"domainList\":[" + domains + "],\"delay\":0}}");
    }

    private static void upload(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.form(exchange.getRequestURI().getRawQuery());
        String body = StubServer.form(new String(StubServer.body(exchange), StandardCharsets.UTF_8)).get("body");
        keep(exchange, params, null, body == null ? null : body.getBytes(StandardCharsets.UTF_8));
    }

    private static void uploadFile(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.form(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 keeps every byte as one char, so the file's bytes come back unchanged.
        String raw = new String(StubServer.body(exchange), StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(headEnd < 0 ? "" : part.substring(0, headEnd));
            if (name.find() && part.endsWith("\r\n")) {
                byte[] content = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                keep(exchange, params, name.group(1), content);
                return;
            }
        }
        keep(exchange, params, null, null);
    }

    private static void keep(HttpExchange exchange, Map<String, String> params, String fileName, byte[] content) throws IOException {
        Object[] token = tokens.get(params.getOrDefault("token", ""));
        if (token == null || !token[0].equals(params.get("appId")) || (long) token[1] < System.currentTimeMillis()) {
            StubServer.reply(exchange, 200, "{\"code\":1401,\"message\":\"token not valid\"}");
        } else if (content == null) {
            StubServer.reply(exchange, 200, "{\"code\":1400,\"message\":\"nothing uploaded\"}");
        } else {
            uploads.add(new Upload(params, fileName, content));
            StubServer.reply(exchange, 200, "{\"code\":1300,\"message\":\"success\"}");
        }
    }

    private static void status(HttpExchange exchange) throws IOException {
        String appId = StubServer.form(new String(StubServer.body(exchange), StandardCharsets.UTF_8)).get("appId");
        Properties apps = apps();
        String status = apps.getProperty("app." + appId + ".switch", apps.getProperty("default.switch", "1"));
        StubServer.reply(exchange, 200, "{\"code\":1300,\"message\":\"success\",\"data\":{\"status\":\"" + status + "\"}}");
    }

    private static Properties apps() throws IOException {
        Properties apps = new Properties();
        try (InputStream in = new FileInputStream(DATA)) {
            apps.load(in);
        }
        return apps;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
