/*
 * Accepts file names ending in lowercase .mp4, skipping any name that starts with a dot.
 */
package app.download;

import java.io.File;
import java.io.FilenameFilter;

public final class Mp4FileFilter implements FilenameFilter {
    public boolean accept(File file, String name) {
        return name.endsWith(".mp4") && !name.startsWith(".");
    }
}
