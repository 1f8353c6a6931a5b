/*
 * Contract for caching a viewable's images and deleting one by URL.
 */
package media;

import com.bradatra.android.mamo.api.model.ViewableInterface.VideoViewable;

public interface ImageCache {

    void downloadImages(VideoViewable videoViewable);

    void deleteImage(String imageUrl);
}
