/*
 * Declares the controls over an ExoPlayer-based playback. They cover observing a DASH manifest for
 * a URL, play, pause, seek, retry and reset, and listing and selecting tracks by type. Zoom and
 * listeners for state, warnings, fatal errors and timeline changes are also declared. SeekWindow
 * describes the seekable range and turns a fraction of it into a position.
 */
package player.control;

import androidx.media3.exoplayer.dash.manifest.DashManifest;
import java.util.List;

import app.tracks.TrackItem;

import rx.Observable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import androidx.media3.exoplayer.ExoPlayer;

public interface PlayerControl {
    Observable<DashManifest> observeUrl(String url);

    void addListener(Function1<Integer, Unit> listener);

    void reset();

    long getDuration();

    void setWarningListener(Function2<Integer, Throwable, Unit> warningListener);

    long getCurrentPosition();

    ExoPlayer getPlayer();

    void retry();

    void setFatalErrorListener(Function2<Integer, Throwable, Unit> fatalErrorListener);

    void setTimelineChangedListener(Function2 timelineChangedListener);

    void setZoomEnabled(boolean zoomEnabled);

    void play();

    void seekToDefault();

    boolean isSeekable();

    /**
     * Takes the same integer track type as selectTrackRenderer and createMediaPeriod.
     */
    List getTracks(int trackType);

    void selectTrackRenderer(int trackType, TrackItem track);

    void removeListener(Function1<Integer, Unit> listener);

    TrackItem createMediaPeriod(int trackType, List mediaPeriodsInfo);

    interface SeekWindow {
        long getWindowEndPosition();

        long getWindowDuration();

        /**
         * Converts a fraction of the seek window into a position in the same units as the window
         * bounds.
         */
        long fractionToPosition(double fraction);

        long getWindowStartPosition();

        boolean isDynamic();
    }

    SeekWindow getSeekWindow();

    boolean isLive();

    boolean isPlaying();

    void seekTo(long positionMs);

    boolean isZoomEnabled();

    void pause();
}
