/*
 * Stream helpers: a quiet close for several streams and a buffered copy with optional skip and
 * byte cap.
 */
package cn.net.talnelin.yto_net.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class IOUtils {
    public static void close(Closeable... cs) {
        // Null arrays and elements are skipped, and a failing close is printed so the remaining
        // ones still close.
        if (cs == null) return;
        for (Closeable o : cs)
            try {
                if (o != null)
                    o.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
    }

    public static long CopyIToO(byte[] buf, InputStream is, OutputStream out) throws IOException {
        return CopyIToO(buf, is, out, 0, -1);
    }

    public static long CopyIToO(byte[] buf, InputStream is, OutputStream out, long skip, long max) throws IOException {
        Objects.requireNonNull(buf, "buf cannot be null!");
        long totalLen = 0;
        int len;

        // If fewer than skip bytes can be skipped, this returns -1 before writing anything.
        if (is.skip(skip) < skip)
            return -1;

        while ((len = is.read(buf)) != -1) {
            // With max -1 the copy runs to end of stream. Otherwise the last chunk is trimmed: for
            // example, max 10 with an 8-byte buffer writes 8 bytes, then 2.
            if (max != -1 && totalLen >= max)
                break;
            if (max != -1 && len > max - totalLen)
                len = (int) (max - totalLen);
            out.write(buf, 0, len);
            totalLen += len;
        }

        out.flush();
        return totalLen;
    }


}
