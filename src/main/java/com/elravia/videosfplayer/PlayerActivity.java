/*
 * Plays a video from the file_path intent extra in a VideoView with a MediaController, and keeps
 * its place across pause and recreation. position holds that place. onPause reads it from the
 * view, onSaveInstanceState writes it under pos, and onRestoreInstanceState reads it back.
 * onResume reloads the URI, seeks to it and starts playback.
 */
package com.elravia.videosfplayer;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.belroren.BaseActivity;
import app.ui.handlers.FinishListener;

public class PlayerActivity extends BaseActivity {
    public VideoView videoView;
    public Uri videoUri;
    /**
     * Playback position in milliseconds, kept at pause and restored from "pos", sought again on
     * resume.
     */
    public int position;

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        videoView = findViewById(R.id.video_view);
        findViewById(R.id.back_to_download).setOnClickListener(new FinishListener(this));
        // Uri.parse throws on a null string, so the activity cannot start without the file_path
        // extra.
        videoUri = Uri.parse(getIntent().getStringExtra("file_path"));
        this.videoView.setVideoURI(this.videoUri);
        this.videoView.seekTo(1);
        this.videoView.requestFocus();
        // The controller receives key events while it is showing. A released back key finishes the
        // activity at once, and other keys go to the normal handling.
        MediaController mediaController = new MediaController(this) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP) {
                  finish();
                  return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        this.videoView.setMediaController(mediaController);
        this.videoView.performClick();
        this.videoView.start();
        this.videoView.performClick();
    }

    @Override
    public void onResume() {
        this.videoView.setVideoURI(this.videoUri);
        // setVideoURI clears the seek target, so the kept position is sought again.
        this.videoView.seekTo(this.position);
        this.videoView.start();
        this.videoView.performClick();
        super.onResume();
    }

    @Override
    public void onPause() {
        this.position = this.videoView.getCurrentPosition();
        super.onPause();
    }

    @Override
    public String getScreenName() {
        return "PlayerActivity";
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate and before onResume, and onResume seeks to the same restored
        // position again after reloading the URI.
        this.position = savedInstanceState.getInt("pos");
        this.videoView.seekTo(this.position);
        this.videoView.start();
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("pos", this.videoView.getCurrentPosition());
        super.onSaveInstanceState(outState);
    }
}
