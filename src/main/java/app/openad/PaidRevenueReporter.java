/*
 * Turns each paid-ad event for one ad unit into a revenue update. It adds the amount to its
 * manager's running total and reports the raw micros to AppMetrica. manager must be set before the
 * first event, because onPaidEvent dereferences it.
 */
package app.openad;

import ads.AdValue;
import ads.PaidEventCallback;
import ads.ResponseInfo;

import com.belroren.CommonAdManager;
import com.yandex.metrica.AdType;
import com.yandex.metrica.YandexMetrica;

public final class PaidRevenueReporter implements PaidEventCallback {
    public final AdType adType;
    public final String adUnitId;
    public final ResponseInfo info;
    /**
     * Set by the manager after the listener is attached.
     */
    public CommonAdManager<?> manager;

    public PaidRevenueReporter(AdType adType, String adUnitId, ResponseInfo info) {
        this.adType = adType;
        this.adUnitId = adUnitId;
        this.info = info;
    }

    /**
     * Adds the paid value to the manager's revenue and reports it to AppMetrica.
     */
    @Override
    public void onPaidEvent(AdValue v) {
        // Micros are millionths, so 1500 micros adds 0.0015.
        manager.revenue += v.valueMicros / 1_000_000.0;
        YandexMetrica.reportAdRevenue(adType, adUnitId, info == null ? null : info.adNetwork,
                v.valueMicros, v.currencyCode);
    }
}
