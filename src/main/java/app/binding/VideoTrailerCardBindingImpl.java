/*
 * Binds the card variant of the trailer layout to the same abstract base as the plain trailer
 * binding. The constructor maps seven slots and passes five views up, including a real title. It
 * keeps the root and the card view itself. invalidateAll sets the dirty flag and schedules a
 * rebind. executeBindings snapshots and clears the flag, then sets the card background and the
 * title colour from string resources when bit 0 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.trailer.VideoEnabledWebView;
import com.bradatra.android.mamo.common.views.BradatraTextView;

@SuppressWarnings("unchecked")
public class VideoTrailerCardBindingImpl extends VideoTrailerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    // The id-found views sit at slots 3 to 6, higher than in the plain trailer binding, because
    // the card (slot 1) and the title (slot 2) come first through their binding tags.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.nonVideoLayout, 3);
    viewsWithIds.put(R.id.videoEnabledWebView, 4);
    viewsWithIds.put(R.id.loadingPb, 5);
    viewsWithIds.put(R.id.videoLayout, 6);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;
  /**
   * The card is kept only in this subclass; the base class has no field for it.
   */
  @NonNull
  public final CardView cardView;

  public long dirtyFlags = -1L;

  public VideoTrailerCardBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 7, includes, viewsWithIds));
  }

  public VideoTrailerCardBindingImpl(DataBindingComponent bindings, View root, Object[] bindingMap) {
    super(bindings, root, 0, (ProgressBar) bindingMap[5], (RelativeLayout) bindingMap[3], (BradatraTextView) bindingMap[2], (VideoEnabledWebView) bindingMap[4], (RelativeLayout) bindingMap[6]);
    this.rootLayout = (RelativeLayout) bindingMap[0];
    this.rootLayout.setTag(null);
    this.cardView = (CardView) bindingMap[1];
    this.cardView.setTag(null);
    // title is inherited from the base but, unlike in the plain trailer binding, is non-null here,
    // so its tag can be cleared.
    this.title.setTag(null);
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // The card background and the title text come from two different string resources, applied
    // once per pass.
    if ((dirtyFlags & 0x1L) != 0) {
      {
        String cardViewBackgroundColor =
            cardView.getResources().getString(R.string.secondary_tint_0_theme_color);
        ViewColorKt.applyCardBackgroundColor(cardView, cardViewBackgroundColor);

        String titleFontColor =
            title.getResources().getString(R.string.primary_tint_0_theme_color);
        ViewColorKt.applyBradatraTextColor(title, titleFontColor);
      }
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
