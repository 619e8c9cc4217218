// Stand-in for Firebase's data transport registrar: c() builds the transport factory from a container.
package com.google.firebase.datatransport;

import android.content.Context;

import components.DependencyContainer;

public final class TransportRegistrar {
    public final Context context;

    TransportRegistrar(Context context) {
        this.context = context;
    }

    public static TransportRegistrar c(DependencyContainer container) {
        return new TransportRegistrar(container.context);
    }
}
