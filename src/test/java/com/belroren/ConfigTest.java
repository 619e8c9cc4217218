/*
 * Checks, under Robolectric, how the app ties remote configuration, analytics and the foreground
 * service together. Every analytics call is read back as a message logged under the "AppMetrica"
 * tag, so assertions compare log strings and their order. All tests share the public static fields
 * of RemoteConfig.Vars. setUp therefore snapshots them by reflection, and tearDown writes them
 * back and deletes the config file, so one test's values never leak into the next. splash() is the
 * common entry: it launches the splash screen and drains the main looper before the ad controller
 * is inspected.
 */
package com.belroren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;

import app.openad.OpenAdApplication;
import com.elravia.videosfplayer.*;
import com.ms.MyService;
import configstore.ConfigContainer;
import configstore.ConfigGetter;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    Application app;
    File cfg;
    /**
     * Snapshot of every public static field of RemoteConfig.Vars, keyed by its reflected Field;
     * get(null) and set(null, …) work only because these fields are static.
     */
    final Map<Field, Object> saved = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Config file that the splash launch reads. Tests that write it get their values applied;
        // tests that leave it absent exercise the defaults.
        cfg = new File(app.getFilesDir(), "remote_config.json");
        for (Field f : RemoteConfig.Vars.class.getFields()) saved.put(f, f.get(null));
    }

    @After
    public void tearDown() throws Exception {
        // Writes every snapshotted value back, undoing both the file-driven update and the direct
        // assignments made through RemoteConfig.Vars.update.
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
        cfg.delete();
    }

    static List<String> metrica() {
        // Each msg is the text logged for one analytics call, such as "reportEvent: …" or
        // "setUserProfileID: …", in call order.
        return ShadowLog.getLogsForTag("AppMetrica").stream().map(i -> i.msg).collect(Collectors.toList());
    }

    static AdsController splash() {
        AdsController c = Robolectric.buildActivity(SplashActivity.class).setup().get().adManager;
        // Work posted while the activity starts, such as applying config and requesting ads, runs
        // only once the paused main looper is idled; inspecting the controller earlier would miss
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void appStartActivatesMetricaAndReportsProfileUnderStableNid() {
        String nid = MyService.getNid();
        List<String> log = metrica();
        assertTrue(log.get(0).startsWith("activate: "));
        // The profile id must be set after activation (index above 0), and the profile report must
        // follow it directly.
        int id = log.indexOf("setUserProfileID: " + nid);
        assertTrue(id > 0);
        assertEquals("reportUserProfile: {msv=4.0}", log.get(id + 1));
        // Channel id, channel name and package name are compared as one space-joined string.
        assertEquals("VideoSFPlayer Video SF Player " + app.getPackageName(),
                MyService.channelId + " " + MyService.channelName + " " + MyService.appPackage);
        ShadowLog.clear();
        // Running onCreate a second time must report the same id, which shows the nid stays the
        // same across starts.
        app.onCreate();
        assertTrue(metrica().contains("setUserProfileID: " + nid));
    }

    @Test
    public void remoteConfigFileUpdatesVarsManagersAndLoadsAds() throws Exception {
        // NO_SUCH is not a known variable; the test expects it to be ignored while the seven known
        // keys are applied.
        Files.write(cfg.toPath(), ("{\"APP_OPEN_AD_UNIT\":\"ao\",\"INTER_AD_UNIT\":\"in\",\"MAX_CLICKS\":7,"
                + "\"MAX_CLICKS_PERIOD_SEC\":60,\"MAX_REQUESTS\":9,\"MAX_REQUESTS_PERIOD_SEC\":90,"
                + "\"RETRY_MAX_TIMEOUT_MS\":20000,\"NO_SUCH\":1}").getBytes());
        AdsController c = splash();
        assertEquals(20000L, RemoteConfig.Vars.RETRY_MAX_TIMEOUT_MS);
        assertEquals("ao", c.appOpenManager.adUnit);
        assertEquals("in", c.interstitialManager.adUnit);
        // Every manager must carry the same limits, 7 clicks per 60 s and 9 requests per 90 s,
        // compared as the single string "7 60 9 90".
        for (CommonAdManager<?> m : c.managers)
            assertEquals("7 60 9 90", m.clickLimit.maxCount + " " + m.clickLimit.windowSeconds + " "
                    + m.requestLimit.maxCount + " " + m.requestLimit.windowSeconds);
        // With a non-empty app-open unit, the splash launch requests an ad, which shows up as an
        // adRequested event.
        assertTrue(metrica().stream().anyMatch(s -> s.startsWith("reportEvent: AppOpenManager.adRequested")));
    }

    @Test
    public void withoutConfigFileDefaultsStayAndNothingIsRequested() throws Exception {
        AdsController c = splash();
        // With no file, every Vars field still equals its snapshot, and the native manager's click
        // limit copies MAX_CLICKS.
        for (Map.Entry<Field, Object> e : saved.entrySet()) assertEquals(e.getValue(), e.getKey().get(null));
        assertEquals("", c.appOpenManager.adUnit);
        assertEquals(RemoteConfig.Vars.MAX_CLICKS, c.nativeManager.clickLimit.maxCount);
        assertFalse(metrica().stream().anyMatch(s -> s.contains("adRequested")));
    }

    @Test
    public void valuesComeFromActivatedThenDefaultsThenEmpty() throws Exception {
        RemoteConfig rc = ((OpenAdApplication) app).remoteConfig;
        ConfigGetter g = rc.configSource.getter;
        // Lookup order under test is activated values, then defaults, then "" or 0. MAX_CLICKS
        // gives 7 over the default 5. RETRY_MAX_COUNT "x" is not a number, so the int falls back
        // to the default 2, while getString still returns the raw "x".
        g.activatedCache.container = new ConfigContainer(new JSONObject("{\"MAX_CLICKS\":7,\"RETRY_MAX_COUNT\":\"x\"}"));
        g.defaultsCache.container = new ConfigContainer(
                new JSONObject("{\"MAX_CLICKS\":5,\"RETRY_MAX_COUNT\":2,\"NATIVE_AD_UNIT\":\"d\"}"));
        RemoteConfig.Vars.update(rc);
        assertEquals(7, RemoteConfig.Vars.MAX_CLICKS);
        assertEquals(2, RemoteConfig.Vars.RETRY_MAX_COUNT);
        assertEquals("d", RemoteConfig.Vars.NATIVE_AD_UNIT);
        assertEquals("x", RemoteConfig.getString(rc, "RETRY_MAX_COUNT"));
        assertEquals("", RemoteConfig.getString(rc, "NONE"));
        assertEquals(0L, rc.getLong("NONE"));
    }

    @Test
    public void buttonPressReachesMetrica() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A bare View with no id is reported first; the single " PRESSED" entry counted below
        // shows that only the close button logs a press event.
        a.reportButtonPress(new View(a));
        a.findViewById(R.id.close).performClick();
        List<String> log = metrica();
        assertTrue(log.contains("reportEvent: MainActivity.Close PRESSED"));
        assertEquals(1, log.stream().filter(s -> s.endsWith(" PRESSED")).count());
        // Close must also stop MyService.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void eventJsonAndRequestNumbers() {
        // Arguments after the event name are read as key/value pairs: "a" maps to x"y, which is
        // escaped in the JSON, and the unpaired trailing "b" is left out of the logged object.
        EventReporter.reportEvent("E", "a", "x\"y", "b");
        int n = AdRequest.requestCounter;
        // Each create() bumps the shared static counter first, so from a counter of n the next two
        // requests are numbered n+1 and n+2.
        assertEquals(n + 1, AdRequest.create().number);
        assertEquals(n + 2, AdRequest.create().number);
        List<String> log = metrica();
        assertTrue(log.contains("reportEvent: E {\"a\":\"x\\\"y\"}"));
        assertTrue(log.stream().anyMatch(s -> s.startsWith("reportEvent: AdRequest.make {")
                && s.contains("\"number\":" + (n + 2))));
    }

    @Test
    public void startedServicePostsNotificationOnAppChannelAndEndsOnDestroy() {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.start).performClick();
        // The service is built from the exact intent the start button sent, then created and given
        // one start command with start id 1.
        ServiceController<MyService> sc = Robolectric.buildService(MyService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // 43229 is the id the test looks up. The notification must sit on an existing channel
        // named "VideoSFPlayer" and open SplashActivity when tapped.
        Notification n = shadowOf(nm).getNotification(43229);
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertEquals("VideoSFPlayer", n.getChannelId());
        assertEquals(android.R.drawable.ic_media_play, n.getSmallIcon().getResId());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Destroying the service must cancel the notification.
        sc.destroy();
        assertNull(shadowOf(nm).getNotification(43229));
    }
}
