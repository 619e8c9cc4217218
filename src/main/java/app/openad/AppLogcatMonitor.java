/*
 * Log monitor bound to the application, whose ad controller the monitoring loop reads.
 */
package app.openad;

public final class AppLogcatMonitor extends LogcatMonitor {
    public final OpenAdApplication app;

    public AppLogcatMonitor(OpenAdApplication app) {
        super();
        this.app = app;
    }
}
