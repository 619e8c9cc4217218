// Stand-in for the Google Mobile Ads SDK: native ad loader.
package h1;

import android.content.Context;

public class d_2 {
    public final n1.c3_2 loader;

    public d_2(Context context, n1.c3_2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.a(request);
    }
}
