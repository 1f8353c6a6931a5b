/*
 * Turns a successful custom entitlement response into the pre-flight check for the asset and
 * device captured at construction, so each request gets its own mapper instance.
 */
package app.entitlement2;

import com.bradatra.api.service.entitlement.model.EntitlementResponse;

import rx.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchCustomEntitlementFlatMapper extends Lambda implements Function1 {
    public final String assetId;
    public final app.entitlement2.DeviceInfo deviceInfo;

    public FetchCustomEntitlementFlatMapper(String assetId, app.entitlement2.DeviceInfo deviceInfo) {
        super(1);
        this.assetId = assetId;
        this.deviceInfo = deviceInfo;
    }

    public final Observable mapResponse(EntitlementResponse response) {
        // Only the response token is used; the returned Observable carries the pre-flight result
        // or a PreFlightException.
        return EntitlementRepository.instance
                .performPreFlightCheck(assetId, response.getToken(), deviceInfo);
    }
    @Override
    public Object invoke(Object o) {
        return mapResponse((EntitlementResponse) o);
    }
}
