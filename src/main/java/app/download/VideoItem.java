/*
 * Serializable download request made of a URL and a file name, both empty by default. It also has
 * a helper that reads a string extra from an intent.
 */
package app.download;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public final class VideoItem implements Serializable {
    public String url = "";
    public String fileName = "";

    public final String getFileNameWithExt() {
        // Adds .mp4 unless the name already ends with it, so "clip" becomes "clip.mp4".
        return fileName.endsWith(".mp4") ? fileName
                : (fileName + ".mp4");
    }
    public static String getExtra(Intent intent, String tag) {
        // A null intent, missing extras or a missing key all give an empty string.
        if (intent == null) return "";
        Bundle b = intent.getExtras();
        if (b == null) return "";
        return b.getString(tag, "");
    }
}
