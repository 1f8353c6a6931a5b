/*
 * Requests entitlements for an asset and chains each successful answer into a pre-flight check on
 * the same asset and device. The entitlement call, with or without a PIN body, is wrapped so its
 * errors surface as EntitlementException; the success value is then flat-mapped through a mapper
 * that calls back into the shared instance's performPreFlightCheck with the returned token, whose
 * own errors surface as PreFlightException. Context overloads only build a DeviceInfo and
 * delegate, and services are looked up through ServiceLocator on every call.
 */
package app.entitlement2;

import android.content.Context;

import com.bradatra.api.service.entitlement.model.EntitlementPinBody;

import device.AdsConfig;
import app.services.ServiceLocator;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class EntitlementRepository {
    /**
     * Shared instance; the flat mappers call performPreFlightCheck through it.
     */
    public static final EntitlementRepository instance = new EntitlementRepository();

    /**
     * Default-argument entry: the bit with value 4 flags the PIN body as omitted, so it becomes
     * null and the request goes out without one; the marker is unused.
     */
    public static /* synthetic */ Observable fetchEntitlementWithContext$default(app.entitlement2.EntitlementRepository entitlementRepository, String assetId, Context context, EntitlementPinBody entitlementPinBody, int mask, Object marker) {
        if((mask & 4) != 0) {
            entitlementPinBody = null;
        }

        return entitlementRepository.fetchEntitlementWithContext(assetId, context, entitlementPinBody);
    }

    public final Observable fetchEntitlementWithContext(String assetId, Context context, EntitlementPinBody pinCode) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(context, "context");
        return this.fetchEntitlement(assetId, new app.entitlement2.DeviceInfo(context), pinCode);
    }

    public final Observable fetchCustomEntitlement(String url, String assetId, DeviceInfo deviceInfo, EntitlementPinBody pinCode) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        // A non-null PIN body selects the service overload that sends it; otherwise the URL-only
        // overload is used.
        Observable response = pinCode != null ? ServiceLocator.getInstance().getEntitlementService().fetchCustomEntitlementRx(url, pinCode) : ServiceLocator.getInstance().getEntitlementService().fetchCustomEntitlementRx(url);
        FetchCustomEntitlementErrorMapper errorMapper = FetchCustomEntitlementErrorMapper.instance;
        // The error mapping sits before flatMap, so it only rewraps entitlement failures;
        // pre-flight failures arrive already mapped and are not wrapped again.
        Observable mappedResponse = response.onErrorResumeNext(o -> (Observable) errorMapper.invoke(o));
        FetchCustomEntitlementFlatMapper flatMapper = new FetchCustomEntitlementFlatMapper(assetId, deviceInfo);
        Observable result = mappedResponse.flatMap(o -> (Observable) flatMapper.invoke(o));
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    public final Observable fetchEntitlement(String assetId, DeviceInfo deviceInfo, EntitlementPinBody pinCode) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");

        Observable response = pinCode != null ? ServiceLocator.getInstance().getEntitlementService().fetchEntitlementRx(assetId, pinCode) : ServiceLocator.getInstance().getEntitlementService().fetchEntitlementRx(assetId);
        FetchEntitlementErrorMapper errorMapper = FetchEntitlementErrorMapper.instance;
        Observable mappedResponse = response.onErrorResumeNext(o -> (Observable) errorMapper.invoke(o));

        FetchEntitlementFlatMapper flatMapper = new FetchEntitlementFlatMapper(assetId, deviceInfo);
        Observable result = mappedResponse.flatMap(o -> (Observable) flatMapper.invoke(o));
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    public final Observable performPreFlightCheckWithContext(String assetId, String token, Context context) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(context, "context");
        return this.performPreFlightCheck(assetId, token, new DeviceInfo(context));
    }

    public final Observable performPreFlightCheck(String assetId, String token, DeviceInfo deviceInfo) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        // The token is not null-checked and is passed as given, along with the device id and type,
        // the advertising id and type from AdsConfig, and the asset id.
        Observable response = ServiceLocator.getInstance().getPreFlightService().performPreFlightCheckRx(token, deviceInfo.getDeviceId(), deviceInfo.getDeviceType2(), AdsConfig.getAdsId(), AdsConfig.getAdsType(), assetId);
        PreFlightErrorMapper errorMapper = PreFlightErrorMapper.instance;
        Observable result = response.onErrorResumeNext(o -> (Observable) errorMapper.invoke(o));
        Intrinsics.checkNotNullExpressionValue(result, "onErrorResumeNext(...)");
        return result;
    }
}
