// Stand-in for the Google Mobile Ads SDK: argument and thread checks.
package guards;

import android.os.Looper;

public final class Guards {
    public static void checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
