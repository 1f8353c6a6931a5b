/*
 * Immutable wrapper around a non-null channel, readable either from the public final field or from
 * its getter.
 */
package app.playback;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelItem {
   public final ViewableInterface.Channel channel;

   public ChannelItem(ViewableInterface.Channel channel) {
      Intrinsics.checkNotNullParameter(channel, "channel");
      this.channel = channel;
   }

   public final ViewableInterface.Channel getChannel() {
      return this.channel;
   }
}
