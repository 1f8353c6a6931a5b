/*
 * Declares the two Observables that playback needs before it starts: a preflight for an asset with
 * a token, and a combined authentication that takes the partner's custom entitlement endpoint and
 * a PIN body.
 */
package com.bradatra.android.mamo.api.data;

import com.bradatra.android.mamo.api.model.CustomEntitlementFeature;
import com.bradatra.api.service.entitlement.model.EntitlementPinBody;

import rx.Observable;

/** Entitlement and preflight for playback; the app supplies the implementation. */
public interface PlaybackService {
    Observable createPreflightObservable(String assetId, String token);

    Observable createCombinedAuthenticationObservable(CustomEntitlementFeature customEntitlementFeature,
                                                      String assetId, EntitlementPinBody pinBody);
}
