package cn.net.talnelin.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's users: their profiles (data/app-users.json, by user code), the push registrations
 * bound to them (alias = user code) and the TGCs issued to them.
 */
public final class UserStore {
    static final String USERS = "stubs/server/data/app-users.json";
    /** push registration id to user code. */
    private static final Map<String, String> ALIASES = new ConcurrentHashMap<>();
    /** TGC to user code. */
    private static final Map<String, String> TGCS = new ConcurrentHashMap<>();

    private UserStore() {
    }

    /** The user's profile, or null for a user the app server does not know. */
    static JsonObject profile(String userCode) {
        try {
            JsonObject users = JsonParser.parseString(
                    new String(Files.readAllBytes(Paths.get(USERS)), StandardCharsets.UTF_8)).getAsJsonObject();
            return userCode != null && users.has(userCode) ? users.getAsJsonObject(userCode) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void bindAlias(String registrationId, String userCode) {
        ALIASES.put(registrationId, userCode);
    }

    static void clearAlias(String registrationId) {
        ALIASES.remove(registrationId);
    }

    /** The user code a push registration id is bound to, or null. */
    public static String aliasOf(String registrationId) {
        return ALIASES.get(registrationId);
    }

    static String issueTgc(String userCode) {
        String tgc = "TGC-" + UUID.randomUUID();
        TGCS.put(tgc, userCode);
        return tgc;
    }

    /** The user a TGC was issued to, or null. */
    public static String userOfTgc(String tgc) {
        return tgc == null ? null : TGCS.get(tgc);
    }
}
