/*
 * Listens to a Cast remote media client and logs each callback under its own name. Only
 * onStatusUpdated changes anything, setting the shared CastManager to STREAMING; the other
 * callbacks only log.
 */
package cast;

import app.extensions.LoggingExtensions;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastStatusListener extends RemoteMediaClient.Callback {
    public final CastManager manager;

    public CastStatusListener(final CastManager castManager) {
        super();
        this.manager = castManager;
    }

    // A status update means the receiver is streaming.
    @Override
    public void onStatusUpdated() {
        LoggingExtensions.logInfo(this, "onStatusUpdated");
        // This fires on every status update, so STREAMING is set again each time, even if the
        // manager's state changed in between.
        this.manager.setConnectionState(CastManager.ConnectionState.STREAMING);
    }

    @Override
    public void onMetadataUpdated() {
        LoggingExtensions.logInfo(this, "onMetadataUpdated");
    }

    @Override
    public void onPreloadStatusUpdated() {
        LoggingExtensions.logInfo(this, "onPreloadStatusUpdated");
    }

    @Override
    public void onQueueStatusUpdated() {
        LoggingExtensions.logInfo(this, "onQueueStatusUpdated");
    }

    @Override
    public void onAdBreakStatusUpdated() {
        LoggingExtensions.logInfo(this, "onAdBreakStatusUpdated");
    }

    @Override
    public void onSendingRemoteMediaRequest() {
        LoggingExtensions.logInfo(this, "onSendingRemoteMediaRequest");
    }
}
