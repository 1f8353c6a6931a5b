package app.player2;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mi.WeakRefDelegates;

/**
 * Viewport data; the view is held weakly so this object does not keep the view alive.
 */
public abstract class ViewportProvider {
  @NotNull
  public final wk.c_2 viewRef$delegate;
  public static final al.h_2[] $$delegatedProperties;
  
  @NotNull
  public abstract Point getScreenSize();
  
  public abstract float getDensity();
  
  public final Object getView() {
     // Returns null once the view has been garbage collected or when none was given.
     return this.viewRef$delegate.b(this, $$delegatedProperties[0]);
  }
  
  public ViewportProvider(@Nullable Object view) {
     super();
     this.viewRef$delegate = WeakRefDelegates.create(view);
  }
  
  static {
     // Property metadata passed to the weak-reference delegate on each read.
     $$delegatedProperties = new al.h_2[]{tk.z_2.d(new tk.p_2(ViewportProvider.class, "view", "getView()Ljava/lang/Object;", 0))};
  }
}
