/*
 * Instance factory that builds its object through TransportRegistrar.c, plus a helper joining two
 * ints with text.
 */
package app.transport;

import com.google.firebase.datatransport.TransportRegistrar;

import components.DependencyContainer;
import components.InstanceFactory;

public final class TransportHelper implements InstanceFactory {
    public static String concat(String prefix, int first, String separator, int second) {
        // concat("v", 1, ".", 2) gives "v1.2".
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    @Override
    public Object create(DependencyContainer container) {
        return TransportRegistrar.c(container);
    }
}
