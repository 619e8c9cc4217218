/*
 * One click listener serves two screens, chosen by kind. Kind 0 opens the player for a download
 * row's file. Any other kind treats target as the files activity and payload as a text view.
 * target and payload are cast only at click time, so their types must match kind.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ui.ActivityHolder;

import com.elravia.videosfplayer.FilesActivity;
import com.elravia.videosfplayer.PlayerActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ViewClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                DownloadListAdapter adapter = (DownloadListAdapter)target;
                DownloadItem downloadItem = (DownloadItem) payload;
                String filePath = downloadItem.filePath;
                // The adapter's callback must be an ActivityHolder; its activity is the one that
                // starts the player.
                Context context = ((ActivityHolder) adapter.callback).activity;
                // Clicking a row with an empty path does nothing.
                if (!filePath.isEmpty()) {
                    context.startActivity(new Intent(context, PlayerActivity.class).putExtra("file_path", filePath));
                }
                break;
            }
            default: {
                FilesActivity activity = (FilesActivity)target;
                TextView tv = (TextView)payload;
                activity.reportButtonPress(tv);
                // An interstitial is shown when one is loaded; otherwise the flow moves straight
                // to step 3.
                if (activity.adManager.interstitialManager.hasAd()) activity.showInterstitialAd();
                else activity.showStep3();
                break;
            }
        }
    }
}
