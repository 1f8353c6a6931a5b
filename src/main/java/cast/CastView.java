package cast;

import metadata.CastMetadata;
import metadata.TrackLanguages;

import com.bradatra.android.mamo.common.chromecast.model.BlockedStreamMediaInfo;

/**
 * Screen-side callbacks for cast connection, errors, blocked streams and the start of playback.
 */
public interface CastView {
    void onCastSessionUpdate(boolean connected, CastMetadata castMetadata);

    void onCastConnected();

    void onCastDisconnected();

    void onCastError(Integer code, String message);

    void onBlockedStreamUpdated(boolean isBlocked, BlockedStreamMediaInfo mediaInfo);

    void onPlaybackStarted(CastMetadata metadata, String caption,
        long currentPlaybackPosition, TrackLanguages trackLanguages);
}
