/*
 * Callback contract for receiving an offer list and loaded entitlements.
 */
package app.offers;

import com.bradatra.android.mamo.api.model.Entitlements;

import java.util.List;

public interface EntitlementsCallback {
    void onOffers(List offers);

    void onEntitlementsLoaded(Entitlements entitlements);
}
