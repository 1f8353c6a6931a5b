/*
 * Base for the screen size and density sources the player uses. It holds the view given at
 * construction through a delegate made by WeakRefDelegates.create. getView reads that delegate
 * using the property reference in $$delegatedProperties and may return null, which subclasses
 * check for.
 */
package app.player2;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import mi.WeakRefDelegates;

public abstract class ViewportProvider {
  @NotNull
  public final kotlin.properties.ReadOnlyProperty viewRef$delegate;
  public static final kotlin.reflect.KProperty[] $$delegatedProperties;
  
  @NotNull
  public abstract Point getScreenSize();
  
  public abstract float getDensity();
  
  public final Object getView() {
     return this.viewRef$delegate.getValue(this, $$delegatedProperties[0]);
  }
  
  public ViewportProvider(@Nullable Object view) {
     super();
     this.viewRef$delegate = WeakRefDelegates.create(view);
  }
  
  static {
     $$delegatedProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ViewportProvider.class, "view", "getView()Ljava/lang/Object;", 0))};
  }
}
