// Stand-in for the Google Mobile Ads SDK: native loader builder creator.
package n1;

import android.content.Context;

public class j_2 {
    public final String unit;

    public j_2(n_2 factory, Context context, String unit, com.google.android.gms.internal.ads.zu adapters) {
        this.unit = unit;
    }

    public Object d(Context context, boolean remote) {
        return new g0_2(unit);
    }
}
