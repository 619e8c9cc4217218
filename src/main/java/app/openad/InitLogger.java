/*
 * Initialization-complete listener that only writes a debug line under the lama.Application tag.
 */
package app.openad;

import android.util.Log;

import initialization.InitCompleteListener;

public final class InitLogger implements InitCompleteListener {
    @Override
    public final void onComplete() {
        Log.d("lama.Application", "onInitializationComplete");
    }

}
