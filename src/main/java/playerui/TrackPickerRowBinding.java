/*
 * Binds one track-picker row: a LinearLayout root holding a check icon and a label. inflate builds
 * the row unattached, adds it by hand if asked, and binds its root. bind finds the two children by
 * id and throws if either is missing.
 */
package playerui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import player.LayoutIds;
import app.downloads.ids.ViewIds;

public final class TrackPickerRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView checkIcon;

  public final TextView labelView;

  /**
   * The same object as rootView, exposed again under this name.
   */
  public final LinearLayout rowRoot;

  public TrackPickerRowBinding(LinearLayout rootView, ImageView checkIcon,
      TextView labelView, LinearLayout rowRoot) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.labelView = labelView;
    this.rowRoot = rowRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrackPickerRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand lets bind receive the row itself rather than the
    // parent.
    View root = inflater.inflate(LayoutIds.track_picker_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrackPickerRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.trackRowCheckIv;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = ViewIds.trackRowLabelTv;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The row root is the root itself, so no lookup is done; only the icon and the label can be
      // missing.
      LinearLayout rowRoot = (LinearLayout) rootView;

      return new TrackPickerRowBinding((LinearLayout) rootView, checkIcon, labelView, rowRoot);
    }
    // Reached only after a break; id holds the icon or label id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
