package app.openad;

// Callers set reported before reporting, so only the first outcome is delivered.
public abstract class OnceReporter<Ad> {
    /**
     * Starts false and is set true by the first outcome delivered.
     */
    public boolean reported = false;

    public abstract void report(String message);

    public abstract void deliver(Ad ad);

}
