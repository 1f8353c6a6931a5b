/*
 * Binds a four-slot layout. A Guideline, a ProgressBar and a VideoView, all found by id, go to
 * ActivitySplashBinding, and the slot-0 ConstraintLayout stays here as the container. No values
 * are bound. executeBindings just clears the flag set by invalidateAll, so after the constructor's
 * first pass hasPendingBindings stays false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class VideoPlayerBinding extends ActivitySplashBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Three views matched by id, each into the slot later cast to its type: progress bar to 1,
        // guideline to 2, video view to 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.progressBar, 1);
        viewsWithIds.put(ViewIds.horizontalGuideLine, 2);
        viewsWithIds.put(ViewIds.video_view, 3);
    }
    // views 控件
    public final ConstraintLayout container;

    // 标志
    public long dirtyFlags = -1;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent,
                          View root,
                          Object[] bindings) {
        // The arguments go in the order guideline, progress bar, video view, which is slot order
        // 2, 1, 3. This follows ActivitySplashBinding's parameters, not ascending slots.
        super(bindingComponent, root, 0
           , (Guideline) bindings[2], (ProgressBar) bindings[1]
           , (VideoView) bindings[3]);
        this.container = (ConstraintLayout) bindings[0];
        // Only the container's binding tag is cleared; the three id-matched views are not touched
        // here.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, as there are no variables or observed fields that would
                // need others.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
