/*
 * Chains a successful standard entitlement response into a pre-flight check, using the asset id
 * and device info fixed when the repository builds this mapper for one request.
 */
package app.entitlement2;

import com.bradatra.api.service.entitlement.model.EntitlementResponse;

import rx.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchEntitlementFlatMapper extends Lambda implements Function1 {
    public final String assetId;
    public final app.entitlement2.DeviceInfo deviceInfo;

    public FetchEntitlementFlatMapper(String assetId, app.entitlement2.DeviceInfo deviceInfo) {
        super(1);
        this.assetId = assetId;
        this.deviceInfo = deviceInfo;
    }

    public final Observable mapResponse(EntitlementResponse response) {
        return EntitlementRepository.instance
                .performPreFlightCheck(assetId, response.getToken(), deviceInfo);
    }
    @Override
    public Object invoke(Object o) {
        // The emitted value must be an EntitlementResponse; anything else fails the cast with
        // ClassCastException.
        return mapResponse((EntitlementResponse) o);
    }
}
