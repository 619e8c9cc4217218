package com.google.android.gms.internal.ads;

public final class au1 {
    /**
     * The status text of a download row.
     */
    public static String b(int status) {
        switch (status) {
            case 1: return "Running";
            case 2: return "Downloaded";
            case 3: return "Failed";
            case 4: return "Paused";
            default: return "";
        }
    }
}
