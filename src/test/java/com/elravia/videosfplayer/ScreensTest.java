/*
 * Drives each screen of the player app through Robolectric and checks where it navigates, which
 * permission it asks for, which dialogs it shows and when. Timed behaviour is stepped with idle(),
 * which advances the paused main looper's clock, so the tests pin the splash and chain timeouts
 * themselves. Shared static state is reset in setUp and restored in tearDown so tests never see
 * each other's leftovers; this covers the Vars route, timeouts and ad units, the permission
 * helpers' flags and the Downloader's lists. Small helpers read the next started activity, press
 * dialog buttons and feed permission results back as if the system dialog had answered.
 */
package com.elravia.videosfplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;

import app.download.DownloadItem;
import app.download.DownloadListAdapter;
import app.download.Downloader;
import app.download.StoragePermissionHelper;
import app.push.NotificationPermissionHelper;
import com.belroren.InterstitialManager;
import com.belroren.RemoteConfig.Vars;
import com.ms.MyService;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import ui.ActivityHolder;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The two runtime permissions involved: notifications on the main screen, and external storage
     * read on the download and file list screens.
     */
    static final String NOTIFY = "android.permission.POST_NOTIFICATIONS", READ = "android.permission.READ_EXTERNAL_STORAGE";
    static final String FILES = FileListActivity.class.getName();
    Application app;
    /**
     * Vars values saved in setUp and written back in tearDown, since every test runs with its own
     * route and timeouts.
     */
    int route, splash, chain;
    String[] units;
    File movies;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        route = Vars.P_ROUTE;
        splash = Vars.SPLASH_TIMEOUT_SEC;
        chain = Vars.SPLASH_CHAIN_TIMEOUT_SEC;
        units = new String[] {Vars.APP_OPEN_AD_UNIT, Vars.INTER_AD_UNIT, Vars.NATIVE_AD_UNIT};
        // All ad units are blanked so navigation runs without ad requests; the interstitial test
        // injects a ready ad by hand.
        Vars.APP_OPEN_AD_UNIT = Vars.INTER_AD_UNIT = Vars.NATIVE_AD_UNIT = "";
        // Route 0 sends the main screen to the file list. Route 1 sends it to FilesActivity and
        // keeps it open after a silent decline, as the route-1 tests show.
        Vars.P_ROUTE = 0;
        // The idle() steps below are measured against this 5 s splash wait and the 3 s chain wait.
        Vars.SPLASH_TIMEOUT_SEC = 5;
        Vars.SPLASH_CHAIN_TIMEOUT_SEC = 3;
        NotificationPermissionHelper.asked = NotificationPermissionHelper.declined = false;
        StoragePermissionHelper.dialogShown = false;
        Downloader.enqueuedIds.clear();
        Downloader.downloadsById.clear();
        // Folder that the file list scans and that web downloads are written to.
        movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    @After
    public void tearDown() {
        Vars.P_ROUTE = route;
        Vars.SPLASH_TIMEOUT_SEC = splash;
        Vars.SPLASH_CHAIN_TIMEOUT_SEC = chain;
        Vars.APP_OPEN_AD_UNIT = units[0];
        Vars.INTER_AD_UNIT = units[1];
        Vars.NATIVE_AD_UNIT = units[2];
        NotificationPermissionHelper.asked = NotificationPermissionHelper.declined = false;
        StoragePermissionHelper.dialogShown = false;
        Downloader.enqueuedIds.clear();
    }

    <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent(app, c));
    }

    <T extends Activity> T start(Class<T> c, Intent i) {
        // setup() takes the activity through create, start, resume and visible, so it is fully on
        // screen before the test acts.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static void idle(long ms) {
        // Advances the looper clock by ms and runs every task due by then; idle(0) runs only what
        // is already due.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    Intent next() {
        Intent i;
        // Robolectric records permission requests as started activities with
        // ACTION_REQUEST_PERMISSIONS. These are skipped so only real navigation is returned, or
        // null when there is none.
        do i = shadowOf(app).getNextStartedActivity(); while (i != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction()));
        return i;
    }

    String opened() {
        Intent i = next();
        return i == null ? null : i.getComponent().getClassName();
    }

    static void click(Activity a, int id) {
        // performClick returns true only when a click listener is set, so this also checks that
        // the view is wired.
        assertTrue(a.findViewById(id).performClick());
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void press(int which) {
        // Clicks a button of the most recent alert dialog, then drains due tasks so the listener's
        // effects are visible.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle(0);
    }

    static String dialogText() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    void answer(Activity a, String perm, boolean grant) {
        // The grant is made first so a permission check repeated in the result handler agrees with
        // the answer.
        if (grant) shadowOf(app).grantPermissions(perm);
        String[] p = {perm};
        // Delivers a result as the system permission dialog would: result code -1 (RESULT_OK),
        // plus the names and a grant result of 0 (granted) or -1 (denied).
        shadowOf(a).receiveResult(app.getPackageManager().buildRequestPermissionsIntent(p), -1, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, p)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {grant ? 0 : -1}));
    }

    @Test
    public void splashOpensMainWhenTheWaitEnds() {
        SplashActivity a = start(SplashActivity.class);
        // With the 5 s wait nothing has opened at 4.9 s; another 0.3 s crosses 5 s and opens
        // MainActivity.
        idle(4900);
        assertNull(next());
        idle(300);
        assertEquals(MainActivity.class.getName(), opened());
        assertTrue(a.isFinishing());
    }

    @Test
    public void mainAsksNotificationsThenOpensFileList() {
        MainActivity a = start(MainActivity.class);
        // The notification permission is requested at start, and navigation waits for the answer.
        assertArrayEquals(new String[] {NOTIFY}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertNull(next());
        answer(a, NOTIFY, true);
        assertEquals(FILES, opened());
        assertTrue(a.isFinishing());
    }

    @Test
    public void notificationRationaleOkAsksAgainOnce() {
        // With a rationale allowed, a denial brings up the explanation dialog instead of
        // proceeding.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFY, true);
        MainActivity a = start(MainActivity.class);
        Object first = shadowOf(a).getLastRequestedPermission();
        answer(a, NOTIFY, false);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New Content Notify", shadowOf(d).getTitle().toString());
        assertNull(next());
        press(AlertDialog.BUTTON_POSITIVE);
        // OK must issue a fresh permission request.
        assertNotSame(first, shadowOf(a).getLastRequestedPermission());
        answer(a, NOTIFY, false);
        // A second denial shows no new dialog (the latest is still d) and is not counted as
        // declined; the screen simply proceeds.
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(NotificationPermissionHelper.declined);
        assertEquals(FILES, opened());
    }

    @Test
    public void notificationRationaleCancelDeclinesAndProceeds() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFY, true);
        answer(start(MainActivity.class), NOTIFY, false);
        // Cancel marks the permission declined and still proceeds to the file list.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(NotificationPermissionHelper.declined);
        assertEquals(FILES, opened());
    }

    @Test
    public void deniedWithoutRationaleDeclinesAndLaterResumesDoNotAsk() {
        // Under route 1, a denial without a rationale declines silently, shows no dialog and
        // leaves the screen open.
        Vars.P_ROUTE = 1;
        MainActivity a = start(MainActivity.class);
        answer(a, NOTIFY, false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(NotificationPermissionHelper.declined);
        assertFalse(a.isFinishing());
        Vars.P_ROUTE = 0;
        MainActivity b = start(MainActivity.class);
        // Once declined, a later main screen does not ask again and goes straight to the file list
        // under route 0.
        assertNull(shadowOf(b).getLastRequestedPermission());
        assertEquals(FILES, opened());
    }

    @Test
    public void mainStartAndCloseToggleTheService() {
        Vars.P_ROUTE = 1;
        MainActivity a = start(MainActivity.class);
        click(a, R.id.start);
        // Start launches MyService and, under route 1, opens FilesActivity; Close on a fresh main
        // screen stops the service and finishes.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(FilesActivity.class.getName(), opened());
        assertTrue(a.isFinishing());
        MainActivity b = start(MainActivity.class);
        click(b, R.id.close);
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void filesChainWaitsThenSpinsThenStep3ContOpensList() {
        FilesActivity a = start(FilesActivity.class);
        // The back button appears only after the 3 s chain timeout: it is absent at 2.9 s and
        // present at 3.2 s.
        idle(2900);
        assertNull(a.findViewById(R.id.back_to_video));
        idle(300);
        View back = a.findViewById(R.id.back_to_video);
        back.performClick();
        // A tap shows the spinner, hides the label and disables the button for 3 s, after which
        // all three are restored.
        assertEquals(View.VISIBLE, a.findViewById(R.id.back_progress).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.back_text).getVisibility());
        assertFalse(back.isEnabled());
        idle(3000);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.back_progress).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.back_text).getVisibility());
        assertTrue(back.isEnabled());
        back.performClick();
        // Cont stops the service and opens the file list.
        click(a, R.id.cont);
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(FILES, opened());
        assertTrue(a.isFinishing());
    }

    @Test
    public void secondStepTapShowsReadyInterstitialThenStep3CloseStops() {
        FilesActivity a = start(FilesActivity.class);
        // 3.2 s is past the 3 s chain timeout, so the step views exist.
        idle(3200);
        InterstitialManager im = a.adManager.interstitialManager;
        // The manager gets an ad object and a load time of now, so it sees an ad loaded just now.
        im.ad = new q1.a_2("inter");
        im.lastLoadTime = System.currentTimeMillis();
        View check = a.findViewById(R.id.check_video);
        check.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.check_progress).getVisibility());
        // The first tap spins for 3 s; the tap after that shows the interstitial, counted once in
        // adCount.
        idle(3000);
        check.performClick();
        assertEquals(1, im.adCount);
        assertNull(a.findViewById(R.id.close));
        // The close button is missing right after the ad and present after 100 ms.
        idle(100);
        click(a, R.id.close);
        // Close stops the service and finishes without opening another screen.
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertNull(next());
        assertTrue(a.isFinishing());
    }

    @Test
    public void downloadScreenAdvisesOpensWebDownloadClearsFocusAndGoesBack() {
        // Read access is granted up front so the download screen lays out its form instead of
        // asking.
        shadowOf(app).grantPermissions(READ);
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        DownloadActivity a = start(DownloadActivity.class);
        click(a, R.id.download);
        // Tapping Download with an empty URL only fills the advice text and opens nothing.
        assertFalse(text(a, R.id.advice).isEmpty());
        assertNull(next());
        a.editUrl.setText("https://host.com/v/clip.mp4");
        click(a, R.id.download);
        Intent i = next();
        assertEquals(WebDownloadActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://host.com/v/clip.mp4", i.getStringExtra("video_url"));
        // The name passed on is the URL's last path segment.
        assertEquals("clip.mp4", i.getStringExtra("video_name"));
        // The field takes focus and is marked as current focus, so the test can check that the
        // touch at (500, 900), away from it, clears focus.
        assertTrue(a.editUrl.requestFocus());
        shadowOf(a).setCurrentFocus(a.editUrl);
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 900, 0));
        assertFalse(a.editUrl.isFocused());
        click(a, R.id.go_back);
        assertTrue(a.isFinishing());
    }

    WebDownloadActivity web(String url) {
        return start(WebDownloadActivity.class, new Intent(app, WebDownloadActivity.class)
                .putExtra("video_url", url).putExtra("video_name", "clip"));
    }

    @Test
    public void webDownloadNextEnqueuesAndOpensList() {
        WebDownloadActivity a = web("http://host.com/v/clip.mp4");
        // The name extra "clip" is shown with ".mp4" appended.
        assertEquals("clip.mp4 is ready to download!", text(a, R.id.title_tv));
        click(a, R.id.next);
        assertEquals(1, Downloader.enqueuedIds.size());
        long id = Downloader.enqueuedIds.get(0);
        // The queued DownloadManager request must carry the URL, a destination ending in
        // Movies/clip.mp4, and the file name as its title.
        var r = shadowOf(shadowOf(app.getSystemService(DownloadManager.class)).getRequest(id));
        assertEquals("http://host.com/v/clip.mp4", r.getUri().toString());
        assertTrue(r.getDestination().getPath().endsWith("Movies/clip.mp4"));
        assertEquals("clip.mp4", r.getTitle().toString());
        // The activity's own videoInfo object is stored under the download id, for the file list
        // to read.
        assertSame(a.videoInfo, Downloader.downloadsById.get(id));
        Intent i = next();
        assertEquals(FILES, i.getComponent().getClassName());
        assertTrue(a.isFinishing());
        shadowOf(app).grantPermissions(READ);
        ListView list = start(FileListActivity.class, i).findViewById(R.id.list_downloads);
        // Rows read as "title progress size|"; the running download shows clip, 10, 100 KB and the
        // label Running.
        assertEquals("clip 10 100 KB|", rows(list));
        assertEquals("Running", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.file_status)).getText().toString());
    }

    @Test
    public void webDownloadWithoutUrlHidesNextAndCancelFinishes() {
        // With an empty URL the screen says the file can't be downloaded and hides Next.
        WebDownloadActivity a = web("");
        assertEquals("File clip.mp4 can't be downloaded", text(a, R.id.title_tv));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.next).getVisibility());
        click(a, R.id.cancel);
        assertTrue(a.isFinishing());
    }

    File file(String name, long time) throws Exception {
        File f = new File(movies, name);
        f.createNewFile();
        // Modification time decides the list order, newest first.
        f.setLastModified(time);
        return f;
    }

    static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            DownloadItem d = (DownloadItem) list.getAdapter().getItem(k);
            // Joins each adapter item as "title progress size|" so a whole list compares as one
            // string.
            sb.append(d.title + " " + d.progress + " " + d.fileSize + "|");
        }
        return sb.toString();
    }

    long enqueue(String title, int status) {
        var r = new DownloadManager.Request(Uri.parse("http://h/" + title)).setTitle(title);
        long id = app.getSystemService(DownloadManager.class).enqueue(r);
        // Sets the status the shadow DownloadManager reports for this request; registering the id
        // in Downloader makes the file list poll it.
        shadowOf(r).setStatus(status);
        Downloader.enqueuedIds.add(id);
        return id;
    }

    @Test
    public void fileListShowsDownloadsThenNewestMp4sRefreshingEverySecond() throws Exception {
        shadowOf(app).grantPermissions(READ);
        // Only visible .mp4 files are expected, newest first: new.mp4 (2,000,000) before old.mp4
        // (1,000,000). notes.txt and .hidden.mp4 stay out.
        file("old.mp4", 1000000);
        File b = file("new.mp4", 2000000);
        file("notes.txt", 3000000);
        file(".hidden.mp4", 3000000);
        enqueue("x.mp4", DownloadManager.STATUS_RUNNING);
        enqueue("done.mp4", DownloadManager.STATUS_SUCCESSFUL);
        var c = Robolectric.buildActivity(FileListActivity.class).setup();
        FileListActivity a = c.get();
        ListView list = a.findViewById(R.id.list_downloads);
        // The running download comes first. done.mp4, already successful, gets no download row,
        // and the empty files show as 100 with 0 B.
        assertEquals("x.mp4 10 100 KB|new.mp4 100 0 B|old.mp4 100 0 B|", rows(list));
        assertEquals(View.GONE, a.findViewById(R.id.no_files).getVisibility());
        // newest.mp4, at 2,500,000, must slot between the download and new.mp4 after the refresh.
        file("newest.mp4", 2500000);
        // leaving and coming back refreshes at once, and one loop goes on
        c.pause().stop().restart().start().resume();
        // Each refresh pass logs one "Downloader" line, so exactly one extra line after 1 s shows
        // a single polling loop rather than one per resume.
        int passes = ShadowLog.getLogsForTag("Downloader").size();
        idle(1000);
        assertEquals(passes + 1, ShadowLog.getLogsForTag("Downloader").size());
        assertEquals("x.mp4 10 100 KB|newest.mp4 100 0 B|new.mp4 100 0 B|old.mp4 100 0 B|", rows(list));
        // Row 2 is new.mp4, so tapping it opens the player with that file's path; tapping row 0,
        // an unfinished download, opens nothing.
        list.getAdapter().getView(2, null, list).findViewById(R.id.main_rel).performClick();
        Intent i = next();
        assertEquals(PlayerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(b.getAbsolutePath(), i.getStringExtra("file_path"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.main_rel).performClick();
        assertNull(next());
        click(a, R.id.go_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void fileListDropsFailedShowsPausedAndSkipsRemovedDownloads() throws Exception {
        shadowOf(app).grantPermissions(READ);
        file("a.mp4", 1000000);
        file("b.mp4", 2000000);
        enqueue("f.mp4", DownloadManager.STATUS_FAILED);
        enqueue("p.mp4", DownloadManager.STATUS_PAUSED);
        // This download is removed from DownloadManager right after it is registered, so the list
        // must skip its missing id.
        app.getSystemService(DownloadManager.class).remove(enqueue("gone.mp4", DownloadManager.STATUS_RUNNING));
        ListView list = start(FileListActivity.class).findViewById(R.id.list_downloads);
        // Runs posted work, including the toast for the failed download.
        idle(0);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        StringBuilder shown = new StringBuilder();
        // Reads the laid-out child views rather than adapter items, so what the user sees is
        // checked: the failed row is gone, the paused one reads Paused, and the files read
        // Downloaded.
        for (int k = 0; k < list.getChildCount(); k++) {
            shown.append(text(list.getChildAt(k), R.id.file_title) + " " + text(list.getChildAt(k), R.id.file_status) + "|");
        }
        assertEquals("p.mp4 Paused|b.mp4 Downloaded|a.mp4 Downloaded|", shown.toString());
    }

    @Test
    public void emptyFileListOpensDownloadScreen() {
        shadowOf(app).grantPermissions(READ);
        FileListActivity a = start(FileListActivity.class);
        // With no downloads and no files the empty-state view shows, and its button opens the
        // download screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_files).getVisibility());
        click(a, R.id.dnld_btn);
        assertEquals(DownloadActivity.class.getName(), opened());
    }

    static DownloadItem item(int status) {
        // Builds a bare item with only the fields the row binding reads; status numbers are the
        // adapter's own codes.
        DownloadItem d = new DownloadItem();
        d.status = status;
        d.title = "t";
        d.filePath = "";
        d.fileSize = "1 KB";
        return d;
    }

    @Test
    public void adapterDropsFailedRowsAndHidesFinishedProgress() {
        shadowOf(app).grantPermissions(READ);
        FileListActivity a = start(FileListActivity.class);
        // Per the assertions below, status 1 binds as Running with progress visible, status 3 rows
        // are dropped with a "Failed" toast, and status 2 hides the progress bar.
        var items = new ArrayList<>(List.of(item(1), item(3), item(2), item(3)));
        DownloadListAdapter ad = new DownloadListAdapter(a, items, new ActivityHolder(a));
        View run = ad.getView(0, null, null);
        assertEquals("Running", ((TextView) run.findViewById(R.id.file_status)).getText().toString());
        assertEquals("File size: 1 KB", ((TextView) run.findViewById(R.id.file_size)).getText().toString());
        assertEquals(View.VISIBLE, run.findViewById(R.id.file_progress).getVisibility());
        ad.getView(1, null, null);
        // Binding position 1 leaves the shared list with 2 rows, and two toasts have been shown by
        // then.
        assertEquals(2, ad.getCount());
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        View done = ad.getView(1, null, null);
        assertEquals(View.GONE, done.findViewById(R.id.file_progress).getVisibility());
        // a recycled row is bound again
        assertSame(done, ad.getView(0, done, null));
        assertEquals("Running", text(done, R.id.file_status));
        assertEquals(View.VISIBLE, done.findViewById(R.id.file_progress).getVisibility());
    }

    // Root reads any folder: "no access" comes from unavailable storage (the helper's catch)
    static void storage(String state) {
        // MEDIA_UNKNOWN stands for no access and MEDIA_MOUNTED for access. The state is global, so
        // each test sets the one it needs.
        ShadowEnvironment.setExternalStorageState(state);
    }

    @Test
    public void storageGrantedAfterRequestShowsTheScreens() {
        storage(Environment.MEDIA_UNKNOWN);
        DownloadActivity d = start(DownloadActivity.class);
        FileListActivity f = start(FileListActivity.class);
        assertEquals(READ, shadowOf(d).getLastRequestedPermission().requestedPermissions[0]);
        // Until access is granted, the download screen has no form (no edit_url).
        assertNull(d.findViewById(R.id.edit_url));
        // Storage is made available before the grants arrive, so the check passes when each result
        // is handled.
        storage(Environment.MEDIA_MOUNTED);
        answer(d, READ, true);
        answer(f, READ, true);
        assertNotNull(d.findViewById(R.id.edit_url));
        assertEquals(View.VISIBLE, f.findViewById(R.id.no_files).getVisibility());
    }

    @Test
    public void readableMoviesFolderCountsAsPermission() {
        DownloadActivity d = start(DownloadActivity.class);
        // With the default mounted storage the folder is readable, so no request is made and the
        // form shows at once.
        assertNull(shadowOf(d).getLastRequestedPermission());
        assertNotNull(d.findViewById(R.id.edit_url));
    }

    <T extends Activity> T deny(Class<T> c, boolean rationale) {
        // Unavailable storage forces the request, and the rationale flag decides which dialog
        // follows the denial.
        storage(Environment.MEDIA_UNKNOWN);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ, rationale);
        T a = start(c);
        answer(a, READ, false);
        return a;
    }

    @Test
    public void storageRationaleOkAsksAgainCancelCloses() {
        DownloadActivity a = deny(DownloadActivity.class, true);
        Object first = shadowOf(a).getLastRequestedPermission();
        assertEquals("Please give read permissions to read downloaded file list", dialogText());
        // While the dialog is up, another download screen does not request again.
        assertNull(shadowOf(start(DownloadActivity.class)).getLastRequestedPermission());
        press(AlertDialog.BUTTON_POSITIVE);
        // OK clears the flag and issues a new request while the screen stays open; Cancel after a
        // second denial finishes the screen.
        assertFalse(StoragePermissionHelper.dialogShown);
        assertNotSame(first, shadowOf(a).getLastRequestedPermission());
        assertFalse(a.isFinishing());
        DownloadActivity b = deny(DownloadActivity.class, true);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(b.isFinishing());
    }

    @Test
    public void storageDeniedForGoodOffersSettingsOrCloses() {
        DownloadActivity a = deny(DownloadActivity.class, false);
        // Without a rationale the dialog offers settings. OK opens the app details settings for
        // this package; Cancel finishes the screen.
        assertTrue(dialogText().contains("open settings"));
        press(AlertDialog.BUTTON_POSITIVE);
        Intent i = next();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", i.getAction());
        assertEquals("package:com.elravia.videosfplayer", i.getDataString());
        assertFalse(a.isFinishing());
        FileListActivity f = deny(FileListActivity.class, false);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(f.isFinishing());
    }

    PlayerActivity player(Bundle saved) {
        var c = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(app, PlayerActivity.class).putExtra("file_path", "/sdcard/Movies/a.mp4"));
        // setup(saved) hands the bundle to the activity's restore path, as on recreation.
        return (saved == null ? c.setup() : c.setup(saved)).get();
    }

    @Test
    public void playerPlaysFileAndItsButtonFinishes() {
        PlayerActivity a = player(null);
        // The video view is given the file_path extra as its URI and starts playing.
        assertEquals("/sdcard/Movies/a.mp4", shadowOf(a.videoView).getVideoURIString());
        assertTrue(a.videoView.isPlaying());
        click(a, R.id.back_to_download);
        assertTrue(a.isFinishing());
    }

    @Test
    public void playerBackKeyUpFinishesAndPositionSurvivesRestore() {
        Bundle saved = new Bundle();
        saved.putInt("pos", 4321);
        PlayerActivity a = player(saved);
        // "pos" in the saved state becomes the playback position and is written back under the
        // same key.
        assertEquals(4321, a.videoView.getCurrentPosition());
        Bundle out = new Bundle();
        a.onSaveInstanceState(out);
        assertEquals(4321, out.getInt("pos"));
        // VideoView keeps its media controller in a private field, read here by reflection so key
        // events can be sent to it.
        MediaController mc = ReflectionHelpers.getField(a.videoView, "mMediaController");
        mc.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        // Back finishes the screen only on key up; key down alone leaves it open.
        mc.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
