/*
 * An immutable snapshot built by CastManager.getPlaybackProgress from its last loaded playable id
 * and its stored or freshly read receiver position.
 */
package castdata;

/**
 * The playable being cast and how far the receiver got (milliseconds), so the local player can go
 * on from there when the cast ends.
 */
public final class PlaybackProgress {
    private final String playableId;
    private final long position;

    public PlaybackProgress(String playableId, long position) {
        this.playableId = playableId;
        this.position = position;
    }

    public String getPlayableId() {
        return playableId;
    }

    public long getPosition() {
        return position;
    }
}
