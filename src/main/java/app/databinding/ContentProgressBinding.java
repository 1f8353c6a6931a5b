/*
 * Binds a four-view layout with no includes and no id map, so every view is found through its
 * binding tag. Construction passes slots 3, 1 and 2 to TitleBinding, keeps slot 0 as its
 * container, clears the tags and calls invalidateAll. The next executeBindings colors both texts
 * and the progress bar from theme color names. After that pass the flag stays clear, since no
 * variable or observed field can set it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

public class ContentProgressBinding extends TitleBinding  {
  
  public static final ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Null, so mapBindings locates views by binding tag only.
   */
  public static final SparseIntArray viewsWithIds = null;
  // views 控件
  public final ConstraintLayout container;
  
  // 标志
  public long dirtyFlags = -1;

  public ContentProgressBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  public ContentProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three slots go to TitleBinding in its parameter order, which is 3, 1, 2 rather than
    // ascending; reordering them would cast views into the wrong fields.
    super(bindingComponent, root, 0
        , (BradatraTextView) bindings[3]
        , (BradatraTextView) bindings[1]
        , (ProgressBar) bindings[2]
        );
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 exists here, and it is the bit executeBindings tests.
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
    // The flags are read and zeroed together under the lock, so an invalidateAll that arrives
    // during the view work below is kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Colors are looked up through each view's own Resources when the pass runs, so they follow
      // the configuration in force at that moment.
      ViewColorKt.applyBradatraTextColor(this.titleView, this.titleView.getResources().getString(StringIds.primary_tint_0_theme_color));
      ViewColorKt.applyBradatraTextColor(this.subtitleView, this.subtitleView.getResources().getString(StringIds.primary_tint_0_theme_color));
      ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(StringIds.primary_color));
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
