/*
 * Sets up analytics and the shared background service when the application starts, before any
 * activity runs. The static block fills NativeAdViewIds with this app's layout ids. onCreate
 * activates YandexMetrica with activity tracking and writes the notification channel, icon, id,
 * application and package values into static fields of MyService. It then reports a user profile
 * holding the custom number msv set to 4, using MyService.getNid as the profile id.
 */
package com.elravia.videosfplayer;

import com.belroren.NativeAdViewIds;
import com.ms.MyService;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import app.openad.OpenAdApplication;

public class MyApplication extends OpenAdApplication {
  static {
    NativeAdViewIds.mediaId = R.id.ad_media;
    NativeAdViewIds.headlineId = R.id.ad_headline;
    NativeAdViewIds.bodyId = R.id.ad_body;
    NativeAdViewIds.callToActionId = R.id.ad_call_to_action;
    NativeAdViewIds.iconId = R.id.ad_app_icon;
    NativeAdViewIds.priceId = R.id.ad_price;
    NativeAdViewIds.ratingId = R.id.ad_stars;
    NativeAdViewIds.storeId = R.id.ad_store;
    NativeAdViewIds.advertiserId = R.id.ad_advertiser;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
    YandexMetrica.activate(getApplicationContext(), config);
    YandexMetrica.enableActivityAutoTracking(this);
    MyService.tag = "VideoSFPlayer";
    MyService.channelId = "VideoSFPlayer";
    MyService.channelName = "Video SF Player";
    MyService.iconRes = android.R.drawable.ic_media_play;
    MyService.notificationId = 43229;
    // All of these statics are assigned before MyService.getNid is first called below.
    MyService.application = this;
    MyService.appPackage = getApplicationContext().getPackageName();
    String nid = MyService.getNid();
    UserProfile profile = UserProfile.newBuilder()
    .apply(Attribute.customNumber("msv").withValue(4))
    .build();
    YandexMetrica.setUserProfileID(nid);
    YandexMetrica.reportUserProfile(profile);
  }
}
