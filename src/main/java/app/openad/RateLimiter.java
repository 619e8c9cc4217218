/*
 * Base for limiters that holds a key and the private LimitChecker preferences file, which every
 * limiter shares.
 */
package app.openad;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class RateLimiter {
    public final String key;
    public final SharedPreferences prefs;

    public RateLimiter(OpenAdApplication app, String key) {
        this.key = key;
        prefs = app.getSharedPreferences("LimitChecker", Context.MODE_PRIVATE);
    }

}
