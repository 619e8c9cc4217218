/*
 * Shows a URL entry screen for starting a download, but builds it only once storage access is
 * held. onCreate makes a StoragePermissionHelper for the Downloader.moviesDir folder. Each
 * onResume then either inflates the layout through setupViews or asks for READ_EXTERNAL_STORAGE,
 * and the permission answer reaches setupViews through runIfPermitted. The download and back
 * buttons get listeners that receive this activity. A tap while the URL field has focus clears
 * that focus and closes the keyboard.
 */
package com.elravia.videosfplayer;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.push.PermissionRequester;

import app.download.Downloader;
import app.download.StoragePermissionHelper;
import com.belroren.BaseActivity;
import app.ui.handlers.DownloadCancelListener;
import app.ui.handlers.UrlSubmitListener;

public class DownloadActivity extends BaseActivity {
  /**
   * adviceText and editUrl are assigned only in setupViews, so they stay null until storage
   * permission has been found at least once.
   */
  public TextView adviceText;
  public EditText editUrl;
  public StoragePermissionHelper permissionHelper;

  /**
   * Static and handed the activity, so the same code serves onResume and the permission callback
   * lambda. It calls setContentView every time, so each resume with permission rebuilds the views
   * and rewires both buttons from scratch.
   */
  public static void setupViews(DownloadActivity activity) {
    activity.setContentView(R.layout.activity_download);
    Button downloadButton = activity.findViewById(R.id.download);
    Button cancelButton = activity.findViewById(R.id.go_back);
    activity.adviceText = activity.findViewById(R.id.advice);
    activity.editUrl = activity.findViewById(R.id.edit_url);
    downloadButton.setOnClickListener(new UrlSubmitListener(activity, downloadButton));
    cancelButton.setOnClickListener(new DownloadCancelListener(activity, cancelButton));
  }

  @Override
  public String getScreenName() {
    return "DownloadActivity";
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // A tap anywhere takes focus from the URL field and hides the keyboard.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // getCurrentFocus is null when nothing holds focus, and the instanceof test also rejects
      // null, so such taps pass straight through.
      View focusedView = getCurrentFocus();
      if (focusedView instanceof EditText) {
        focusedView.clearFocus();
        InputMethodManager imm =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
      }
    }
    // The event is always handed on, so hiding the keyboard never swallows the tap that caused it.
    return super.dispatchTouchEvent(event);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.permissionHelper = new StoragePermissionHelper(this, Downloader.moviesDir);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.permissionHelper.hasPermission()) {
      setupViews(this);
    } else {
      requestStoragePermission();
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    permissionHelper.runIfPermitted(() -> setupViews(this));
  }

  private void requestStoragePermission() {
    // Below API 23 storage permission comes with install, so nothing is requested at runtime. Once
    // dialogShown is true, no further request is made.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !StoragePermissionHelper.dialogShown) {
      String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
      PermissionRequester.requestPermissions(permissionHelper.activity, permissions);
    }
  }
}
