package com.google.android.gms.internal.ads;

public final class n3_2 {
    public static String b(String a, String b) {
        return a + b;
    }
}
