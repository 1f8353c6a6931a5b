/*
 * Value object pairing a device identifier with a device type, used when the entitlement and
 * pre-flight calls describe the calling device; both fields are final, and equality, hashing and
 * toString use both.
 */
package app.entitlement2;

import android.content.Context;

import device.AdsConfig;
import device.DeviceIdProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {
    public final String deviceId;
    public final String deviceType;

    /**
     * Reads both values from the device helpers with the given context; the other constructor then
     * rejects either one if it is null.
     */
    public DeviceInfo(Context context) {
        this(DeviceIdProvider.INSTANCE.getDeviceId(context), AdsConfig.getDeviceType(context));

    }

    public DeviceInfo(String deviceId, String deviceType) {
        super();

        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        this.deviceId = deviceId;
        this.deviceType = deviceType;

    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceType2() {
        return this.deviceType;
    }

    /**
     * Equal only to another DeviceInfo whose id and type both match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeviceInfo)) {
            return false;
        } else {
            DeviceInfo that = (DeviceInfo)other;
            if (!Intrinsics.areEqual(deviceId, that.deviceId)) {
                return false;
            } else {
                return Intrinsics.areEqual(deviceType, that.deviceType);
            }
        }
    }

    /**
     * Combines as 31 * id hash + type hash, matching equals; for example, hashes 2 and 5 give 67.
     */
    public int hashCode() {
        int deviceIdHash = deviceId.hashCode();
        int deviceTypeHash = deviceType.hashCode();
        return deviceIdHash * 31 + deviceTypeHash;
    }

    public String toString() {
        return "BradatraDeviceInfo(deviceId=" + deviceId + ", deviceType=" + deviceType + ")";
    }
}
