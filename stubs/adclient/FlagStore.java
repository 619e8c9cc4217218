// Stand-in for the Google Mobile Ads SDK: flag values (each flag's default).
package adclient;

import com.google.android.gms.internal.ads.qk;

public class FlagStore {
    public Object read(qk flag) {
        return flag.a;
    }

    public Object a(qk flag) {
        return flag.a;
    }
}
