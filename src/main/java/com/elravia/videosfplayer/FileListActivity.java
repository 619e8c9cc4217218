/*
 * Lists downloads still known to the system DownloadManager together with files in the movies
 * folder, and redraws the list every second. The static block points the shared row classes at
 * this app's layout, color and view ids. onResume either starts refreshList or requests
 * READ_EXTERNAL_STORAGE, and the permission answer starts refreshList through runIfPermitted. Each
 * refreshList pass queues the next one on the main-thread handler, then queries each id in
 * Downloader.enqueuedIds, reads the folder, and hands the merged rows to a DownloadListAdapter.
 */
package com.elravia.videosfplayer;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import ui.ActivityHolder;

import tasks.DelayedRefreshRunnable;

import app.push.PermissionRequester;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.download.Downloader;
import app.download.DownloadItem;
import app.download.DownloadListAdapter;
import app.download.CollectionUtils;
import app.download.AppIds;
import app.download.LastModifiedComparator;
import app.download.Mp4FileFilter;
import app.download.RowStyle;
import app.download.StoragePermissionHelper;
import app.download.VideoItem;
import com.belroren.BaseActivity;
import app.ui.handlers.FileListBackListener;
import app.ui.handlers.OpenDownloadListener;

public class FileListActivity extends BaseActivity {
  static {
    CollectionUtils.itemLayoutId = R.layout.file_list_item;
    RowStyle.textColorId = R.color.black;
    AppIds.titleId = R.id.file_title;
    AppIds.statusId = R.id.file_status;
    AppIds.progressId = R.id.file_progress;
    AppIds.containerId = R.id.main_rel;
    AppIds.sizeId = R.id.file_size;
  }

  public Downloader downloader;
  public StoragePermissionHelper permissionHelper;
  /**
   * Bound to the main looper so every refresh pass runs on the UI thread, where findViewById and
   * setAdapter are called.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  public static void refreshList(FileListActivity activity) {
    // A queued pass that arrives after destruction stops here and queues nothing, which ends the
    // loop.
    if (activity.isDestroyed()) return;

    // The next pass is queued before this one does its work, so the list repeats every second
    // while the activity lives. A pass still queued is dropped first, so a resume or a permission
    // answer does not start a second loop.
    activity.handler.removeCallbacksAndMessages(null);
    activity.handler.postDelayed(new DelayedRefreshRunnable(2, activity), 1000L);

    Downloader downloader = activity.downloader;
    ArrayList<DownloadItem> downloads = new ArrayList<>();
    // Each id gets its own query and cursor, and every way out of the loop body closes that cursor
    // first.
    for (long downloadId : Downloader.enqueuedIds) {
      DownloadItem item = new DownloadItem();
      DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
      Cursor cursor = downloader.downloadManager.query(query);
      // A download removed from the system list has no row and is skipped.
      if (!cursor.moveToFirst()) {
        cursor.close();
        continue;
      }
      // System states map to the row codes used here: paused gives 4, failed gives 3, and pending
      // or running gives 1. Folder files later get 2.
      int status = cursor.getInt(cursor.getColumnIndex("status"));
      if (status == DownloadManager.STATUS_PAUSED) {
        item.status = 4;
      } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
        // Finished downloads are listed from the storage folder instead
        cursor.close();
        continue;
      } else if (status == DownloadManager.STATUS_FAILED) {
        item.status = 3;
      } else {
        item.status = 1;
      }
      long downloaded = cursor.getLong(cursor.getColumnIndex("bytes_so_far"));
      long total = cursor.getLong(cursor.getColumnIndex("total_size"));
      // Treat sizes under 100 KB as 100 KB
      if (total < 102400) {
        total = 102400;
      }
      long totalSize = total;
      // Byte counts are read as long, so downloads past 2 GB cannot overflow int. For example,
      // 5,242,880 of 10,485,760 bytes gives 50. With total clamped to at least 102400, the divisor
      // is never zero.
      int progress = (int) (downloaded * 100L / totalSize);
      // Shown progress never goes below 10. For example, 0 of 102400 bytes computes 0 and is
      // raised to 10.
      if (progress < 10) {
        progress = 10;
      }
      String title = cursor.getString(cursor.getColumnIndex("title"));
      cursor.close();
      // A name kept in Downloader.downloadsById for this id replaces the title from the system
      // row.
      VideoItem video = Downloader.downloadsById.get(downloadId);
      if (video != null) {
        title = video.fileName;
      }
      item.title = title;
      item.id = downloadId;
      // Rows from the download system have no local file yet, so the path is left empty.
      item.filePath = "";
      item.progress = progress;
      item.fileSize = Downloader.formatBytes(totalSize);
      Log.d("Downloader", title + " m.progress = " + item.progress);
      downloads.add(item);
    }
    // Active downloads come first in the list, and folder files are appended after them.
    ArrayList<DownloadItem> files = new ArrayList<>(downloads);

    ArrayList<DownloadItem> localFiles = new ArrayList<>();
    // listFiles returns null when the folder is missing or unreadable, which the check below
    // handles; the list then holds only active downloads.
    File extDir = Environment.getExternalStoragePublicDirectory(Downloader.moviesDir);
    File[] mp4List = extDir.listFiles(new Mp4FileFilter());

    if (mp4List != null) {
      // The files are sorted before rows are built, so the order shown is the one
      // LastModifiedComparator gives.
      Arrays.sort(mp4List, new LastModifiedComparator());
      for (File file : mp4List) {
        DownloadItem fileItem = new DownloadItem();
        fileItem.title = file.getName();
        // A file has no download id, so its File hash, an int widened to long, serves as the row
        // id.
        fileItem.id = file.hashCode();
        fileItem.filePath = file.getAbsolutePath();
        fileItem.progress = 100;
        fileItem.status = 2;
        fileItem.fileSize = Downloader.formatBytes(file.length());
        localFiles.add(fileItem);
      }
    }

    files.addAll(localFiles);

    // The placeholder shows only when both sources are empty. Its button gets a fresh
    // OpenDownloadListener on each empty pass.
    activity.findViewById(R.id.no_files)
        .setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);

    if (files.isEmpty()) {
      activity.findViewById(R.id.dnld_btn)
          .setOnClickListener(new OpenDownloadListener(activity));
    }

    ListView list = activity.findViewById(R.id.list_downloads);
    // A new adapter replaces the old one on each pass, but only while not paused. Passes run in
    // the background still query and read the folder, yet leave the list as it is.
    if (!activity.paused && activity.downloader != null && list != null) {
      ActivityHolder holder = new ActivityHolder(activity);
      list.setAdapter(new DownloadListAdapter(activity, files, holder));
    }
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_file_list);
    // Created before the first refreshList, which reads downloader.downloadManager.
    this.downloader = new Downloader(this);
    this.permissionHelper = new StoragePermissionHelper(this, Downloader.moviesDir);
    findViewById(R.id.go_back)
        .setOnClickListener(new FileListBackListener(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.permissionHelper.hasPermission()) {
      refreshList(this);
    } else {
      requestStoragePermission();
    }
  }

  @Override
  public String getScreenName() {
    return "FileListActivity";
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    permissionHelper.runIfPermitted(() -> refreshList(this));
  }

  private void requestStoragePermission() {
    // Below API 23 storage permission comes with install. Once dialogShown is true, no further
    // request is made.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !StoragePermissionHelper.dialogShown) {
      String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
      PermissionRequester.requestPermissions(this.permissionHelper.activity, permissions);
    }
  }
}
