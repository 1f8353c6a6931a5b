/*
 * Carries one channel as a public final field with a matching getter; a null argument fails in the
 * constructor through Kotlin's parameter check.
 */
package lf;

import com.bradatra.android.mamo.api.model.ViewableInterface.Channel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event-bus event. Asks for a channel to be taken off my list.
 */
public final class ChannelRemoveEvent {

    public final Channel channel;

    public ChannelRemoveEvent(Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
    }

    public final Channel getChannel() {
        return channel;
    }
}
