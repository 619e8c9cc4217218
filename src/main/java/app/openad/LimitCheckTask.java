package app.openad;

import com.belroren.BaseActivity;

/**
 * Runnable that reapplies the activity's ad manager configuration when run.
 */
public final class LimitCheckTask implements Runnable {
    public final BaseActivity limiter;

    public LimitCheckTask(BaseActivity limiter) {
        this.limiter = limiter;
    }

    @Override
    public final void run() {
        limiter.adManager.applyConfig();
    }

}
