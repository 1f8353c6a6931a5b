/*
 * Gives the player the size and density of the screen area it draws in. The constructor resolves a
 * screen size once from the Activity's window: it uses window metrics on API 30 and later and the
 * default display before that. It reads the density from the context's display metrics.
 * getScreenSize instead measures the view held by ViewportProvider each time it is called.
 */
package app.player2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewport extends ViewportProvider {
  public final float density;
  @NotNull
  public final Point screenSize;
  
  @Override
  @NotNull
  public Point getScreenSize() {
     // getView returns null when no view was given or it is no longer held; the size is then (0,
     // 0).
     View view = (View)this.getView();
     Point size;
     if (view != null) {
       size = new Point();
       size.x = view.getWidth();
       size.y = view.getHeight();
    } else {
       size = new Point();
    }
     
     return size;
  }
  
  @Override
  public float getDensity() {
     return this.density;
  }
  
  public final Point resolveScreenSize(Activity activity) {
     Point size;
     // getCurrentWindowMetrics only exists from SDK 30, so older devices take the display-based
     // path.
     if (Build.VERSION.SDK_INT >= 30) {
       size = this.currentWindowSize(activity);
    } else {
       size = this.legacyScreenSize(activity);
    }
     
     return size;
  }
  
  // Window bounds minus navigation bar and display cutout insets
  public final Point currentWindowSize(Activity activity) {
     Rect rect = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
     Point size = new Point(rect.width(), rect.height());
     // getInsetsIgnoringVisibility counts the bars even while they are hidden, so the result does
     // not change as they show or hide.
     Insets insets = activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets()
             .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
     Intrinsics.checkNotNullExpressionValue(insets, "activity.windowManager.c\u2026e.displayCutout()\n      )");
     Point screen = new Point();
     // Example: bounds of 1080 by 2400 with a 126-pixel bottom navigation bar and no other insets
     // give 1080 by 2274.
     screen.x = size.x - (insets.right + insets.left);
     screen.y = size.y - (insets.top + insets.bottom);
     return screen;
  }
  
  @NotNull
  public final Point legacyScreenSize(@NotNull Activity context) {
     Point point = new Point();
     WindowManager windowManager = context.getWindowManager();
     if (windowManager != null) {
       Display display = windowManager.getDefaultDisplay();
       if (display != null) {
          // Without a window manager or display the point stays (0, 0).
          display.getSize(point);
       }
    }
     
     Logger.debug(ActivityViewport.class.getSimpleName(), "displayStuffLegacy: Legacy Screen Size Size: " + point);
     return point;
  }
  
  public ActivityViewport(@Nullable Context context, @Nullable View view) {
     super(view);
     Point size = null;
     if (context != null) {
       // Only an Activity has a window to measure; other contexts, and a null context, leave the
       // size at (0, 0).
       Activity activity = context instanceof Activity ? (Activity)context : null;
       if (activity != null) {
          size = this.resolveScreenSize(activity);
       }
    }
     
     if (size == null) {
       size = new Point();
    }
     
     this.screenSize = size;
     Resources resources;
     DisplayMetrics displayMetrics;
     float screenDensity;
     if (context != null && (resources = context.getResources()) != null
             && (displayMetrics = resources.getDisplayMetrics()) != null) {
       screenDensity = displayMetrics.density;
    } else {
       // 0 when there is no context, or its resources or display metrics are missing.
       screenDensity = 0.0F;
    }
     
     this.density = screenDensity;
  }
}
