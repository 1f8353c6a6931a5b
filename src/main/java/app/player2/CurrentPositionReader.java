/*
 * Two-argument function object that returns a Player's current playback position and ignores the
 * PlayerController argument. The one shared INSTANCE is the reader passed into the position task
 * in PlayerUtilsKt.installPositionTracker.
 */
package app.player2;

import org.jetbrains.annotations.NotNull;

import androidx.media3.common.Player;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CurrentPositionReader extends Lambda implements Function2 {
  public static final CurrentPositionReader INSTANCE;
  
  @NotNull
  public final Long readPosition(@NotNull Player it, @NotNull PlayerController controller) {
     Intrinsics.checkNotNullParameter(it, "it");
     Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 1>");
     return it.getCurrentPosition();
  }
  
  @Override
  public Object invoke(Object player, Object controller) {
     return readPosition((Player) player, (PlayerController) controller);
  }
  
  static {
     INSTANCE = new CurrentPositionReader();
  }
  
  public CurrentPositionReader() {
     // The 2 is the function's arity, as Kotlin's Lambda requires.
     super(2);
  }
}
