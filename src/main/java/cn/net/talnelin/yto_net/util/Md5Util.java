/*
 * Computes the lowercase hexadecimal MD5 digest of a string's UTF-8 bytes, two hex digits per
 * byte, which gives a 32-character result.
 */
package cn.net.talnelin.yto_net.util;

import java.security.MessageDigest;

public class Md5Util {
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String encode(final String origin) {
        String resultString = null;
        try {
            resultString = new String(origin);

            MessageDigest md = MessageDigest.getInstance("MD5");
            resultString = byteArrayToHexString(md.digest(resultString
                    .getBytes("UTF-8")));

        } catch (Exception exception) {
        }
        return resultString;
    }

    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int n = b[i];
            // A signed byte such as -1 becomes 255, which splits into digits 15 and 15, giving
            // "ff".
            if (n < 0)
                n = 256 + n;
            int d1 = n / 16;
            int d2 = n % 16;
            resultSb.append(hexDigits[d1] + hexDigits[d2]);
        }
        return resultSb.toString();
    }
}
