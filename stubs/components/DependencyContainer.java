// Stand-in for Firebase's component container: gives the application context to factories.
package components;

import android.content.Context;

public class DependencyContainer {
    public final Context context;

    public DependencyContainer(Context context) {
        this.context = context;
    }
}
