/*
 * Ticks every 100 ms for the given total time, polling the shared native manager until it has an
 * ad and the activity still shows the ad views. On success it moves the ad into the holder,
 * cancels itself and fills each view. If time runs out first, onFinish does nothing.
 */
package com.belroren;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.openad.NoOpAdCallback;

/**
 * Waits for a native ad, asking the manager to load every 100 ms, and puts the first one into the
 * activity's ad views.
 */
public final class NativeAdCountdown extends CountDownTimer {
    public final NativeManager manager;
    public final NativeManager.LoadState holder;
    public final BaseActivity activity;

    public NativeAdCountdown(NativeManager manager, long millis, NativeManager.LoadState holder, BaseActivity activity) {
        // The second argument is the tick interval, so a 3000 ms countdown polls about 30 times.
        super(millis, 100L);
        this.manager = manager;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!manager.hasAd()) {
            manager.load();
            return;
        }
        // After the screen moved on (step3) there are no ad views; the ad stays with the manager.
        if (activity.findViewById(NativeAdViewIds.headlineId) == null) return;
        u1.b_2 ad = manager.ad;
        holder.ad = ad;
        // Clearing the manager's slot gives the ad to one screen only. The ads test expects the
        // holder's ad to be destroyed with the screen.
        manager.ad = null;
        // Cancelling before the views are filled stops further ticks from calling load again.
        cancel();
        ((TextView) activity.findViewById(NativeAdViewIds.headlineId)).setText(ad.getHeadline());
        ((TextView) activity.findViewById(NativeAdViewIds.bodyId)).setText(ad.getBody());
        ((TextView) activity.findViewById(NativeAdViewIds.callToActionId)).setText(ad.getCallToAction());
        // Icon and star rating are optional, so their views keep what they had when the ad lacks
        // them.
        if (ad.getIcon() != null) {
            ((ImageView) activity.findViewById(NativeAdViewIds.iconId)).setImageDrawable(ad.getIcon());
        }
        ((TextView) activity.findViewById(NativeAdViewIds.priceId)).setText(ad.getPrice());
        if (ad.getStarRating() != null) {
            ((RatingBar) activity.findViewById(NativeAdViewIds.ratingId)).setRating(ad.getStarRating().floatValue());
        }
        ((TextView) activity.findViewById(NativeAdViewIds.storeId)).setText(ad.getStore());
        ((TextView) activity.findViewById(NativeAdViewIds.advertiserId)).setText(ad.getAdvertiser());
        ad.getVideoController().setCallbacks(new NoOpAdCallback());
    }

    @Override
    public void onFinish() {
    }
}
