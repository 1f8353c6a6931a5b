/*
 * Loads an image URL into an ImageView with Glide, using center crop and a cross-fade. If the
 * network load fails, the listener decodes a cached bitmap for the same URL through
 * ImageDownloader and shows it when one exists.
 */
package app.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import kotlin.Unit;

import media.ImageDownloader;

public abstract class ImageLoadersKt {
   public static final void loadImage(final ImageView imageView, final String url) {
      Intrinsics.checkNotNullParameter(imageView, "<this>");
      // A null URL starts no request, so the view keeps whatever image it already shows.
      if(url != null) {
         // Falls back to a cached bitmap when the network load fails.
         Glide.with(imageView.getContext()).load(url).listener(new FallbackRequestListener(new Function0() {
            @Override
            public Object invoke() {
               ImageDownloader.Companion downloader = ImageDownloader.companion;
               Context context = imageView.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               Bitmap bitmap = downloader.decodeCachedBitmap(context, url);
               // With no cached bitmap the view is left as it was, because the listener told Glide
               // the failure was already handled.
               if(bitmap != null) {
                  imageView.setImageBitmap(bitmap);
               }

               // Function0 must return a value, so Unit stands in for no result.
               return Unit.INSTANCE;
            }
         })).apply(RequestOptions.centerCropTransform()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
      }

   }
}
