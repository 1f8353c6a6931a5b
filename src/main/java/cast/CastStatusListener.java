package cast;

import app.extensions.LoggingExtensions;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Relays media status callbacks to CastManager. Only the status update changes the connection
 * state; the others only log.
 */
public final class CastStatusListener extends RemoteMediaClient.a_2 {
    public final CastManager manager;

    /**
     * The manager whose connection state a status update changes.
     */
    public CastStatusListener(final CastManager castManager) {
        super();
        this.manager = castManager;
    }

    // A status update means the receiver is streaming.
    @Override
    public void g() {
        LoggingExtensions.logInfo(this, "onStatusUpdated");
        CastManager.setConnectionState(this.manager, CastManager.ConnectionState.STREAMING);
    }

    @Override
    public void c() {
        LoggingExtensions.logInfo(this, "onMetadataUpdated");
    }

    @Override
    public void d() {
        LoggingExtensions.logInfo(this, "onPreloadStatusUpdated");
    }

    @Override
    public void e() {
        LoggingExtensions.logInfo(this, "onQueueStatusUpdated");
    }

    @Override
    public void a() {
        LoggingExtensions.logInfo(this, "onAdBreakStatusUpdated");
    }

    @Override
    public void f() {
        LoggingExtensions.logInfo(this, "onSendingRemoteMediaRequest");
    }
}
