package cast;

import castdata.CastMetadata;
import castdata.CastTrackLanguages;

import com.bradatra.android.mamo.common.chromecast.model.BlockedStreamMediaInfo;

/**
 * Screen-side callbacks of the cast presenter: PIN prompts, errors, the start of a cast and the PIN
 * reset outcome.
 */
public interface CastView {
    /** A PIN is needed before casting; isIncorrect tells whether one was given and refused. */
    void startCasting(boolean isIncorrect, CastMetadata castMetadata);
    void showParentalControlDialog(boolean isIncorrect, BlockedStreamMediaInfo mediaInfo);
    void onPlaybackFailed(Integer code, String message);
    /** The entitlement is granted: cast the stream from the position with its token. */
    void startCastSession(CastMetadata metadata, String entitlement,
        long position, CastTrackLanguages trackLanguages);
    /** The PIN reset was sent. */
    void onPlayerAttached();
    /** The PIN reset failed. */
    void onPlayerReset();
}
