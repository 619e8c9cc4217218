/*
 * Link submit handler on the download screen. It counts a press of the stored button, then reads
 * the typed text. It either shows advice or opens the web download screen with the link and a name
 * as intent extras.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.elravia.videosfplayer.DownloadActivity;
import com.elravia.videosfplayer.WebDownloadActivity;

public final class UrlSubmitListener implements View.OnClickListener {
    public final DownloadActivity activity;
    public final Button button;

    public UrlSubmitListener(DownloadActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    /**
     * An empty field gets advice; a link opens the download screen, named by its last path segment.
     */
    public void onClick(View v) {
        activity.reportButtonPress(button);
        String url = activity.editUrl.getText().toString();
        // Only an exactly empty string is refused; whitespace or text that is not a link still
        // goes through.
        if (url.isEmpty()) {
            activity.adviceText.setText("Please enter a link to a video");
            return;
        }
        // For a link whose path ends in cat.mp4 the name is cat.mp4. A link with no path gives
        // null, which is sent as an empty name.
        String name = Uri.parse(url).getLastPathSegment();
        activity.startActivity(new Intent(activity, WebDownloadActivity.class)
                .putExtra("video_url", url)
                .putExtra("video_name", name == null ? "" : name));
    }
}
