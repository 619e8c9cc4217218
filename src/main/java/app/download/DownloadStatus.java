/*
 * Maps a download row's integer status code to its label; any code outside 1 to 4 gives an empty
 * label.
 */
package app.download;

public final class DownloadStatus {
    /**
     * The status text of a download row.
     */
    public static String text(int status) {
        switch (status) {
            case 1: return "Running";
            case 2: return "Downloaded";
            case 3: return "Failed";
            case 4: return "Paused";
            default: return "";
        }
    }
}
