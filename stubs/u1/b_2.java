// Stand-in for the Google Mobile Ads SDK: native ad.
package u1;

import android.graphics.drawable.Drawable;

public class b_2 {
    public final String unit;
    public final ads.VideoControl video = new ads.VideoControl();
    public boolean destroyed;

    public b_2(String unit) {
        this.unit = unit;
    }

    public void a() {
        destroyed = true;
    }

    /**
     * Fixed values; a real native ad returns served assets, which may be null.
     */
    public String getHeadline() { return "Ad " + unit; }
    public String getBody() { return "Body of ad " + unit; }
    public String getCallToAction() { return "Install"; }
    public String getPrice() { return "Free"; }
    public String getStore() { return "Google Play"; }
    public String getAdvertiser() { return "Advertiser of " + unit; }
    public Double getStarRating() { return 4.5; }
    public Drawable getIcon() { return null; }
    public ads.VideoControl getVideoController() { return video; }
}
