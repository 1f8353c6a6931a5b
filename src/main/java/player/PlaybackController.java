package player;

import media.MediaData;

public interface PlaybackController {

	/**
	 * Registers a listener for play, pause, seek and stop events.
	 */
	void addListener(final PlayerEventListener listener);
	void setDataSource(final String containerName, final MediaData data);
	void release();
	long getStartTime();
}
