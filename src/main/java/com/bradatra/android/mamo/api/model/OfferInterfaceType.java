/*
 * Base of the six offer subtypes, holding the shared id, title, typeName, currency and price.
 * Through the JsonAdapter annotation, Gson passes every OfferInterfaceType to Deserializer, which
 * maps typeName to a nested subtype class and leaves building it to TypeNameDeserializer. Only
 * ThirdPartyType and SubscribeType add fields. The other four differ only by class, so code tells
 * them apart by instanceof or by typeName.
 */
package com.bradatra.android.mamo.api.model;

import com.google.gson.annotations.JsonAdapter;

/** A way to get a viewable: subscribe, rent, buy, a pass, or a store's own offer. "typeName" names the kind. */
@JsonAdapter(OfferInterfaceType.Deserializer.class)
public abstract class OfferInterfaceType {
    private String id;
    private String title;
    private String typeName;
    private String currency;
    /**
     * Price as a whole number of cents, so 499 means 4.99 in currency; it is a Long so that an
     * absent price stays null.
     */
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
        /**
         * Length of the entitlement in seconds, so 30 days is 2592000; null when not given.
         */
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
        /**
         * The billing interval as a Period, with one unit and the count for that unit.
         */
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
    static final class Deserializer extends TypeNameDeserializer<OfferInterfaceType> {
        Deserializer() {
            super("offer");
        }

        @Override
        Class<? extends OfferInterfaceType> subtype(String typeName) {
            // Names must match exactly, case included, and any other value maps to null, so a new
            // offer kind needs both a case here and a nested class.
            switch (typeName) {
                case "ThirdPartyType":
                    return ThirdPartyType.class;
                case "SubscribeType":
                    return SubscribeType.class;
                case "DefaultType":
                    return DefaultType.class;
                case "RentType":
                    return RentType.class;
                case "PassType":
                    return PassType.class;
                case "BuyType":
                    return BuyType.class;
                default:
                    return null;
            }
        }
    }
}
