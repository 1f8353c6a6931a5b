/*
 * Adds fluent put methods that turn JSONException into IllegalArgumentException, and makes get
 * behave like opt.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject whose chained puts and get raise no checked exception: metadata built from known
 * keys cannot fail, and a missing key reads as null.
 */
public class JsonObjectWrapper extends JSONObject {
    public JsonObjectWrapper putString(String name, String value) {
        try {
            put(name, value);
        } catch (JSONException e) {
            // An unchecked exception keeps chained calls free of try blocks.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JsonObjectWrapper putInt(String name, int value) {
        try {
            put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public Object get(String name) {
        // opt returns null for a missing key where JSONObject.get would throw, so callers must
        // check for null.
        return opt(name);
    }
}
