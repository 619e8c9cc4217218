/*
 * Orders files newest first by last-modified time; a missing file reports 0 and so sorts last.
 */
package app.download;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        File f1 = (File) o1;
        File f2 = (File) o2;
        return Long.compare(f2.lastModified(), f1.lastModified());
    }
}
