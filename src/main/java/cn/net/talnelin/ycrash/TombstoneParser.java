package cn.net.talnelin.ycrash;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a tombstone (format: TombstoneManager) into a map: each head line's key and value, and
 * each section's name and content.
 */
final class TombstoneParser {

    private static final Pattern HEAD_LINE = Pattern.compile("^(.+?): '(.*)'$");

    private TombstoneParser() {
    }

    /**
     * The tombstone at logPath (when given), with what emergency (a record in the same format)
     * adds to it.
     *
     * @throws IOException when logPath cannot be read
     */
    static Map<String, String> parse(String logPath, String emergency) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (logPath != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(logPath), StandardCharsets.UTF_8))) {
                read(reader, map);
            }
        }
        if (emergency != null) {
            Map<String, String> record = new LinkedHashMap<>();
            read(new BufferedReader(new StringReader(emergency)), record);
            for (Map.Entry<String, String> e : record.entrySet()) {
                if (!map.containsKey(e.getKey())) {
                    map.put(e.getKey(), e.getValue());
                }
            }
        }
        return map;
    }

    private static void read(BufferedReader reader, Map<String, String> map) throws IOException {
        String section = null;
        StringBuilder content = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.isEmpty()) {
                if (section != null) {
                    map.put(section, content.toString());
                    section = null;
                    content.setLength(0);
                }
            } else if (section != null) {
                content.append(content.length() > 0 ? "\n" : "").append(line);
            } else {
                Matcher head = HEAD_LINE.matcher(line);
                if (head.matches()) {
                    map.put(head.group(1), head.group(2));
                } else if (line.endsWith(":")) {
                    section = line.substring(0, line.length() - 1);
                }
            }
        }
        if (section != null) {
            map.put(section, content.toString());
        }
    }
}
