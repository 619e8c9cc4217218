/*
 * String-keyed map whose toString renders a compact JSON object, quoting every key.
 */
package app.openad;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class JsonMap extends HashMap<String, Object> {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        sb.append("{");
        // Entries come in HashMap iteration order, so key order in the output is not fixed.
        for (Map.Entry<String, Object> entry : this.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            boolean isStr = value instanceof String;
            // Values that are not strings are written with their own toString, so numbers and
            // booleans appear bare.
            String valueStr = value.toString();
            if (isStr) {
                // Only String values are quoted, escaped as JSON strings; {"a"="x\"y", "n"=3}
                // gives {"a":"x\"y","n":3}.
                valueStr = JSONObject.quote(valueStr);
            }
            int next = i + 1;
            // A comma goes before every entry but the first, so an empty map gives {} and there is
            // no trailing comma.
            if (i > 0) {
                sb.append(",");
            }
            sb.append(JSONObject.quote(key));
            sb.append(":");
            sb.append(valueStr);
            i = next;
        }
        sb.append("}");
        return sb.toString();
    }

}
