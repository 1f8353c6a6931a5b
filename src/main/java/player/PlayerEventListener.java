/*
 * Callbacks for play, pause, playing changes, seeking and stop.
 */
package player;

public interface PlayerEventListener {
	void onPlay();

	void onPause();

	public void onPlayingChanged(boolean playing);

	void onSeekStart();

	void onSeekEnd();

	void onStop();
}
