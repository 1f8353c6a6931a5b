/*
 * Chooses which entitlement request to make for a playable item and returns the resulting
 * observable. A custom feature, when present, supplies a URL template that is filled with the item
 * id. A PIN body, when present, is sent with whichever request is chosen.
 */
package app.extensions;

import kotlin.text.StringsKt;

import com.bradatra.android.mamo.api.model.CustomEntitlementFeature;
import com.bradatra.api.service.entitlement.EntitlementService;
import com.bradatra.api.service.entitlement.model.EntitlementPinBody;
import com.bradatra.api.service.entitlement.model.EntitlementResponse;

import rx.Observable;

public abstract class EntitlementExtensions {

    /**
     * A helper function that will ignore the customEntitlementFeature if it is null.
     */
    public static final Observable fetchEntitlement(EntitlementService fetchEntitlement,
        CustomEntitlementFeature customEntitlementFeature,
        String playableId,
        EntitlementPinBody entitlementPinBody) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fetchEntitlement, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playableId, "playableId");

        Observable<EntitlementResponse> response;

        // There are four cases: the custom URL with or without a PIN, or the default endpoint
        // keyed by id with or without a PIN.
        if (customEntitlementFeature != null) {

            // Every "{assetId}" is replaced, matching case exactly; for example, a template ending
            // "/{assetId}/play" with id 42 ends "/42/play".
            String url = StringsKt.replace(customEntitlementFeature.getUrl(), "{assetId}", playableId,
                    false);

            if (entitlementPinBody != null) {
                response = fetchEntitlement.fetchCustomEntitlementRx(url, entitlementPinBody);
            } else {
                response = fetchEntitlement.fetchCustomEntitlementRx(url);
            }
        } else if (entitlementPinBody != null) {
            response = fetchEntitlement.fetchEntitlementRx(playableId, entitlementPinBody);
        } else {
            response = fetchEntitlement.fetchEntitlementRx(playableId);
        }

        // Throws if the service returned null instead of an observable.
        kotlin.jvm.internal.Intrinsics.checkNotNull(response);
        return response;
    }

    public static Observable fetchEntitlement$default(EntitlementService fetchEntitlement,
        CustomEntitlementFeature customEntitlementFeature, String playableId,
        EntitlementPinBody pinBody, int mask, Object obj) {

        // Mask value 4 replaces the passed PIN body with null, so the request goes out without
        // one.
        if ((mask & 4) != 0) {
            pinBody = null;
        }

        return fetchEntitlement(fetchEntitlement, customEntitlementFeature, playableId, pinBody);
    }
}
