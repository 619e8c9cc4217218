/*
 * Runnable that reports a message with an elapsed time through a OnceReporter, unless that
 * reporter has already reported.
 */
package app.openad;

public final class DelayedReportTask implements Runnable {
    public final OnceReporter gate;
    public final long elapsedMs;
    public final String message;

    public DelayedReportTask(OnceReporter gate, String message, long elapsedMs) {
        this.gate = gate;
        this.message = message;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        // "timeout" with 1500 gives "timeout 1500ms".
        String text = message + " " + elapsedMs + "ms";
        if (!gate.reported) {
            // The flag is set before report, so any later outcome on the same reporter stays
            // silent.
            gate.reported = true;
            gate.report(text);
        }
    }

}
