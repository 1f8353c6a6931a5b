/*
 * Cast playback actions a presenter offers: starting a cast with or without a PIN for regular or
 * blocked streams, tracking the playback position, resetting the PIN and unsubscribing.
 */
package cast;

import castdata.CastMetadata;

import android.content.Context;

import com.bradatra.android.mamo.common.chromecast.model.BlockedStreamMediaInfo;

public interface CastPresenter
{
    void verifyPinAndPlay(Context context, String pinCode, CastMetadata metadata);
    
    void playWithoutPin(Context context, CastMetadata metadata);
    
    void verifyPinAndPlayBlockedStream(Context context, String pinCode,
        BlockedStreamMediaInfo metadata);
    
    void setTimestamp(long currentPlaybackPositionMs);
    
    long getTimestamp();
    
    void resetPinCode(String pinCode);
    
    void unsubscribe();
}
