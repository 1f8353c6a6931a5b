/*
 * Ad playback control: listeners, ad data source, start time and release.
 */
package player;

import app.ads.Ad2;

public interface PlaybackController {

	void addListener(final PlayerEventListener listener);
	void setDataSource(final String containerName, final Ad2 data);
	void release();
	long getStartTime();
}
