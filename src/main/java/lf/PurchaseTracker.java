/*
 * Carries one non-null channel as a public final field with a matching getter; a null argument
 * fails fast in the constructor.
 */
package lf;

import com.bradatra.android.mamo.api.model.ViewableInterface.Channel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event-bus event. Tells that a channel's my-list state may have changed (or was restored after a refused change).
 */
public final class PurchaseTracker {

    public final Channel channel;

    public PurchaseTracker(Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
    }

    public final Channel getChannel() {
        return channel;
    }
}
