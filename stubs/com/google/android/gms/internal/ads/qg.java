// Stand-in for the Google Mobile Ads SDK: plain SDK type.
package com.google.android.gms.internal.ads;

public class qg {}
