/*
 * Declares the abstract holder for a related content layout. It keeps final references to the
 * recycler list, the container, the image, the overlay and a plain view, all handed in by a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RelatedContentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.view.View layout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout overlay;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Takes the recycler list first, ahead of the order in which the fields are declared.
     */
    public RelatedContentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout container, android.widget.ImageView image, androidx.constraintlayout.widget.ConstraintLayout overlay, android.view.View layout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.layout = layout;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
    }

}
