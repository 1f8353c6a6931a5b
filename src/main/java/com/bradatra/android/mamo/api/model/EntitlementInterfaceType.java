/*
 * Models an entitlement read by Gson. The @JsonAdapter deserializer maps "typeName" to one of
 * three subclasses, pass, rent or third-party. These add no fields, so the kind can be told only
 * by class or by typeName. The shared fields carry the offer, the remaining seconds and two
 * timestamps kept as strings.
 */
package com.bradatra.android.mamo.api.model;

import com.google.gson.annotations.JsonAdapter;

/** What the user holds for a viewable: the offer it came from and how long it lasts. "typeName" names the kind. */
@JsonAdapter(EntitlementInterfaceType.Deserializer.class)
public abstract class EntitlementInterfaceType {
    private String typeName;
    private OfferInterfaceType offer;
    /**
     * Boxed, so null means the key was absent rather than zero seconds left.
     */
    private Long expiresInSeconds;
    /**
     * Kept as raw strings; nothing here parses entitledUntil or purchasedAt.
     */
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
    static final class Deserializer extends TypeNameDeserializer<EntitlementInterfaceType> {
        Deserializer() {
            super("entitlement");
        }

        @Override
        Class<? extends EntitlementInterfaceType> subtype(String typeName) {
            switch (typeName) {
                case "EntitlementPassType":
                    return EntitlementPassType.class;
                case "EntitlementRentType":
                    return EntitlementRentType.class;
                case "EntitlementThirdPartyType":
                    return EntitlementThirdPartyType.class;
                default:
                    // Unlike BlockInterface there is no fallback: any other name yields null, and
                    // what happens next is up to TypeNameDeserializer.
                    return null;
            }
        }
    }
}
