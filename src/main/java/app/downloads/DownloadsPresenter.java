/*
 * Contract for the downloads screen presenter: request, renew, pause, resume and delete downloads
 * by asset id, load the list, report one download's state, and reset the pin code.
 */
package app.downloads;

import android.content.Context;

import mvp.BasePresenter;

import com.bradatra.api.service.entitlement.model.EntitlementPinBody;

import java.util.List;

public interface DownloadsPresenter extends BasePresenter {
    void requestDownload(Context context, String assetId, EntitlementPinBody pinBody);

    void loadDownloads();

    void deleteDownload(String assetId);

    Integer getDownloadState(String assetId);

    void pauseDownload(String assetId);

    void resetPinCode(String assetId);

    void deleteDownloads(List assets);

    void renewDownload(Context context, String assetId, EntitlementPinBody pinBody);

    void resumeDownload(String assetId);
}
