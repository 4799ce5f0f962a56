/*
 * Extracts every zip entry under a directory, creating folders and overwriting existing files.
 */
package org.velrivex.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UncompressArchiveUtil {

    /** False when the file is no zip or cannot be read. */
    public static boolean uncompress(File dir, String archivePath) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(archivePath))) {
            ZipEntry entry = in.getNextEntry();
            // An empty zip also fails here.
            if (entry == null) return false;
            do {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parents are made first because a file may arrive without its folder entry,
                    // e.g. docs/readme.txt needs docs.
                    file.getParentFile().mkdirs();
                    // Copies only this entry's bytes, because ZipInputStream signals end of stream
                    // where each entry ends.
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } while ((entry = in.getNextEntry()) != null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
