package app.player2;

import org.jetbrains.annotations.NotNull;

import q1.b1_2;
import sk.p_2;
import tk.m_2;
import tk.n_2;

/**
 * Two-argument function object that returns the player's current position and ignores the
 * controller.
 */
public final class CurrentPositionReader extends n_2 implements p_2 {
  public static final CurrentPositionReader INSTANCE;
  
  @NotNull
  public final Long readPosition(@NotNull b1_2 it, @NotNull PlayerController controller) {
     m_2.f(it, "it");
     m_2.f(controller, "<anonymous parameter 1>");
     return it.getCurrentPosition();
  }
  
  @Override
  public Object h(Object player, Object controller) {
     return readPosition((b1_2) player, (PlayerController) controller);
  }
  
  static {
     INSTANCE = new CurrentPositionReader();
  }
  
  public CurrentPositionReader() {
     // Passes arity 2 to the function base class.
     super(2);
  }
}
