package app.playback;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Enabled flag and an integer offset passed together to the player.
 */
public final class PlayerOptions {
   public final boolean enabled;
   public final int offset;

   public PlayerOptions(boolean enabled, int offset) {
      this.enabled = enabled;
      this.offset = offset;
   }

   public final int getOffset() {
      return this.offset;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   // Applies the default offset when its bit is set in the mask.
   public PlayerOptions(boolean enabled, int offset, int mask, DefaultConstructorMarker marker) {
      // Mask bit 2 marks offset as omitted, so it becomes 0 and the passed value is ignored.
      this(enabled, (mask & 2) != 0 ? 0 : offset);
   }
}
