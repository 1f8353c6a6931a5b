/*
 * Single downloads are named by asset id, while deleteDownloads takes the assets themselves.
 * Resume and license renewal also need a Context and an entitlement PIN body. Every call but
 * getDownloadState returns nothing.
 */
package app.downloads;

import android.content.Context;

import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.api.service.entitlement.model.EntitlementPinBody;

import java.util.List;

/**
 * What the download list screen asks of its presenter: loading the list, acting on single
 * downloads and resetting the parental PIN.
 */
public interface DownloaderListPresenter {

    void loadDownloads();

    void loadShowDownloads(String showId);

    void deleteDownloads(List<DownloadedAsset> downloadAssets);

    void deleteDownload(String assetId);

    void pauseDownload(String assetId);

    void resumeDownload(Context context, String assetId, EntitlementPinBody entitlementPin);

    void renewLicense(Context context, String assetId, EntitlementPinBody entitlementPin);

    void resetPinCode(String userId);

    /** The stored state of the download, or null when the asset is unknown. */
    Integer getDownloadState(String assetId);

    void unsubscribe();
}
