/*
 * Gson deserializer base that dispatches on a JSON object's typeName. A subclass maps the name to
 * a concrete class, and the context then reads the same element as that class; kind only labels
 * the error message.
 */
package com.bradatra.android.mamo.api.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/** Reads a JSON object as the subtype its "typeName" names; the models' Deserializers say which. */
abstract class TypeNameDeserializer<T> implements JsonDeserializer<T> {
    private final String kind;

    TypeNameDeserializer(String kind) {
        this.kind = kind;
    }

    /** The class to read for a typeName ("" when there is none), or null when the name is unknown. */
    abstract Class<? extends T> subtype(String typeName);

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement typeName = json.getAsJsonObject().get("typeName");
        // A missing typeName and a JSON null one both become "", so subtype sees one value for
        // both; getAsJsonObject throws if the element is not an object.
        String type = typeName == null || typeName.isJsonNull() ? "" : typeName.getAsString();
        Class<? extends T> subtype = subtype(type);
        if (subtype == null) {
            // e.g. kind "viewable" and typeName "Podcast" give "Unknown viewable type: Podcast";
            // the exception is unchecked and aborts the whole parse.
            throw new JsonParseException("Unknown " + kind + " type: " + type);
        }
        // Passing the concrete class rather than typeOfT makes Gson read that subtype's own fields
        // as well as the inherited ones.
        return context.deserialize(json, subtype);
    }
}
