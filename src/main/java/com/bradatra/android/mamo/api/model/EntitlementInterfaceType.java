package com.bradatra.android.mamo.api.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/** What the user holds for a viewable: the offer it came from and how long it lasts. "typeName" names the kind. */
@JsonAdapter(EntitlementInterfaceType.Deserializer.class)
public abstract class EntitlementInterfaceType {
    private String typeName;
    private OfferInterfaceType offer;
    private Long expiresInSeconds;
    private String entitledUntil;
    private String purchasedAt;

    public String getTypeName() {
        return typeName;
    }

    public OfferInterfaceType getOffer() {
        return offer;
    }

    public Long getExpiresInSeconds() {
        return expiresInSeconds;
    }

    public String getEntitledUntil() {
        return entitledUntil;
    }

    public String getPurchasedAt() {
        return purchasedAt;
    }

    public static class EntitlementPassType extends EntitlementInterfaceType {
    }

    public static class EntitlementRentType extends EntitlementInterfaceType {
    }

    public static class EntitlementThirdPartyType extends EntitlementInterfaceType {
    }

    /** Reads an entitlement as the subtype its "typeName" names. */
    static final class Deserializer implements JsonDeserializer<EntitlementInterfaceType> {
        @Override
        public EntitlementInterfaceType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonElement typeName = json.getAsJsonObject().get("typeName");
            String type = typeName == null || typeName.isJsonNull() ? "" : typeName.getAsString();
            switch (type) {
                case "EntitlementPassType":
                    return context.deserialize(json, EntitlementPassType.class);
                case "EntitlementRentType":
                    return context.deserialize(json, EntitlementRentType.class);
                case "EntitlementThirdPartyType":
                    return context.deserialize(json, EntitlementThirdPartyType.class);
                default:
                    throw new JsonParseException("Unknown entitlement type: " + type);
            }
        }
    }
}
