/*
 * Runnable that calls applyConfig on the given activity's ad manager when run.
 */
package app.openad;

import com.belroren.BaseActivity;

public final class LimitCheckTask implements Runnable {
    public final BaseActivity activity;

    public LimitCheckTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adManager.applyConfig();
    }

}
