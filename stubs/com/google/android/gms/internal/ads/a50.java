// Stand-in for the Google Mobile Ads SDK: executor (runs each task at once).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class a50 implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
