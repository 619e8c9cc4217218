/*
 * Main menu screen that asks for the notification permission on Android 13 and up before moving
 * on. onResume calls proceed on the NotificationPermissionHelper when permission is held or was
 * earlier declined, and otherwise requests POST_NOTIFICATIONS. A denial either shows a rationale
 * dialog, whose buttons go to RequestPermissionListener or SkipPermissionListener, or records the
 * denial and proceeds. The static asked and declined flags last for the whole process and are
 * shared by every instance.
 */
package com.elravia.videosfplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;

import app.push.NotificationHelper;
import app.push.NotificationPermissionHelper;
import app.push.PermissionRationale;
import app.push.PermissionRequester;
import app.push.RequestPermissionListener;
import app.push.SkipPermissionListener;

import com.belroren.BaseActivity;
import app.ui.handlers.RouteCheckRunnable;
import app.ui.handlers.ServiceToggleListener;
import app.ui.handlers.StopAndFinishListener;

public class MainActivity extends BaseActivity {
  public NotificationPermissionHelper notificationHelper;
  public NotificationHelper channelHelper;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.channelHelper = new NotificationHelper(this);
    setContentView(R.layout.activity_main);
    this.notificationHelper = new NotificationPermissionHelper(this, new RouteCheckRunnable(this));
    findViewById(R.id.start).setOnClickListener(new ServiceToggleListener(this));
    findViewById(R.id.close).setOnClickListener(new StopAndFinishListener(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    // declined lets the screen move on without permission, so a denied user is not asked again on
    // each resume.
    if (this.notificationHelper.hasPermission() || NotificationPermissionHelper.declined) {
      this.notificationHelper.proceed();
    } else {
      requestNotificationPermission();
    }
  }

  @Override
  public String getScreenName() {
    return "MainActivity";
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    NotificationPermissionHelper helper = this.notificationHelper;
    if (!helper.hasPermission()) {
      // Only a shown dialog stops proceed here, because its buttons take over from that point.
      // Below API 33, or once asked is set, a denial falls straight through to proceed.
      boolean dialogShown = false;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationPermissionHelper.asked) {
        Activity activity = helper.activity;
        boolean showRationale = PermissionRationale.shouldShow(activity);
        // asked is set before the dialog appears, so any later denial skips this branch and
        // proceeds.
        NotificationPermissionHelper.asked = true;
        if (showRationale) {
          new AlertDialog.Builder(activity).setTitle("New Content Notify")
              .setMessage("We will notify you about new content")
              .setPositiveButton("OK", new RequestPermissionListener(helper))
              .setNegativeButton("Cancel", new SkipPermissionListener(helper))
              .setCancelable(false).create().show();
          dialogShown = true;
        } else {
          // With no rationale to show, the denial is recorded in declined, which onResume then
          // reads to go on without asking.
          NotificationPermissionHelper.declined = true;
        }
      }
      if (dialogShown) {
        return;
      }
    }
    helper.proceed();
  }

  private void requestNotificationPermission() {
    // asked is static and set on the first answer, so the system request is made at most once per
    // process.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationPermissionHelper.asked) {
      String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
      PermissionRequester.requestPermissions(this.notificationHelper.activity, permissions);
    }
  }
}
