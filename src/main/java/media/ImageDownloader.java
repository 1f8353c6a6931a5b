/*
 * Stores a video viewable's header and poster images as JPEG files in media/images under the app's
 * external files directory, one file per image URL. downloadImages picks the URLs, and cacheImage
 * starts an asynchronous Glide load for each URL not yet on disk. SaveBitmapTarget writes the
 * bitmap when Glide delivers it. Companion maps a URL to its file, so cacheImage, deleteImage and
 * decodeCachedBitmap all use the same path.
 */
package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.ViewableInterface.VideoViewable;

import app.extensions.LoggingExtensions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import core.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDownloader implements ImageCache {

    public static final Companion companion = new Companion(null);

    public final Context context;

    public ImageDownloader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void downloadImages(VideoViewable videoViewable) {
        Intrinsics.checkNotNullParameter(videoViewable, "videoViewable");

        LoggingExtensions.logInfo(this, "downloading images for movie: " + videoViewable.getTitle());

        String headerImageUrl = videoViewable.getHeaderImage();

        // Nothing is cached when the header URL is null, not even the poster.
        if (headerImageUrl != null) {
            cacheImage(headerImageUrl);
            String posterImageUrl;
            // An episode takes its poster from its show; a missing show gives a null URL, which
            // cacheImage ignores.
            if (videoViewable instanceof VideoViewable.Episode) {
                ViewableInterface.Show show = ((VideoViewable.Episode) videoViewable).getShow();
                posterImageUrl = show != null ? show.getPoster() : null;
            } else {
                posterImageUrl = videoViewable.getPoster();
            }
            cacheImage(posterImageUrl);
        }
    }

    @Override
    public void deleteImage(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");

        File file = companion.resolveImageFile(context, imageUrl);
        // The file is removed at once, so later reads find it missing.
        if (file != null) file.delete();
    }

    /**
     * Returns as soon as the load is queued; the file appears only when onResourceReady runs.
     */
    public final void cacheImage(final String imageUrl) {
        // Null when external storage is unavailable, and then nothing is cached.
        File dir = companion.resolveImageDirectory(context);

        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdir();
            }

            if (imageUrl != null) {
                File file = companion.resolveImageFile(context, imageUrl);
                // The existence check is what makes this a cache: an image already on disk is
                // never fetched again until deleteImage removes it.
                if (file != null && !file.exists()) {
                    Glide
                            .with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .into(new SaveBitmapTarget(file.getPath()));
                }
            }
        }

    }

    public static final class SaveBitmapTarget extends SimpleTarget<Bitmap> {
        public final String imageFilePath;

        public SaveBitmapTarget(String imageFilePath) {
            super();

            Intrinsics.checkNotNullParameter(imageFilePath, "imageFilePath");
            this.imageFilePath = imageFilePath;
        }

        public void saveBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
            Intrinsics.checkNotNullParameter(resource, "resource");

            try {
                FileOutputStream fileOutputStream = new FileOutputStream(imageFilePath);
                // Always written as JPEG at quality 100, whatever the source format, so the file
                // holds re-encoded pixels rather than the downloaded bytes.
                resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                // Write errors are only logged; cacheImage has already returned, so its caller
                // never learns of them.
                Logger.error("DownloadBitmapTask", e);
            }
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            saveBitmap(resource, transition);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final File resolveImageFile(Context context, String imageUrl) {
            File dir = resolveImageDirectory(context);
            if (dir != null) {
                String url;
                try {
                    url = URLEncoder.encode(imageUrl, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported, so this branch exists only to satisfy the checked
                    // exception.
                    throw rethrow(e);
                }
                return new File(dir.getPath() + "/" + url);
            }
            return null;
        }

        public final File resolveImageDirectory(Context context) {
            File dir = context.getExternalFilesDir("media");
            // Yields <external files>/media/images; the images folder itself is created by
            // cacheImage, not here.
            return dir != null ? new File(dir.getPath() + "/images") : null;
        }

        public final Bitmap decodeCachedBitmap(Context context, String imageUrl) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");

            File file = resolveImageFile(context, imageUrl);
            Bitmap bitmap = null;

            // Returns null when storage is unavailable or the image was never saved; decodeFile
            // also yields null for a file it cannot decode.
            if (file != null && file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
            }

            return bitmap;
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is unchecked and erased, so the original exception is thrown unchanged; the
            // RuntimeException return type only lets callers write throw rethrow(e).
            throw (T) thrown;
        }
    }
}
