package app.player2;

import org.jetbrains.annotations.NotNull;

import oi.EventBus;
import tk.m_2;

/**
 * Holds a player controller together with its event bus.
 */
public final class PlayerEventHub {
  @NotNull
  public final EventBus eventBus;
  @NotNull public final PlayerController collector;
  /**
   * Shared factory; create checks both arguments for null, which the constructor does not.
   */
  public static final Factory FACTORY;
  
  public PlayerEventHub(@NotNull PlayerController collector, @NotNull EventBus eventBus) {
     super();
     this.collector = collector;
     this.eventBus = eventBus;
  }
  
  static {
     FACTORY = new Factory();
  }
  
  public static final class Factory {
    @NotNull
    public final PlayerEventHub create(@NotNull PlayerController collector, @NotNull EventBus eventBus) {
       m_2.f(collector, "collector");
       m_2.f(eventBus, "eventBus");
       return new PlayerEventHub(collector, eventBus);
    }
    
    public Factory() {}
 }
}
