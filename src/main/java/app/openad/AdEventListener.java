package app.openad;

import ads.AdEventCallback;
import ads.LoadFailure;
import com.belroren.NativeManager;
import com.yandex.metrica.YandexMetrica;

public final class AdEventListener extends AdEventCallback {
    public final NativeManager owner;

    public AdEventListener(NativeManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onLoadFailed(LoadFailure adError) {
        // A load failure is reported only if no ad or earlier failure was reported first.
        OnceReporter listener = this.owner.listener;
        if (!listener.reported) {
            listener.reported = true;
            listener.report(adError.message);
        }
    }

    @Override
    public final void onImpression() {
        // Code to be executed when an impression is recorded
        // for an ad.
        YandexMetrica.reportEvent(owner.buildEventName("impression"));
    }

    /**
     * The click is recorded before the metric, so limit checks already include it.
     */
    @Override
    public final void onClicked() {
        // Code to be executed when the ad is clicked.
        owner.clickLimit.recordEvent();
        YandexMetrica.reportEvent(owner.buildEventName("click"));
    }

}
