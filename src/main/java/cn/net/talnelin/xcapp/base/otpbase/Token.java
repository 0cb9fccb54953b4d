package cn.net.talnelin.xcapp.base.otpbase;

import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Locale;

import javax.crypto.Mac;

/**
 * A token as kept in the token store (tokenStore_&lt;userCode&gt;, one serialized token per id).
 * The secret is not part of it: it stays in AndroidKeyStore under the token's id and comes in as
 * the key of getCode.
 */
public class Token {
    public enum Type { HOTP, TOTP }

    private static final Gson GSON = new Gson();

    protected String issuer;
    protected String label;
    protected Type type;
    /** Hash of the HMAC: SHA1, SHA256 or SHA512. */
    protected String algo;
    protected int digits;
    /** HOTP moving factor: the counter of the next code. */
    protected long counter;
    /** Seconds a code holds; the TOTP time step. */
    protected int period;

    public static Token deserialize(String str) {
        return GSON.fromJson(str, Token.class);
    }

    public String serialize() {
        return GSON.toJson(this);
    }

    public String getIssuer() {
        return issuer;
    }

    public String getLabel() {
        return label;
    }

    public Type getType() {
        return type;
    }

    /**
     * Computes the code for now. A HOTP token uses its counter and then advances it, so the
     * caller saves the token again afterwards.
     */
    public Code getCode(Key key) throws GeneralSecurityException {
        return getCode(key, System.currentTimeMillis());
    }

    /** RFC 4226 HOTP, or RFC 6238 TOTP with the time step of the epoch milliseconds now. */
    public Code getCode(Key key, long now) throws GeneralSecurityException {
        long moving = type == Type.HOTP ? counter : now / 1000 / period;
        Mac mac = Mac.getInstance("Hmac" + algo);
        mac.init(key);
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(moving).array());

        // Dynamic truncation: the low 4 bits of the last byte pick 4 bytes, of which 31 bits count.
        int offset = hash[hash.length - 1] & 0xf;
        int binary = (hash[offset] & 0x7f) << 24 | (hash[offset + 1] & 0xff) << 16
                | (hash[offset + 2] & 0xff) << 8 | (hash[offset + 3] & 0xff);
        int modulus = 1;
        for (int i = 0; i < digits; i++)
            modulus *= 10;

        if (type == Type.HOTP)
            counter++;
        return new Code(String.format(Locale.US, "%0" + digits + "d", binary % modulus), period, now);
    }
}
