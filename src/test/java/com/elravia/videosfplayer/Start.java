/*
 * Walks the chain of activities the app opens by itself. Each pass builds one activity through its
 * full setup, runs the main looper past the splash timeout, then takes the next intent the
 * application started, and the loop stops when none is left. Native graphics mode makes the last
 * decor view draw real pixels into the bitmap.
 */
package com.elravia.videosfplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belroren.RemoteConfig;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): launches the manifest's launcher activity in the real
 * application, runs the main looper through the splash wait, follows the screens it opens and
 * prints the one shown, with its texts, and a screenshot under target/. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Opening " + screen.getSimpleName());
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs the looper one second past SPLASH_TIMEOUT_SEC, so a delay of exactly that
            // length has fired; with a timeout of 3 the clock moves 4 seconds.
            ShadowLooper.idleMainLooper(RemoteConfig.Vars.SPLASH_TIMEOUT_SEC + 1, TimeUnit.SECONDS);
            // Takes one queued intent per pass, oldest first; null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("Screen shown: " + activity.getLocalClassName());
        printTexts(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size as laid out by setup; a zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + activity.getLocalClassName() + ".png";
        // The path is relative to the working directory; if target/ is missing, the stream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    /**
     * Visits views depth-first in child order, so texts print in layout-tree order.
     */
    private static void printTexts(View view) {
        // isShown leaves out texts hidden by the view itself or by an ancestor.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
