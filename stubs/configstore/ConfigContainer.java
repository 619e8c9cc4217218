// Stand-in for the remote config SDK's config container: one set of values.
package configstore;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject values;

    public ConfigContainer(JSONObject values) {
        this.values = values;
    }
}
