/*
 * Checks Token code generation against fixed expected codes, with tokens built from JSON through
 * deserialize and keys built from ASCII seeds. For HOTP, each getCode call advances the counter,
 * and the counter survives a serialize and deserialize round trip. For TOTP, SHA1, SHA256 and
 * SHA512 keys give the listed 8-digit codes at given instants. A TOTP code also stays the same
 * throughout one period.
 */
package cn.net.talnelin.xcapp.base.otpbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class TokenTest {
    private static final String SEED20 = "12345678901234567890";

    private static SecretKeySpec key(String seed, String algo) {
        // The algorithm name takes the JCA form, e.g. "Hmac" + "SHA256" gives HmacSHA256.
        return new SecretKeySpec(seed.getBytes(StandardCharsets.US_ASCII), "Hmac" + algo);
    }

    private static Token token(String type, String algo, int digits, long counter, int period) {
        // The JSON is built by plain concatenation, so type and algo must not contain quotes.
        return Token.deserialize("{\"type\":\"" + type + "\",\"algo\":\"" + algo + "\",\"digits\":" + digits
                + ",\"counter\":" + counter + ",\"period\":" + period + "}");
    }

    /** RFC 4226 appendix D; each code advances the counter, which the stored form keeps. */
    @Test
    public void hotpMatchesRfc4226AndAdvancesCounter() throws Exception {
        String[] expected = {"755224", "287082", "359152", "969429", "338314",
                "254676", "287922", "162583", "399871", "520489"};
        // The counter starts at 0. Both loops pass fixed times, and the expected codes do not
        // depend on them, so HOTP codes here come from the counter alone.
        Token token = token("HOTP", "SHA1", 6, 0, 30);
        for (int i = 0; i < 5; i++)
            assertEquals(expected[i], token.getCode(key(SEED20, "SHA1"), 0).getCode());
        // Codes 5 to 9 match after this round trip only if the stored form kept the counter at 5.
        token = Token.deserialize(token.serialize());
        for (int i = 5; i < 10; i++)
            assertEquals(expected[i], token.getCode(key(SEED20, "SHA1"), 1234567890000L).getCode());
    }

    /** RFC 6238 appendix B, 8 digits, 30 s steps. */
    @Test
    public void totpMatchesRfc6238() throws Exception {
        // The seeds are 20, 32 and 64 bytes long, one per HMAC algorithm in the same row.
        String[][] seeds = {{"SHA1", SEED20}, {"SHA256", SEED20 + "123456789012"},
                {"SHA512", SEED20 + SEED20 + SEED20 + "1234"}};
        long[] times = {59L, 1111111109L, 1234567890L, 20000000000L};
        String[][] expected = {{"94287082", "07081804", "89005924", "65353130"},
                {"46119246", "68084774", "91819424", "77737706"},
                {"90693936", "25091201", "93441116", "47863826"}};
        for (int a = 0; a < seeds.length; a++)
            for (int t = 0; t < times.length; t++)
                assertEquals(expected[a][t], token("TOTP", seeds[a][0], 8, 0, 30)
                        .getCode(key(seeds[a][1], seeds[a][0]), times[t] * 1000).getCode());
    }

    /** A TOTP code holds for its whole period and changes with the next; it ends with the period. */
    @Test
    public void totpCodeHoldsForItsPeriod() throws Exception {
        Token token = token("TOTP", "SHA1", 6, 0, 60);
        SecretKeySpec key = key(SEED20, "SHA1");
        // With a 60 s period, 60000 ms and 119999 ms both fall in step 1, and 120000 ms begins
        // step 2.
        assertEquals(token.getCode(key, 60000).getCode(), token.getCode(key, 119999).getCode());
        assertNotEquals(token.getCode(key, 119999).getCode(), token.getCode(key, 120000).getCode());

        // This uses the real clock, so only the bounds of timeLeft are checked: above 0 and at
        // most one period.
        Code now = token.getCode(key);
        assertTrue(now.timeLeft() > 0 && now.timeLeft() <= 60000);
        // timeRemaining is in seconds. The delta of 1 allows for rounding between it and timeLeft
        // / 1000.
        assertEquals(now.timeLeft() / 1000, now.timeRemaining(), 1);
    }
}
