/*
 * Connects the Cast framework to one screen. resume registers this object for session and
 * device-state events and attaches to a session that is already connected, and pause unregisters
 * it and detaches. Session events move connectionState, and attach and detach keep the status
 * listener and the message channel bound to the one session held in session. onMetadataReady
 * builds the media info and loads it, and stores the playable and start position that
 * getPlaybackProgress later refreshes from the receiver. Failures to start or resume a session, to
 * open the channel or to build the media all go to onCastingError.
 */
package cast;

import android.app.Activity;

import com.bradatra.android.mamo.common.chromecast.model.BlockedStreamMediaInfo;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.IOException;

import org.json.JSONException;

import castdata.CastMetadata;
import castdata.CastTrackLanguages;
import castdata.PlaybackProgress;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Keeps the Cast session of one screen while it is resumed: follows the session and reports its
 * connection state and the device state (CastState: 1 no devices, 2 not connected, 3 connecting,
 * 4 connected) to the screen, loads media on the receiver, and listens on the app's message
 * channel, where the receiver names a stream it holds back for the parental PIN.
 */
public final class CastManager implements SessionManagerListener<CastSession>, CastStateListener,
        Cast.MessageReceivedCallback {

    /**
     * The methods of this class set every one of these values except STREAMING, and the screen
     * hears each change through setConnectionState.
     */
    public enum ConnectionState {
        CONNECTING,
        CONNECTED,
        LOADING,
        STREAMING,
        DISCONNECTED
    }

    public final Activity activity;
    public final String namespace;
    public final Function1<ConnectionState, Unit> onConnectionStateChanged;
    public final Function1<Integer, Unit> onCastStateChanged;
    public final Function0<Unit> onCastingError;
    public final Function2<Boolean, BlockedStreamMediaInfo, Unit> onBlockedStream;
    /**
     * One listener instance serves the whole life of the manager, so detach unregisters exactly
     * the object that attach registered on a session's RemoteMediaClient.
     */
    public final CastStatusListener statusListener = new CastStatusListener(this);

    /**
     * The start value is DISCONNECTED, so a first resume that finds no connected session passes an
     * equal value and the screen hears nothing.
     */
    public ConnectionState connectionState = ConnectionState.DISCONNECTED;
    /**
     * Non-null only between attach and detach; every method that talks to the receiver reads it
     * and treats null as not connected.
     */
    public CastSession session;
    /** The playable last loaded on the receiver and the position last read from it. */
    public String playableId;
    /**
     * In milliseconds. It is set to the start time on load and overwritten whenever
     * getPlaybackProgress reaches a client. It is kept after detach, so a later call still returns
     * the last reading.
     */
    public long position;

    public CastManager(Activity activity, String namespace, Function1<ConnectionState, Unit> onConnectionStateChanged,
            Function1<Integer, Unit> onCastStateChanged, Function0<Unit> onCastingError,
            Function2<Boolean, BlockedStreamMediaInfo, Unit> onBlockedStream) {
        this.activity = activity;
        this.namespace = namespace;
        this.onConnectionStateChanged = onConnectionStateChanged;
        this.onCastStateChanged = onCastStateChanged;
        this.onCastingError = onCastingError;
        this.onBlockedStream = onBlockedStream;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    /** The screen hears of a state only when it changes. */
    public void setConnectionState(ConnectionState state) {
        if (state != connectionState) {
            connectionState = state;
            onConnectionStateChanged.invoke(state);
        }
    }

    /** Null when nothing was loaded on the receiver. */
    public PlaybackProgress getPlaybackProgress() {
        if (playableId == null) {
            return null;
        }
        // Without a session or a client, as after onSessionSuspended has detached, the stored
        // position is returned instead of a fresh reading.
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        if (client != null) {
            position = client.getApproximateStreamPosition();
        }
        return new PlaybackProgress(playableId, position);
    }

    /**
     * The listeners are added before the current session is checked, because a session may already
     * be connected before this screen listens; attach ignores a session it already holds.
     */
    public void resume() {
        CastContext castContext = CastContext.getSharedInstance(activity);
        castContext.getSessionManager().addSessionManagerListener(this, CastSession.class);
        castContext.addCastStateListener(this);
        CastSession current = castContext.getSessionManager().getCurrentCastSession();
        if (current != null && current.isConnected()) {
            attach(current);
            setConnectionState(ConnectionState.CONNECTED);
        } else {
            setConnectionState(ConnectionState.DISCONNECTED);
        }
    }

    /**
     * connectionState stays as it was. If it was CONNECTED and the next resume finds a connected
     * session again, the screen gets no second CONNECTED, and playableId and position also
     * survive.
     */
    public void pause() {
        CastContext castContext = CastContext.getSharedInstance(activity);
        castContext.getSessionManager().removeSessionManagerListener(this, CastSession.class);
        castContext.removeCastStateListener(this);
        detach();
    }

    /**
     * Loads the stream on the receiver, once the entitlement and the Nielsen values are known.
     */
    public void onMetadataReady(CastMetadata castMetadata, String entitlement, String token, long startTime,
            CastTrackLanguages trackLanguages, String demographicId, String optOutStatus) {
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        // With no receiver to load on, the error is reported and playableId and position keep
        // their previous values.
        if (client == null) {
            onCastingError.invoke();
            return;
        }
        CastDevice device = session.getCastDevice();
        MediaInfo mediaInfo;
        try {
            // The token is passed twice, once with the Bearer prefix and once bare; a session
            // without a device passes an empty friendly name.
            mediaInfo = CastMediaInfoFactory.instance.buildMediaInfo(activity,
                    device != null ? device.getFriendlyName() : "", castMetadata, entitlement, "Bearer " + token, token,
                    demographicId, optOutStatus, trackLanguages);
        } catch (JSONException e) {
            // A failed media build also leaves the previous playable and position alone, because
            // they are set only after the build succeeds.
            onCastingError.invoke();
            return;
        }
        playableId = castMetadata.getPlayableId();
        position = startTime;
        // LOADING is set before load is called; the result of load is not read here.
        setConnectionState(ConnectionState.LOADING);
        client.load(mediaInfo, new MediaLoadOptions.Builder().setAutoplay(true).setPlayPosition(startTime).build());
    }

    @Override
    public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        // The message is read as JSON. A message without a playable id is dropped and the screen
        // is told nothing.
        BlockedStreamMediaInfo mediaInfo = GsonProvider.instance.invoke().fromJson(message, BlockedStreamMediaInfo.class);
        if (mediaInfo != null && mediaInfo.getPlayableId() != null) {
            onBlockedStream.invoke(false, mediaInfo);
        }
    }

    @Override
    public void onCastStateChanged(int state) {
        onCastStateChanged.invoke(state);
    }

    @Override
    public void onSessionStarting(CastSession castSession) {
        setConnectionState(ConnectionState.CONNECTING);
    }

    @Override
    public void onSessionStarted(CastSession castSession, String sessionId) {
        // attach runs before CONNECTED is announced, so a screen that reacts to CONNECTED already
        // finds session set.
        attach(castSession);
        setConnectionState(ConnectionState.CONNECTED);
    }

    @Override
    public void onSessionStartFailed(CastSession castSession, int error) {
        // If the state was already DISCONNECTED, only onCastingError fires, because
        // setConnectionState drops equal values.
        setConnectionState(ConnectionState.DISCONNECTED);
        onCastingError.invoke();
    }

    @Override
    public void onSessionEnding(CastSession castSession) {
        // The position is read while the receiver still answers.
        getPlaybackProgress();
    }

    @Override
    public void onSessionEnded(CastSession castSession, int error) {
        // detach clears session first, so the DISCONNECTED callback finds no session left.
        detach();
        setConnectionState(ConnectionState.DISCONNECTED);
    }

    @Override
    public void onSessionResuming(CastSession castSession, String sessionId) {
        setConnectionState(ConnectionState.CONNECTING);
    }

    @Override
    public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
        attach(castSession);
        setConnectionState(ConnectionState.CONNECTED);
    }

    @Override
    public void onSessionResumeFailed(CastSession castSession, int error) {
        setConnectionState(ConnectionState.DISCONNECTED);
        onCastingError.invoke();
    }

    @Override
    public void onSessionSuspended(CastSession castSession, int reason) {
        // The position is read while the client may still answer, and then the session is dropped;
        // the stored value remains for later getPlaybackProgress calls.
        getPlaybackProgress();
        detach();
        setConnectionState(ConnectionState.DISCONNECTED);
    }

    private void attach(CastSession castSession) {
        // Without this check, repeated start or resume events for the same session would register
        // statusListener twice.
        if (session == castSession) {
            return;
        }
        // A different session replaces the old one, so the old client's listener and channel are
        // removed first.
        detach();
        session = castSession;
        RemoteMediaClient client = castSession.getRemoteMediaClient();
        if (client != null) {
            client.registerCallback(statusListener);
        }
        try {
            // When the channel cannot be opened, the error is reported, but the session stays
            // attached and the status listener stays registered.
            castSession.setMessageReceivedCallbacks(namespace, this);
        } catch (IOException e) {
            onCastingError.invoke();
        }
    }

    private void detach() {
        CastSession castSession = session;
        if (castSession == null) {
            return;
        }
        // session is cleared before cleanup, so an exception below still leaves the manager
        // detached.
        session = null;
        RemoteMediaClient client = castSession.getRemoteMediaClient();
        if (client != null) {
            client.unregisterCallback(statusListener);
        }
        try {
            castSession.removeMessageReceivedCallbacks(namespace);
        } catch (IOException e) {
            // The session is gone; there is nothing left to listen to.
        }
    }
}
