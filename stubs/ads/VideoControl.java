// Stand-in for the Google Mobile Ads SDK: video controller of an ad.
package ads;

public class VideoControl {
    public Callbacks callbacks;

    public void setCallbacks(Callbacks c) {
        callbacks = c;
    }

    public abstract static class Callbacks {
        public void onVideoEvent() {}
    }
}
