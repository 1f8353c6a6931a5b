/*
 * Receives the outcome of an offline licence renewal, keyed by asset id, through either a success
 * or a failure method.
 */
package com.bradatra.android.downloader.util;

/**
 * Result of renewing the offline DRM licence of a downloaded asset.
 */
public interface LicenseRenewalCallback {

    /**
     * @param licenseExpiration the new expiry of the licence, in epoch seconds
     */
    void onLicenseRenewalSuccess(String assetId, long licenseExpiration);

    void onLicenseRenewalFailure(String assetId, Throwable throwable);
}
