/*
 * Chooses between two EntitlementService calls to get the entitlement for a playable. The optional
 * pin body is passed to either call unchanged.
 */
package rxutils

import com.bradatra.android.mamo.api.model.CustomEntitlementFeature
import com.bradatra.api.service.entitlement.EntitlementService
import com.bradatra.api.service.entitlement.model.EntitlementPinBody
import com.bradatra.api.service.entitlement.model.EntitlementResponse
import rx.Observable

/**
 * The entitlement used to cast a playable: from the partner's own entitlement URL when the custom
 * entitlement feature is set (its "{assetId}" replaced by the playable id), else from the API.
 */
fun EntitlementService.createCombinedSinEntitlementObservable(
    feature: CustomEntitlementFeature?,
    playableId: String,
    pin: EntitlementPinBody?
): Observable<EntitlementResponse> =
    if (feature != null) {
        // replace changes every "{assetId}", so "/e/{assetId}" with id "abc" becomes "/e/abc". A
        // URL without the placeholder is fetched unchanged.
        fetchCustomEntitlementRx(feature.url.replace("{assetId}", playableId), pin)
    } else {
        fetchEntitlementRx(playableId, pin)
    }
