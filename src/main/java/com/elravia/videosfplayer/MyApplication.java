package com.elravia.videosfplayer;

import com.google.android.gms.internal.measurement.z6;
import com.ms.MyService;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import app.openad.OpenAdApplication;

public class MyApplication extends OpenAdApplication {
  static {
    int videoResId = R.id.ad_media;
    z6.a = videoResId;
    int headerResId = R.id.ad_headline;
    z6.b = headerResId;
    int descResId = R.id.ad_body;
    z6.c = descResId;
    int ctaResId = R.id.ad_call_to_action;
    z6.d = ctaResId;
    int iconResId = R.id.ad_app_icon;
    z6.e = iconResId;
    int priceResId = R.id.ad_price;
    z6.f = priceResId;
    int ratingResId = R.id.ad_stars;
    z6.g = ratingResId;
    int storeResId = R.id.ad_store;
    z6.h = storeResId;
    int advertiserResId = R.id.ad_advertiser;
    z6.i = advertiserResId;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // AppMetrica is activated first, because the profile calls below need it active.
    YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
    YandexMetrica.activate(getApplicationContext(), config);
    YandexMetrica.enableActivityAutoTracking(this);
    MyService.tag = "VideoSFPlayer";
    MyService.channelId = "VideoSFPlayer";
    MyService.channelName = "Video SF Player";
    MyService.iconRes = android.R.drawable.ic_media_play;
    MyService.notificationId = 43229;
    // Every MyService field is filled before getNid() is called below.
    MyService.application = this;
    MyService.appPackage = getApplicationContext().getPackageName();
    String nid = MyService.getNid();
    UserProfile profile = UserProfile.newBuilder()
    .apply(Attribute.customNumber("msv").withValue(4))
    .build();
    // The profile ID is set before the profile is reported, so the profile attaches to that ID.
    YandexMetrica.setUserProfileID(nid);
    YandexMetrica.reportUserProfile(profile);
  }
}
