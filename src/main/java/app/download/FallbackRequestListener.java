/*
 * Glide listener that runs the given callback when a load fails and returns true, so Glide treats
 * the failure as handled and does not apply its own error handling to the target. On success it
 * returns false, so Glide delivers the drawable to the target as usual.
 */
package app.download;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;

public final class FallbackRequestListener implements RequestListener {
   public final Function0 onFailed;

   public FallbackRequestListener(Function0 failed) {
      Intrinsics.checkNotNullParameter(failed, "failed");
      this.onFailed = failed;
   }

   @Override
   public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      // Casts to Drawable, so this listener only suits requests that produce drawables, such as a
      // plain load of a URL.
      return handleResource((Drawable)resource, model, target, dataSource, isFirstResource);
   }

   @Override
   public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
      Intrinsics.checkNotNullParameter(target, "target");
      this.onFailed.invoke();
      // Returning true means Glide does not call the target's own failure handling, which leaves
      // the view to the callback.
      return true;
   }

   public boolean handleResource(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      Intrinsics.checkNotNullParameter(resource, "resource");
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(target, "target");
      Intrinsics.checkNotNullParameter(dataSource, "dataSource");
      // False lets Glide hand the resource to the target and run any transition.
      return false;
   }
}
