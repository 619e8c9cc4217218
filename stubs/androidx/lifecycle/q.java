// Stand-in for ProcessLifecycleOwner: observers get ON_START when the app's first activity starts.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class q {
    public static final q i = new q();
    public final Registry f = new Registry();

    public static final class Registry {
        Tracker tracker;

        public void a(LifecycleObserver observer) {
            Application app;
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (tracker == null || tracker.app != app) {
                tracker = new Tracker(app);
                app.registerActivityLifecycleCallbacks(tracker);
            }
            // An observer added after an activity has started gets no ON_START until all
            // activities stop and one starts again; ProcessLifecycleOwner brings a new observer to
            // the current state at once.
            tracker.observers.add(observer);
        }
    }

    /** One app's started-activity count and observers. */
    static final class Tracker implements Application.ActivityLifecycleCallbacks {
        final Application app;
        final List<LifecycleObserver> observers = new ArrayList<>();
        int started;

        Tracker(Application app) {
            this.app = app;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only ON_START is ever sent; ProcessLifecycleOwner also sends the other events.
            if (started++ == 0) {
                for (LifecycleObserver observer : new ArrayList<>(observers)) {
                    for (Method m : observer.getClass().getMethods()) {
                        OnLifecycleEvent e = m.getAnnotation(OnLifecycleEvent.class);
                        if (e != null && e.value() == Lifecycle.Event.ON_START) {
                            try {
                                m.invoke(observer);
                            } catch (ReflectiveOperationException ex) {
                                throw new IllegalStateException(ex);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
