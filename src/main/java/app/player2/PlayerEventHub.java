/*
 * Pairs a PlayerController with an EventBus. The shared FACTORY creates instances and checks both
 * arguments for null first. The constructor itself does not check them, so only Factory.create
 * guarantees non-null values.
 */
package app.player2;

import org.jetbrains.annotations.NotNull;

import oi.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventHub {
  @NotNull
  public final EventBus eventBus;
  @NotNull public final PlayerController collector;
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
       Intrinsics.checkNotNullParameter(collector, "collector");
       Intrinsics.checkNotNullParameter(eventBus, "eventBus");
       return new PlayerEventHub(collector, eventBus);
    }
    
    public Factory() {}
 }
}
