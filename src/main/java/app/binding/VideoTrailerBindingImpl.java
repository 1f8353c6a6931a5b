/*
 * Binds the plain video trailer layout by mapping five slots, passing four views to the base class
 * and keeping the root. It supplies no title view, so the inherited title field is null. With
 * nothing to apply, executeBindings only clears the dirty flag set by invalidateAll, and
 * setVariable and onFieldChange reject all input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.bradatra.android.mamo.common.trailer.VideoEnabledWebView;

@SuppressWarnings("unchecked")
public class VideoTrailerBindingImpl extends VideoTrailerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    // All four non-root views are placed by id into slots 1 to 4; none carries a binding tag, so
    // only the root's tag is cleared.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.nonVideoLayout, 1);
    viewsWithIds.put(R.id.videoEnabledWebView, 2);
    viewsWithIds.put(R.id.loadingPb, 3);
    viewsWithIds.put(R.id.videoLayout, 4);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  public VideoTrailerBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 5, includes, viewsWithIds));
  }

  public VideoTrailerBindingImpl(DataBindingComponent bindings, View root, Object[] bindingMap) {
    // Passes null for the title because this layout maps no view into that position, so title on
    // this binding is null.
    super(bindings, root, 0, (ProgressBar) bindingMap[3], (RelativeLayout) bindingMap[1], null, (VideoEnabledWebView) bindingMap[2], (RelativeLayout) bindingMap[4]);
    this.rootLayout = (RelativeLayout) bindingMap[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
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
