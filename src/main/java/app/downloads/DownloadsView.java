/*
 * Callbacks the downloads screen implements, observed as a lifecycle observer. They report
 * per-asset progress, completion, pauses, license acquisition, errors and warnings, as well as
 * loading and empty states, pin reset results and the list itself. Four methods have empty default
 * bodies, so implementers may skip them.
 */
package app.downloads;

import androidx.lifecycle.LifecycleObserver;

import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.mamo.api.model.ViewableInterface;

import java.util.List;

import kotlin.Pair;

public interface DownloadsView extends LifecycleObserver {
    void showDownloadComplete(String assetId, Long licenseExpiration);

    void showDownloadProgress(String assetId, int progress);

    void showDownloadPaused(String assetId);

    void showAcquiringLicense(String assetId);

    void showDownloadFinished(String assetId);

    default void showDownloadRemoved(String assetId) {
    }

    void showEmptyState();

    void showLoading();

    void hideLoading();

    default void showOffline() {
    }

    void showWarning(String assetId, Throwable error);

    void showError(String assetId, Throwable error);

    void showErrorWithCause(String assetId, Throwable error);

    void showPinResetSuccess();

    void showPinResetFailure();

    /**
     * Queried by the caller rather than pushed; reports whether downloading is allowed on the
     * current network.
     */
    boolean getCanDownloadOverCurrentNetwork();

    default void showNetworkRestricted() {
    }

    default void showDeleteFailed(String assetId, Throwable error) {
    }

    void showPreparing(String assetId);

    void showItems(List<Pair<DownloadedAsset, ViewableInterface>> downloads, boolean showSeasons);

    abstract class DefaultImpls {
        /**
         * Supplies the default for licenseExpiration: with the 2 bit of mask set the value becomes
         * null, so mask 2 calls showDownloadComplete(assetId, null). A non-null superCall throws
         * UnsupportedOperationException.
         */
        public static void showDownloadCompleteDefault(DownloadsView view, String assetId, Long licenseExpiration, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDownloadComplete");
            }
            view.showDownloadComplete(assetId, (mask & 2) != 0 ? null : licenseExpiration);
        }
    }
}
