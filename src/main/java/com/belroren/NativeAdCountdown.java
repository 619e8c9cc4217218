package com.belroren;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.z6;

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
        super(millis, 100L);
        this.manager = manager;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!manager.hasAd()) {
            manager.load2();
            return;
        }
        // After the screen moved on (step3) there are no ad views; the ad stays with the manager.
        if (activity.findViewById(z6.b) == null) return;
        u1.b_2 ad = manager.ad;
        holder.ad = ad;
        manager.ad = null;
        cancel();
        ((TextView) activity.findViewById(z6.b)).setText(ad.getHeadline());
        ((TextView) activity.findViewById(z6.c)).setText(ad.getBody());
        ((TextView) activity.findViewById(z6.d)).setText(ad.getCallToAction());
        if (ad.getIcon() != null) {
            ((ImageView) activity.findViewById(z6.e)).setImageDrawable(ad.getIcon());
        }
        ((TextView) activity.findViewById(z6.f)).setText(ad.getPrice());
        if (ad.getStarRating() != null) {
            ((RatingBar) activity.findViewById(z6.g)).setRating(ad.getStarRating().floatValue());
        }
        ((TextView) activity.findViewById(z6.h)).setText(ad.getStore());
        ((TextView) activity.findViewById(z6.i)).setText(ad.getAdvertiser());
        ad.getVideoController().setCallbacks(new NoOpAdCallback());
    }

    @Override
    public void onFinish() {
    }
}
