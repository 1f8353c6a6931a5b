/*
 * Immutable value that reports one add or remove outcome for a channel; it is compared and hashed
 * by all three fields.
 */
package mylist;

import com.bradatra.android.mamo.api.model.ViewableInterface.Channel;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateChannelData {

    public final Channel channel;
    /**
     * true for an add, false for a remove.
     */
    public final boolean add;
    /**
     * true only when the server accepted the change; false for failed requests and for channels
     * without a playable.
     */
    public final boolean success;

    public UpdateChannelData(Channel channel, boolean add, boolean success) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.add = add;
        this.success = success;
    }

    public final Channel getChannel() {
        return channel;
    }

    public final boolean getAdd() {
        return add;
    }

    public final boolean getSuccess() {
        return success;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateChannelData)) return false;
        UpdateChannelData updateChannelData = (UpdateChannelData) other;
        if (!Intrinsics.areEqual(channel, updateChannelData.channel)) return false;
        if (add != updateChannelData.add) return false;
        return success == updateChannelData.success;
    }

    /**
     * Combines the three fields with the multiplier 31, matching equals, so equal values get equal
     * hashes.
     */
    public int hashCode() {
        int result = channel.hashCode();
        result = (result * 31) + Boolean.hashCode(add);
        return (result * 31) + Boolean.hashCode(success);
    }

    public String toString() {
        return "UpdateChannelData(channel=" + channel + ", add=" + add + ", successs=" + success + ")";
    }
}
