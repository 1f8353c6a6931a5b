// Stand-in for the device's media playback behind a VideoView (the ad player), which the host can't give: a Robolectric shadow of VideoView.
package stubs.host;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.VideoView;

import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's own VideoView plays nothing and never ends. This one reads the clip's length from
 * its MP4 header (the movie header box), plays for that long once started (a pause holds the
 * position), then tells the view's completion listener; a clip that can't be read goes to its
 * error listener, as a device's player reports it.
 */
@Implements(VideoView.class)
public class ShadowPlayingVideoView extends ShadowVideoView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable end = this::complete;
    private int length = -1;
    private int played;
    private long resumedAt = -1;

    @Implementation
    @Override
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        halt();
        played = 0;
        // The path must be a URL: a plain file path has no protocol, so URL throws, length stays
        // -1 and start reports an error.
        try (InputStream in = new URL(path).openStream()) {
            length = movieLength(in.readAllBytes());
        } catch (Exception e) {
            length = -1;
        }
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        if (length < 0) {
            MediaPlayer.OnErrorListener error = ReflectionHelpers.getField(this, "errorListener");
            if (error != null) {
                main.post(() -> error.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
            }
        } else if (resumedAt < 0) {
            // Only a start from halted schedules the end, after the time left: a 5000 ms clip
            // paused at 2000 ms ends 3000 ms after resuming.
            resumedAt = SystemClock.uptimeMillis();
            main.postDelayed(end, length - played);
        }
    }

    @Implementation
    @Override
    protected void pause() {
        super.pause();
        halt();
    }

    @Implementation
    @Override
    protected void stopPlayback() {
        super.stopPlayback();
        halt();
        played = 0;
    }

    @Implementation
    @Override
    protected int getCurrentPosition() {
        return resumedAt < 0 ? played : (int) (played + SystemClock.uptimeMillis() - resumedAt);
    }

    @Implementation
    @Override
    protected int getDuration() {
        return length;
    }

    private void halt() {
        played = getCurrentPosition();
        resumedAt = -1;
        main.removeCallbacks(end);
    }

    private void complete() {
        resumedAt = -1;
        played = length;
        super.stopPlayback();
        MediaPlayer.OnCompletionListener completion = ReflectionHelpers.getField(this, "completionListener");
        completion.onCompletion(null);
    }

    /** The duration in milliseconds that the MP4's mvhd box gives (its timescale is units a second). */
    private static int movieLength(byte[] mp4) {
        ByteBuffer box = ByteBuffer.wrap(mp4);
        for (int i = 4; i + 4 < mp4.length; i++) {
            if (mp4[i] == 'm' && mp4[i + 1] == 'v' && mp4[i + 2] == 'h' && mp4[i + 3] == 'd') {
                boolean wide = mp4[i + 4] == 1;
                // Version 1 boxes use 64-bit times; timescale 600 with duration 3000 gives 5000
                // ms.
                int at = i + 8 + (wide ? 16 : 8);
                long timescale = box.getInt(at) & 0xffffffffL;
                long duration = wide ? box.getLong(at + 4) : box.getInt(at + 4) & 0xffffffffL;
                return (int) (duration * 1000 / timescale);
            }
        }
        throw new IllegalArgumentException("no movie header");
    }
}
