/*
 * Mutable record behind one download list row and its click handler.
 */
package app.download;

public final class DownloadItem {
    public long id;
    public int status;
    public int progress;
    public String title;
    public String fileSize;
    public String filePath;
}
