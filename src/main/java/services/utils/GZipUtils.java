/*
 * Compresses strings or bytes into an in-memory gzip stream and reads such a stream back in full,
 * with no files involved.
 */
package services.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** GZIP of cached JSON (UTF-8). */
public class GZipUtils {

    public static byte[] compress(String data) throws IOException {
        // Encodes as UTF-8, so a string turned back into text from the uncompressed bytes needs
        // UTF-8 too; a null string throws NullPointerException.
        return compress(data.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream at the end of the try writes the gzip trailer, so the bytes are read
        // only after the block ends.
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(data);
        }
        return bytes.toByteArray();
    }

    public static byte[] uncompress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            // Reads in 8192-byte chunks until end of stream, since the uncompressed size is not
            // known beforehand; input that is not gzip throws IOException.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }
}
