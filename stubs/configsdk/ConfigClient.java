// Stand-in for the remote config SDK client: the server answer is files/remote_config.json.
package configsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import configstore.ConfigContainer;
import configstore.ConfigGetter;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;

public class ConfigClient {
    public final ConfigGetter getter = new ConfigGetter();
    final Context context;

    public ConfigClient(Context context) {
        this.context = context;
    }

    /**
     * Reads a local file instead of fetching from a server, and posts onComplete even when reading
     * fails.
     */
    public void fetchAndActivate(Runnable onComplete) {
        File answer = new File(context.getFilesDir(), "remote_config.json");
        if (answer.exists()) {
            try {
                JSONObject values = new JSONObject(new String(Files.readAllBytes(answer.toPath()), "UTF-8"));
                getter.activatedCache.container = new ConfigContainer(values);
            } catch (Exception e) {
                Log.w("RemoteConfig", "Fetch failed", e);
            }
        }
        new Handler(Looper.getMainLooper()).post(onComplete);
    }
}
