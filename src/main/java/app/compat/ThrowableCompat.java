package app.compat;

import checks.Preconditions;

import platform.PlatformSupport;

import java.lang.reflect.InvocationTargetException;

public class ThrowableCompat extends PlatformSupport {
    /**
     * Adds {@code exception} to the suppressed exceptions of {@code cause} when the Android SDK level
     * is unknown or at least 19; otherwise the base implementation is used.
     */
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception)
            throws IllegalAccessException, InvocationTargetException {
        Preconditions.checkNotNull("cause", cause);
        Preconditions.checkNotNull("exception", exception);

        Integer sdkInt = SdkVersion.sdkInt;
        // A null level means Build.VERSION could not be read, so the call goes straight to
        // Throwable.addSuppressed. Only a known level below 19 uses the base implementation.
        if (sdkInt == null || sdkInt.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    /**
     * Android SDK level read by reflection, or null when it is not available.
     */
    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer result = null;
            try {
                // Any failure here, including the class being absent off Android, is swallowed and
                // leaves result null.
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Object sdkVersion = versionClass.getField("SDK_INT").get(null);
                result = sdkVersion instanceof Integer ? (Integer) sdkVersion : null;
            } catch (Throwable ignored) {
            }
            // Zero, negative or non-Integer values count as unknown, the same as a failed lookup.
            sdkInt = result != null && result.intValue() > 0 ? result : null;
        }
    }
}
