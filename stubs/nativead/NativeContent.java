// Stand-in for the Google Mobile Ads SDK: native ad loaded listener.
package nativead;

public interface NativeContent {
    interface LoadedListener {
        void onLoaded(com.google.android.gms.internal.ads.vx ad);
    }
}
