/*
 * An immutable event holding one channel. Kotlin's null-check intrinsic throws in the constructor
 * when the channel passed is null.
 */
package lf;

import com.bradatra.android.mamo.api.model.ViewableInterface.Channel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event-bus event. Asks for a channel to be added to my list.
 */
public final class ChannelAddEvent {

    public final Channel channel;

    public ChannelAddEvent(Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
    }

    public final Channel getChannel() {
        return channel;
    }
}
