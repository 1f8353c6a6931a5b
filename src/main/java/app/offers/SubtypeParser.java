/*
 * Matches a subtype string against the ThirdPartyOfferSubType constant names, ignoring case.
 */
package app.offers;

import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType;

/**
 * Reads the subtype string of a third-party offer ("SUBSCRIPTION", "pass", ...); an unknown or
 * null subtype gives null.
 */
public final class SubtypeParser {
    private SubtypeParser() {
    }

    public static ThirdPartyOfferSubType parse(String subtype) {
        if (subtype == null) {
            return null;
        }
        // Constants are tried in declaration order, and the first whose name() equals the string,
        // ignoring case, wins. No trimming is done, so surrounding spaces give null.
        for (ThirdPartyOfferSubType type : ThirdPartyOfferSubType.values()) {
            if (type.name().equalsIgnoreCase(subtype)) {
                return type;
            }
        }
        return null;
    }
}
