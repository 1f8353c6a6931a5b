package com.bradatra.android.mamo.api.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * A link of a link collection, to a collection (CollectionLink) or to a view (ViewLink), as its
 * "typeName" says.
 */
@JsonAdapter(LinkInterface.Deserializer.class)
public abstract class LinkInterface {
    private String bradatraId;
    private String typeName;
    private String title;
    private String image;

    public String getBradatraId() {
        return bradatraId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /** Reads a link as the subtype its "typeName" names. */
    static final class Deserializer implements JsonDeserializer<LinkInterface> {
        @Override
        public LinkInterface deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            JsonElement typeName = object.get("typeName");
            String type = typeName == null || typeName.isJsonNull() ? "" : typeName.getAsString();
            switch (type) {
                case "CollectionLink":
                    return context.deserialize(json, CollectionLink.class);
                case "ViewLink":
                    return context.deserialize(json, ViewLink.class);
                default:
                    throw new JsonParseException("Unknown link type: " + type);
            }
        }
    }
}
