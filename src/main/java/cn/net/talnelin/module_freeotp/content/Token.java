/*
 * Turns otpauth URIs into a stored token plus an HMAC key. parseUnsafe checks the scheme, type,
 * label and issuer, algorithm, digits, period, counter and secret in that order, and throws
 * InvalidUriException at the first bad one. parse runs it and then also rejects short secrets.
 */
package cn.net.talnelin.module_freeotp.content;

import android.net.Uri;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * A token read from an otpauth:// URI (scanned QR code or manual entry), e.g.
 * otpauth://totp/Issuer:account?secret=BASE32&amp;issuer=Issuer&amp;algorithm=SHA1&amp;digits=6&amp;period=30
 * (counter=N for hotp). The secret comes back as the key, apart from the token that is stored.
 */
public class Token extends cn.net.talnelin.xcapp.base.otpbase.Token {
    /**
     * A character's index in this alphabet is its 5-bit value, e.g. 'A' is 0 and '7' is 31.
     */
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    /**
     * Also names the MAC: "Hmac" plus an entry gives HmacSHA1, HmacSHA256 or HmacSHA512 as the key
     * algorithm.
     */
    private static final List<String> ALGORITHMS = Arrays.asList("SHA1", "SHA256", "SHA512");
    /** RFC 4226 R6: the shared secret must be at least 128 bits. */
    private static final int MIN_SECRET_BYTES = 16;

    /** The URI is not a token. */
    public static class InvalidUriException extends Exception {
        public InvalidUriException(String message) {
            super(message);
        }
    }

    /** The URI is a token, but a weak one; the user may still add it (parseUnsafe). */
    public static class UnsafeUriException extends Exception {
        public UnsafeUriException(String message) {
            super(message);
        }
    }

    public static Pair<SecretKey, Token> parse(Uri uri) throws InvalidUriException, UnsafeUriException {
        Pair<SecretKey, Token> token = parseUnsafe(uri);
        // Counts decoded bytes. A 26-character secret is 130 bits, which gives 16 bytes and
        // passes; a 16-character one gives 10 bytes and fails.
        if (token.first.getEncoded().length < MIN_SECRET_BYTES)
            throw new UnsafeUriException("secret shorter than 128 bits");
        return token;
    }

    public static Pair<SecretKey, Token> parseUnsafe(Uri uri) throws InvalidUriException {
        if (!"otpauth".equals(uri.getScheme()))
            throw new InvalidUriException("scheme must be otpauth");

        Token token = new Token();
        // Compared exactly, so an upper-case "TOTP" authority is rejected.
        String type = uri.getAuthority();
        if ("totp".equals(type))
            token.type = Type.TOTP;
        else if ("hotp".equals(type))
            token.type = Type.HOTP;
        else
            throw new InvalidUriException("type must be totp or hotp");

        // The path is "/Issuer:account" or "/account"; an issuer parameter takes precedence.
        String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
        // Splits at the first colon only, so "Issuer:user:x" gives the label "user:x". With no
        // colon, colon is -1 and substring(0) keeps the whole path as the label.
        int colon = path.indexOf(':');
        token.label = path.substring(colon + 1).trim();
        token.issuer = uri.getQueryParameter("issuer");
        // An empty issuer parameter still counts as present, so it is kept as "" and the path's
        // issuer is not used.
        if (token.issuer == null && colon >= 0)
            token.issuer = path.substring(0, colon).trim();

        // Upper-casing lets "sha256" pass; the upper-case value then forms the key algorithm name.
        token.algo = param(uri, "algorithm", "SHA1").toUpperCase(Locale.US);
        if (!ALGORITHMS.contains(token.algo))
            throw new InvalidUriException("algorithm must be one of " + ALGORITHMS);
        // Read as a long, so out-of-int values are range-checked before the cast; 7 digits is
        // accepted.
        long digits = number(uri, "digits", 6);
        if (digits < 6 || digits > 8)
            throw new InvalidUriException("digits must be 6 to 8");
        token.digits = (int) digits;
        // The upper bound keeps the int cast from wrapping, so 4294967296 is rejected instead of
        // becoming 0.
        long period = number(uri, "period", 30);
        if (period <= 0 || period > Integer.MAX_VALUE)
            throw new InvalidUriException("period must be positive");
        token.period = (int) period;
        // Read for TOTP as well, where it stays at the default 0 unless given.
        token.counter = number(uri, "counter", 0);
        if (token.counter < 0)
            throw new InvalidUriException("counter must not be negative");

        // A missing secret decodes "" to zero bytes and fails the next check; so does a secret of
        // only "=" padding.
        byte[] secret = base32(param(uri, "secret", ""));
        if (secret.length == 0)
            throw new InvalidUriException("secret missing");
        return Pair.create(new SecretKeySpec(secret, "Hmac" + token.algo), token);
    }

    private static String param(Uri uri, String name, String def) {
        String value = uri.getQueryParameter(name);
        return value == null ? def : value;
    }

    private static long number(Uri uri, String name, long def) throws InvalidUriException {
        try {
            // The default goes through the same parse, so a missing parameter yields def.
            // parseLong accepts a sign, so "-1" gets through here and is left to the caller's
            // range checks.
            return Long.parseLong(param(uri, name, Long.toString(def)));
        } catch (NumberFormatException e) {
            throw new InvalidUriException(name + " is not a number");
        }
    }

    /** RFC 4648 Base32; case does not matter and '=' padding ends the data. */
    private static byte[] base32(String text) throws InvalidUriException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        // Each character adds 5 bits to buffer, and once 8 or more are pending the top 8 are
        // written. Example "77": 31 then 31 gives 10 bits, (1023 >> 2) & 0xff writes 255, and 2
        // bits stay pending. A space throws here, unlike in the manual form, which strips spaces.
        for (char c : text.toUpperCase(Locale.US).toCharArray()) {
            if (c == '=')
                break;
            int value = BASE32.indexOf(c);
            if (value < 0)
                throw new InvalidUriException("secret is not Base32");
            // Older bits shifting out of the int do no harm: at most 12 bits are pending (7 left
            // plus 5 new), and the mask writes only the 8 needed.
            buffer = buffer << 5 | value;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out.write(buffer >> bits & 0xff);
            }
        }
        // Any fewer than 8 bits still pending at the end are dropped.
        return out.toByteArray();
    }
}
