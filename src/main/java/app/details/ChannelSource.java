/*
 * Immutable pair read by PlaybackMetadata: its live flag alone decides isStreaming, and getRights
 * reads the rights of the channel's playable.
 */
package app.details;

import com.bradatra.android.mamo.api.model.ViewableInterface;

/**
 * The channel a playback comes from, and whether it is played live.
 */
public final class ChannelSource {
    private final boolean live;
    private final ViewableInterface.Channel channel;

    public ChannelSource(boolean live, ViewableInterface.Channel channel) {
        this.live = live;
        this.channel = channel;
    }

    public boolean isLive() {
        return live;
    }

    public ViewableInterface.Channel getChannel() {
        return channel;
    }
}
