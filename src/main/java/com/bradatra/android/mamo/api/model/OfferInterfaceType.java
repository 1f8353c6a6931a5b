package com.bradatra.android.mamo.api.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/** A way to get a viewable: subscribe, rent, buy, a pass, or a store's own offer. "typeName" names the kind. */
@JsonAdapter(OfferInterfaceType.Deserializer.class)
public abstract class OfferInterfaceType {
    private String id;
    private String title;
    private String typeName;
    private String currency;
    private Long priceInCents;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    /** The price's currency (ISO 4217), or null for an offer without a price of its own. */
    public String getCurrency() {
        return currency;
    }

    public Long getPriceInCents() {
        return priceInCents;
    }

    /** An offer sold through the app store; its product id there is the external offer id. */
    public static class ThirdPartyType extends OfferInterfaceType {
        private String externalOfferId;
        private String subtype;
        private String providerName;
        private Long entitlementDurationSec;

        public String getExternalOfferId() {
            return externalOfferId;
        }

        public String getSubtype() {
            return subtype;
        }

        public String getProviderName() {
            return providerName;
        }

        public Long getEntitlementDurationSec() {
            return entitlementDurationSec;
        }
    }

    public static class SubscribeType extends OfferInterfaceType {
        private Period recurringPeriod;

        public Period getRecurringPeriod() {
            return recurringPeriod;
        }
    }

    public static class DefaultType extends OfferInterfaceType {
    }

    public static class RentType extends OfferInterfaceType {
    }

    public static class PassType extends OfferInterfaceType {
    }

    public static class BuyType extends OfferInterfaceType {
    }

    /** Reads an offer as the subtype its "typeName" names. */
    static final class Deserializer implements JsonDeserializer<OfferInterfaceType> {
        @Override
        public OfferInterfaceType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonElement typeName = json.getAsJsonObject().get("typeName");
            String type = typeName == null || typeName.isJsonNull() ? "" : typeName.getAsString();
            switch (type) {
                case "ThirdPartyType":
                    return context.deserialize(json, ThirdPartyType.class);
                case "SubscribeType":
                    return context.deserialize(json, SubscribeType.class);
                case "DefaultType":
                    return context.deserialize(json, DefaultType.class);
                case "RentType":
                    return context.deserialize(json, RentType.class);
                case "PassType":
                    return context.deserialize(json, PassType.class);
                case "BuyType":
                    return context.deserialize(json, BuyType.class);
                default:
                    throw new JsonParseException("Unknown offer type: " + type);
            }
        }
    }
}
