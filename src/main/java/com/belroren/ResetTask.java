/*
 * Clears the queue's owner when the timer fires, so later pushes are queued instead of handed
 * over.
 */
package com.belroren;

import java.util.TimerTask;

public final class ResetTask extends TimerTask {
    public final PendingAdQueue queue;

    public ResetTask(PendingAdQueue pendingQueue) {
        queue = pendingQueue;
    }

    @Override
    public final void run() {
        queue.owner = null;
    }
}
