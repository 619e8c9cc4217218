// Stand-in for the Google Mobile Ads SDK: async request transform.
package com.google.android.gms.internal.ads;

public interface ry1 {
    jz1 a(Object request) throws org.json.JSONException;
}
