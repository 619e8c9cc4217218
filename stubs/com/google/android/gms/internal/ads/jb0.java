// Stand-in for the Google Mobile Ads SDK: SDK component graph.
package com.google.android.gms.internal.ads;

public class jb0 {
    public ia0 b;
    public rj2 k;
    public rj2 Y;
    public rj2 y0;
    public rj2 R;
}
