/*
 * Video playback contract reporting position, duration and path, with nested callbacks for
 * preparation, start, stop, completion and errors.
 */
package player;

import androidx.annotation.Nullable;

public interface VideoPlayer {

	void setPlaybackListener(@Nullable final PlaybackListener listener);

	int getCurrentPosition();

	int getDuration();

	@Nullable
	String getVideoPath();

	void stopPlayback();

	public interface PlaybackListener {
		void onPrepared();

		void onPlaybackStarted();

		void onPlaybackStopped();

		void onCompleted();

		void onError(final int error);
	}
}
