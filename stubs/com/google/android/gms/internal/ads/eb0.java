// Stand-in for the Google Mobile Ads SDK: signal dependencies of a request.
package com.google.android.gms.internal.ads;

public class eb0 {
    public mg1 a;
    public jb0 b;
    public rj2 c;
    public te1 d;

    public te1 a() {
        return d;
    }
}
