/*
 * Abstract binding base for a watchlist action row, holding an icon and a text view. It has two
 * static inflate methods that inflate the layout named by
 * LayoutIds.viewable_action_watchlist_section and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ViewableActionWatchlistSectionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final BradatraTextView actionText;

  public ViewableActionWatchlistSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionIcon, BradatraTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.actionText = actionText;
  }

  /**
   * Passes a null binding component to the four-argument overload.
   */
  @NonNull
  public static ViewableActionWatchlistSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewableActionWatchlistSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding. The cast succeeds only because
    // the binding for that layout is a subclass of this type, such as WatchlistActionBinding.
    return (ViewableActionWatchlistSectionBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.viewable_action_watchlist_section, root, attachToRoot, bindingComponent);
  }
}
