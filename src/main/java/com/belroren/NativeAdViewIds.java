/*
 * Static id slots that NativeAdCountdown reads to find the ad views.
 */
package com.belroren;

/**
 * The native ad's view ids, set by MyApplication.
 */
public final class NativeAdViewIds {
    public static int mediaId, headlineId, bodyId, callToActionId, iconId, priceId, ratingId, storeId,
            advertiserId;
}
