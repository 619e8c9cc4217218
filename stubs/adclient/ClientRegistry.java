// Stand-in for the Google Mobile Ads SDK: client registry.
package adclient;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final ClientFactory clientFactory = new ClientFactory();
    public final BundleConverter bundleConverter = new BundleConverter();

    public static class BundleConverter {
        public JSONObject fromBundle(Bundle bundle) throws JSONException {
            JSONObject json = new JSONObject();
            for (String key : bundle.keySet()) json.put(key, JSONObject.wrap(bundle.get(key)));
            return json;
        }
    }
}
