/*
 * Extracts every entry of a zip archive into an output folder, creating folders as needed,
 * streaming each file through one 8 KB buffer and skipping entries whose resolved path falls
 * outside that folder.
 */
package services.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a zip file into a folder. */
public class ZipUtils {

    public static void unZip(String zipPath, String outDir) throws IOException {
        File dir = new File(outDir);
        // The trailing separator makes the prefix test exact: with root /out/, an entry resolving
        // to /out2/a fails, though /out2 starts with /out.
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                // Entries leaving the folder (../) are skipped.
                if (!target.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    // read returns -1 at the end of the current entry, not of the whole archive;
                    // getNextEntry then moves on to the next one.
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
            }
        }
    }
}
