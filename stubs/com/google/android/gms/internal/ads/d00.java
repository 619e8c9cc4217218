// Stand-in for the Google Mobile Ads SDK: request parcel.
package com.google.android.gms.internal.ads;

import java.util.List;

public class d00 {
    public String d;
    public List e;
    public boolean k;
    public boolean l;
}
