package cast;

import metadata.CastMetadata;

import android.content.Context;

import com.bradatra.android.mamo.common.chromecast.model.BlockedStreamMediaInfo;

/**
 * Presenter side of casting. Playback positions set and read through it are in milliseconds.
 */
public interface CastPresenter
{
    void startCasting(Context context, String deviceModel, CastMetadata metadata);
    
    void showCastDialog(Context context, CastMetadata metadata);
    
    void showBlockedStream(Context context, String deviceModel,
        BlockedStreamMediaInfo metadata);
    
    void setPlaybackPosition(long currentPlaybackPositionMs);
    
    long getPlaybackPosition();
    
    void resetPinCode(String pinCode);
    
    void unsubscribe();
}
