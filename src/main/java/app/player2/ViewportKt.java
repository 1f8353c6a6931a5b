/*
 * Factory helpers that build an ActivityViewport, typed as ViewportProvider, either for a view
 * within a context or for a bare context. Only an Activity context yields a measured screen size.
 * The context-only form has no view, so its getScreenSize always returns (0, 0).
 */
package app.player2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewportKt {
  @NotNull
  public static final ViewportProvider viewportOf(@NotNull View $this$viewportOf, @NotNull Context context) {
     Intrinsics.checkNotNullParameter($this$viewportOf, "<this>");
     Intrinsics.checkNotNullParameter(context, "context");
     ActivityViewport viewport = new ActivityViewport(context instanceof Activity ? (Activity)context : null, $this$viewportOf);
     return (ViewportProvider)viewport;
  }
  
  @NotNull
  public static final ViewportProvider viewportOf(@NotNull Context context) {
     Intrinsics.checkNotNullParameter(context, "context");
     ActivityViewport viewport = new ActivityViewport(context, (View)null);
     return (ViewportProvider)viewport;
  }
}
