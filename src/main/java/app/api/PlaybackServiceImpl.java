/*
 * Supplies the playback data layer with entitlement observables by delegating to the shared
 * EntitlementRepository. Each call passes a DeviceInfo built once from the context.
 */
package app.api;

import android.content.Context;

import app.entitlement2.DeviceInfo;
import app.entitlement2.EntitlementRepository;

import com.bradatra.android.mamo.api.data.PlaybackService;
import com.bradatra.android.mamo.api.model.CustomEntitlementFeature;
import com.bradatra.api.service.entitlement.model.EntitlementPinBody;

import kotlin.text.StringsKt;

import rx.Observable;

public final class PlaybackServiceImpl implements PlaybackService {

    /**
     * Created in the constructor and reused for every preflight and entitlement call.
     */
    public final DeviceInfo api;

    public PlaybackServiceImpl(Context context) {
        api = new DeviceInfo(context);
    }

    @Override
    public Observable createPreflightObservable(String assetId, String assetIdPlaceholder) {
        return EntitlementRepository.instance.performPreFlightCheck(assetId, assetIdPlaceholder, api);
    }

    @Override
    public Observable createCombinedAuthenticationObservable(CustomEntitlementFeature customEntitlementFeature,
                                                             String assetId, EntitlementPinBody pinBody) {
        // With a custom entitlement feature, every "{assetId}" in its URL template is replaced
        // case-sensitively by the asset id; for example, ".../{assetId}" with asset 42 becomes
        // ".../42". Without a feature, the standard entitlement fetch is used.
        if (customEntitlementFeature != null) {
            final String url = StringsKt.replace(customEntitlementFeature.getUrl(), "{assetId}", assetId, false);

            return EntitlementRepository.instance.fetchCustomEntitlement(
                url,
                assetId,
                api,
                pinBody
            );
        } else {
            return EntitlementRepository.instance.fetchEntitlement(assetId, api, pinBody);
        }
    }
}
