/*
 * Confirmation screen for downloading one video named by intent extras. onCreate builds a
 * VideoItem from video_url and video_name, wires cancel and next to listeners that receive this
 * activity, and sets the title from getFileNameWithExt. An empty URL shows a cannot-be-downloaded
 * message and hides the next button, so no download can be started from that state.
 */
package com.elravia.videosfplayer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.download.Downloader;
import app.download.VideoItem;
import com.belroren.BaseActivity;
import app.ui.handlers.StartDownloadListener;
import app.ui.handlers.WebDownloadBackListener;

public class WebDownloadActivity extends BaseActivity {
  public VideoItem videoInfo;
  public TextView titleText;
  public Button nextButton;
  public Downloader downloadHelper;

  @SuppressLint("SetTextI18n")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_download);
    this.downloadHelper = new Downloader(this);
    this.titleText = findViewById(R.id.title_tv);
    this.nextButton = findViewById(R.id.next);
    Button cancelButton = findViewById(R.id.cancel);
    Intent launchIntent = getIntent();
    VideoItem videoItem = new VideoItem();
    videoItem.url = VideoItem.getExtra(launchIntent, "video_url");
    VideoItem.getExtra(launchIntent, "cover_url");
    videoItem.fileName = VideoItem.getExtra(launchIntent, "video_name");
    this.videoInfo = videoItem;
    cancelButton.setOnClickListener(new WebDownloadBackListener(this));
    this.nextButton.setOnClickListener(new StartDownloadListener(this));
    String fileName = this.videoInfo.getFileNameWithExt();
    // INVISIBLE hides the button and removes it from touch while keeping its space, so the layout
    // does not shift between the two cases.
    if (videoInfo.url.isEmpty()) {
      titleText.setText("File " + fileName + " can't be downloaded");
      nextButton.setVisibility(View.INVISIBLE);
    } else {
      titleText.setText(fileName + " is ready to download!");
      nextButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public String getScreenName() {
      return "WebDownloadActivity";
  }
}
