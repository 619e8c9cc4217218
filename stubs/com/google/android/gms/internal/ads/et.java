// Stand-in for the remote config SDK's config value type.
package com.google.android.gms.internal.ads;

public class et {
}
