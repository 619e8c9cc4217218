/*
 * Robolectric tests of the ad managers reached through the application's controller. They cover
 * app-open and interstitial loading and showing, retries, late ads, click limits, native ads, the
 * event rate limiter and dropping ads on logcat lines. setUp saves every non-final Vars field and
 * tearDown writes them back, so each test may change remote config freely. Results are read from
 * request counters, manager fields and AppMetrica log lines.
 */
package com.belroren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import adsclient.AdsSettingsManager;
import app.openad.EventRateLimiter;
import app.openad.OpenAdApplication;
import app.ui.handlers.ReadyRunnable;
import com.elravia.videosfplayer.FilesActivity;
import com.elravia.videosfplayer.R;
import com.belroren.RemoteConfig.Vars;

import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Each mutable config field, with its value from before the test.
     */
    private final Map<Field, Object> saved = new HashMap<>();
    private AdsController c;
    private AppOpenManager ao;
    private InterstitialManager it;

    @Before
    public void setUp() throws Exception {
        for (Field f : Vars.class.getFields()) {
            if (!Modifier.isFinal(f.getModifiers())) saved.put(f, f.get(null));
        }
        c = ((OpenAdApplication) RuntimeEnvironment.getApplication()).manager;
        ao = c.appOpenManager;
        it = c.interstitialManager;
        // Reset before each test because it is static and outlives any one test.
        AppOpenManager.isResumed = false;
    }

    @After
    public void tearDown() throws Exception {
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
    }

    private static void idle(long ms) {
        // Runs the main-looper tasks due within the given time, moving the fake clock forward;
        // idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    private static String msg(String text) {
        // Throws NoSuchElementException if no AppMetrica line contains the text, which fails the
        // test.
        return ShadowLog.getLogsForTag("AppMetrica").stream().filter(l -> l.msg.contains(text)).findFirst().get().msg;
    }

    private static ActivityController<FilesActivity> files() {
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(FilesActivity.class).setup();
    }

    @Test
    public void sdkIsInitializedOnceAndInitLoggerTold() {
        AdsSettingsManager m = AdsSettingsManager.getInstance();
        assertTrue(m.initialized);
        assertFalse(m.initializing);
        assertTrue(m.listeners.isEmpty());
        // The init message is expected only once in the process, so a second SDK start would show
        // as 2.
        assertEquals(1, count("lama.Application", "onInitializationComplete"));
    }

    @Test
    public void appOpenLoadsOnForegroundAndShowsOnCurrentActivity() {
        Vars.APP_OPEN_AD_UNIT = "ao";
        c.applyConfig();
        int n = AdRequest.requestCounter;
        FilesActivity f = files().get();
        // Opening the screen is expected to make exactly one request, and its number appears in
        // the adRequested event.
        assertEquals(n + 1, AdRequest.requestCounter);
        assertTrue(msg("AppOpenManager.adRequested").contains("\"number\":" + (n + 1)));
        assertTrue(ao.hasAd());
        assertNull(f.findViewById(R.id.back_to_video));
        idle(200);
        assertSame(f, ao.currentActivity);
        assertEquals(1, ao.adCount);
        assertEquals(1, count("AppMetrica", "reportEvent: AppOpenManager.dismiss"));
        assertNotNull(f.findViewById(R.id.back_to_video));
        assertNull(ao.pendingShow);
        // 1500 micros in USD is logged and adds 0.0015 to the manager's revenue.
        assertEquals(1, count("AppMetrica", "reportAdRevenue: OTHER ao AdMob 1500 USD"));
        assertEquals(0.0015, ao.revenue, 1e-9);
        // The dismissal triggers the next request, so a fresh ad is waiting afterwards.
        assertEquals(n + 2, AdRequest.requestCounter);
        assertTrue(ao.hasAd());
    }

    @Test
    public void loadTimeoutRetriesWithGrowingDelayUpToMaxCount() {
        Vars.APP_OPEN_AD_UNIT = "ao";
        // A zero load timeout makes every load fail at once, so each retry can be timed.
        Vars.AD_LOAD_TIMEOUT_MS = 0;
        Vars.RETRY_MIN_TIMEOUT_MS = 1000;
        Vars.RETRY_TIMEOUT_INC_MS = 500;
        Vars.RETRY_MAX_TIMEOUT_MS = 1800;
        Vars.RETRY_MAX_COUNT = 3;
        c.applyConfig();
        int n = AdRequest.requestCounter;
        ao.load();
        // Delays start at 1000 and grow by 500 up to the 1800 cap: 1000, 1500, then 2000 capped to
        // 1800.
        for (long d : new long[] {1000, 1500, 1800}) {
            idle(0);
            // Clearing the queue drops any ad that arrived late, so the next attempt cannot take
            // it.
            ao.adQueue.clear();
            assertNull(ao.ad);
            assertEquals(d, ao.retryDelayMs);
            // One millisecond before the delay no retry has been made; one millisecond later it
            // fires.
            idle(d - 1);
            assertEquals(++n, AdRequest.requestCounter);
            idle(1);
            assertEquals(n + 1, AdRequest.requestCounter);
        }
        idle(0);
        // Four failures: the first load plus three retries, since RETRY_MAX_COUNT is 3.
        assertEquals(4, count("AppMetrica", "AppOpenManager.adFailedToLoad {\"msg\":\"AppOpenManager.LoadTimeout 0ms\"}"));
        assertEquals(4, ao.retryCount);
        idle(60000);
        // After the last retry no more requests are made, even a minute later.
        assertEquals(n + 1, AdRequest.requestCounter);
        boolean[] ran = {false};
        // A show request with no ad is still expected to run its callback within 150 ms.
        ao.scheduleShow(30, () -> ran[0] = true);
        idle(150);
        assertTrue(ran[0]);
    }

    @Test
    public void lateAppOpenAdIsKeptForNextLoad() throws Exception {
        Vars.APP_OPEN_AD_UNIT = "ao";
        Vars.AD_LOAD_TIMEOUT_MS = 100;
        c.applyConfig();
        ao.load();
        idle(0);
        assertTrue(ao.hasAd());
        // While the load is inside its 100 ms timeout the queue has an owner, and after 400 ms of
        // real time it has none.
        assertNotNull(ao.adQueue.owner);
        Thread.sleep(400);
        assertNull(ao.adQueue.owner);

        // The current ad is dropped, then a zero timeout makes the next load fail before its ad
        // arrives.
        ao.destroyAd("", "");
        Vars.AD_LOAD_TIMEOUT_MS = 0;
        ao.load();
        Thread.sleep(100);
        idle(0);
        assertNull(ao.ad);
        assertEquals(1, count("AppMetrica", "AppOpenManager.adFailedToLoad"));
        // The late ad stays queued instead of being lost.
        assertEquals(1, ao.adQueue.size());
        int n = AdRequest.requestCounter;
        // The next load takes the queued ad at once, and the counter still grows by exactly one.
        ao.load();
        assertTrue(ao.hasAd());
        assertTrue(ao.adQueue.isEmpty());
        idle(0);
        assertTrue(ao.adQueue.isEmpty());
        assertEquals(n + 1, AdRequest.requestCounter);
    }

    @Test
    public void interstitialShowsAndDismissalOpensStep3() {
        Vars.INTER_AD_UNIT = "it";
        c.applyConfig();
        int n = AdRequest.requestCounter;
        // With no ad, canShow is false and starts a load.
        assertFalse(it.canShow());
        assertEquals(n + 1, AdRequest.requestCounter);
        idle(0);
        assertTrue(it.canShow());
        FilesActivity f = files().get();
        f.showInterstitialAd();
        assertTrue(it.shown);
        assertNull(f.findViewById(R.id.close));
        // Once looper tasks run, the ad is dismissed and step 3's close and continue views appear.
        idle(0);
        assertFalse(it.shown);
        assertEquals(1, it.adCount);
        assertNotNull(f.findViewById(R.id.close));
        assertNotNull(f.findViewById(R.id.cont));
        assertEquals(n + 2, AdRequest.requestCounter);
        assertTrue(it.hasAd());
        assertEquals(1, count("AppMetrica", "reportAdRevenue: INTERSTITIAL it AdMob 1500 USD"));
        assertEquals(0.0015, it.revenue, 1e-9);
    }

    @Test
    public void interstitialFreshnessFailureAndClickLimit() {
        Vars.INTER_AD_UNIT = "it";
        Vars.MAX_CLICKS = 1;
        Vars.MAX_CLICKS_PERIOD_SEC = 60;
        ActivityController<FilesActivity> ctl = files();
        FilesActivity f = ctl.get();
        it.load();
        idle(0);
        int n = AdRequest.requestCounter;
        // Moving the load time back 14400000 ms, four hours, makes the ad too old, so canShow
        // refuses it and reloads.
        it.lastLoadTime -= 14400000L;
        assertFalse(it.canShow());
        assertEquals(n + 1, AdRequest.requestCounter);
        idle(0);
        assertTrue(it.canShow());

        AdCallback cb = new AdCallback(it, f, new ReadyRunnable(f));
        // While the screen is stopped, a show failure still requests a new ad but does not advance
        // the screen. After resuming, the same failure advances it.
        ctl.pause().stop();
        cb.i(new ads.AdFailure("x"));
        assertNull(f.findViewById(R.id.close));
        assertEquals(n + 2, AdRequest.requestCounter);
        ctl.start().resume();
        idle(0);
        cb.i(new ads.AdFailure("x"));
        assertNotNull(f.findViewById(R.id.close));
        idle(0);
        assertTrue(it.hasAd());

        // After cb.d(), with MAX_CLICKS at 1 per 60 s, canShow is expected to stay false even
        // after the ad is destroyed and reloaded.
        cb.d();
        assertFalse(it.canShow());
        it.destroyAd("", "");
        it.load();
        assertFalse(it.canShow());
        assertEquals(n + 3, AdRequest.requestCounter);
    }

    @Test
    public void nativeAdShownInStep2AndDestroyedWithScreen() {
        // An empty unit id leaves the native loader unset; opening the screen with a real id
        // creates it.
        Vars.NATIVE_AD_UNIT = "";
        c.applyConfig();
        assertNull(c.nativeManager.adLoader);
        Vars.NATIVE_AD_UNIT = "na";
        ActivityController<FilesActivity> ctl = files();
        FilesActivity f = ctl.get();
        assertNotNull(c.nativeManager.adLoader);
        // Waits out the splash chain plus 500 ms so the countdown has time to place the ad.
        idle(Vars.SPLASH_CHAIN_TIMEOUT_SEC * 1000L + 500);
        assertEquals("Ad na", ((TextView) f.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Advertiser of na", ((TextView) f.findViewById(R.id.ad_advertiser)).getText().toString());
        assertEquals(4.5f, ((RatingBar) f.findViewById(R.id.ad_stars)).getRating(), 0.01f);
        u1.b_2 ad = f.timerHolder.ad;
        // The ad has moved from the manager to the screen's holder and is destroyed only when the
        // screen is destroyed.
        assertNull(c.nativeManager.ad);
        assertFalse(ad.destroyed);
        ctl.pause().stop().destroy();
        assertTrue(ad.destroyed);
    }

    @Test
    public void rateLimiterCountsWindowKeeps20AndPersists() {
        OpenAdApplication app = (OpenAdApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis() / 1000;
        // The stored set has one non-numeric entry, one stamp 30 s old and 24 stamps 100 to 123 s
        // old. The 25 numeric ones are expected to load.
        Set<String> old = new HashSet<>(Set.of("x", "" + (now - 30)));
        for (int i = 0; i < 24; i++) old.add("" + (now - 100 - i));
        app.getSharedPreferences("LimitChecker", 0).edit().putStringSet("k.events", old).commit();
        EventRateLimiter l = new EventRateLimiter(app, "k");
        assertEquals(25, l.timestamps.size());
        l.maxCount = 2;
        l.windowSeconds = 60;
        // With a 60 s window only the 30 s stamp counts, so 1 of 2 passes. After one more is
        // recorded, 2 reach the limit.
        assertFalse(l.isLimited());
        l.recordEvent();
        assertTrue(l.isLimited());
        l.maxCount = 0;
        // maxCount 0 turns the limit off. The set is then expected to hold only the newest 20
        // stamps, the oldest being now - 117.
        assertFalse(l.isLimited());
        assertEquals(20, l.timestamps.size());
        assertEquals(now - 117, (long) l.timestamps.first());
        // A new limiter with the same key reads back the same stamps, so the trimmed set was
        // saved.
        assertEquals(l.timestamps, new EventRateLimiter(app, "k").timestamps);
    }

    @Test
    public void logcatCrashOrDisconnectDropsFullScreenAds() throws Exception {
        Vars.APP_OPEN_AD_UNIT = "ao";
        Vars.INTER_AD_UNIT = "it";
        c.applyConfig();
        // A crash line must drop both ads, and the pid from the start line must not reach
        // AppMetrica.
        dropBy("E Renderer process started pid 7\nE Renderer process crash detected\n");
        assertEquals(0, count("AppMetrica", "pid 7"));
        assertTrue(count("AppMetrica", "\"reasonShort\":\"Renderer process crash detected\"") >= 2);
        Thread.sleep(1000);
        dropBy("I onServiceDisconnected\n");
        assertTrue(count("AppMetrica", "\"reasonShort\":\"onServiceDisconnected\"") >= 2);
    }

    private void dropBy(String lines) throws Exception {
        ao.load();
        it.load();
        idle(0);
        assertTrue(ao.hasAd() && it.hasAd());
        for (int i = 0; i < 25 && (ao.ad != null || it.ad != null); i++) {
            // Appends the lines to the file named by LOGCAT_FILE, up to 25 times 200 ms apart,
            // until both ads are gone.
            try (FileWriter w = new FileWriter(System.getenv("LOGCAT_FILE"), true)) {
                w.write(lines);
            }
            Thread.sleep(200);
        }
        assertNull(ao.ad);
        assertNull(it.ad);
    }
}
