/*
 * Checks Token's otpauth URI parsing under Robolectric, which supplies android.net.Uri. One URI
 * with every parameter set must give a token whose code matches the RFC 6238 SHA256 value. Each
 * URI in a list of malformed ones must make parseUnsafe throw InvalidUriException.
 */
package cn.net.talnelin.module_freeotp.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.util.Pair;

import javax.crypto.SecretKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    /** Base32 of the RFC 6238 SHA256 key "12345678901234567890123456789012". */
    private static final String SECRET256 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZA";

    /** Parameters reach the code: issuer parameter over the path's, SHA256, 8 digits, 60 s period. */
    @Test
    public void parsesParameters() throws Exception {
        // The secret is lowercased and the algorithm is written in lower case, so the parser has
        // to accept both; the "Old:" prefix is still split off the label.
        Pair<SecretKey, Token> token = Token.parse(Uri.parse("otpauth://totp/Old:alice?issuer=ACME&secret="
                + SECRET256.toLowerCase() + "&algorithm=sha256&digits=8&period=60"));
        assertEquals("ACME", token.second.getIssuer());
        assertEquals("alice", token.second.getLabel());
        assertEquals(Token.Type.TOTP, token.second.getType());
        // RFC 6238 at 59 s uses time step 1 of 30 s; with 60 s steps that is 119 s.
        assertEquals("46119246", token.second.getCode(token.first, 119000).getCode());
    }

    @Test
    public void rejectsInvalidUris() {
        // Each entry breaks one rule: the unknown type sotp, no secret, a secret with a character
        // outside the Base32 alphabet, 5 or 9 digits, MD5, a zero period, and a non-numeric HOTP
        // counter.
        String[] invalid = {"otpauth://sotp/a?secret=" + SECRET256, "otpauth://totp/a", "otpauth://totp/a?secret=AB1C",
                "otpauth://totp/a?secret=" + SECRET256 + "&digits=5", "otpauth://totp/a?secret=" + SECRET256 + "&digits=9",
                "otpauth://totp/a?secret=" + SECRET256 + "&algorithm=MD5", "otpauth://totp/a?secret=" + SECRET256 + "&period=0",
                "otpauth://hotp/a?secret=" + SECRET256 + "&counter=x"};
        for (String uri : invalid) {
            try {
                Token.parseUnsafe(Uri.parse(uri));
                // Reached only when no exception was thrown; using the URI as the message names
                // the entry that got through.
                fail(uri);
            } catch (Token.InvalidUriException expected) {
            }
        }
    }
}
