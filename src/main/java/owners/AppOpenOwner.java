/*
 * Carries only a reference to the app-open manager and adds no methods of its own.
 */
package owners;

import appopen.OpenAd;

import com.belroren.AppOpenManager;
import com.belroren.PendingAdQueue;

/**
 * Marks the app-open load waiting for the next queued ad.
 */
public final class AppOpenOwner implements PendingAdQueue.Owner<OpenAd> {
    public final AppOpenManager target;

    public AppOpenOwner(AppOpenManager target) {
        this.target = target;
    }
}
