/*
 * Parses the text once in the public constructor, turning org.json's unchecked JSONException into
 * the checked JsonException. Nested objects are wrapped through the private constructor.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object whose lookups give null (or false) for a missing name instead of throwing.
 */
public class JsonObjectWrapper {
    private final JSONObject json;

    public JsonObjectWrapper(String text) throws JsonException {
        try {
            this.json = new JSONObject(text);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    private JsonObjectWrapper(JSONObject json) {
        this.json = json;
    }

    public boolean has(String name) {
        return json.has(name);
    }

    public JsonObjectWrapper getObject(String name) {
        // Null when the name is missing or its value is not an object.
        JSONObject object = json.optJSONObject(name);
        return object != null ? new JsonObjectWrapper(object) : null;
    }

    public String getString(String name) {
        // Null for a missing name or a JSON null. Other values come back as text, so a number 5
        // reads as "5".
        return json.isNull(name) ? null : json.optString(name);
    }

    public int getInt(String name) throws JsonException {
        try {
            // Unlike the other lookups, a missing or non-numeric value throws. A numeric string
            // such as "5" is coerced to 5.
            return json.getInt(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
