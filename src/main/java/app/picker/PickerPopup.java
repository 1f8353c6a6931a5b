/*
 * Shows a picker dialog as a popup tied to an anchor view and matching the anchor's width.
 * bindViews sizes the root from the screen space below the anchor, the row height and the item
 * count, then moves the window vertically from the anchor's screen position. getIcon supplies a
 * chevron tinted with the theme's primary color.
 */
package app.picker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.extensions.AndroidExtensionsKt;
import app.extensions.ViewExtensionsKt;

import app.di.AppDimens;
import app.di.DrawableRes;

import app.ui.binding.ConfigProvider;

import ui.picker.PickerDialog;

public final class PickerPopup extends PickerDialog {
    public final String title;

    public PickerPopup(View anchor, PickerAdapter adapter, int index, String title) {
        super(anchor, adapter, index, title);
        this.title = title;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public Drawable getIcon() {
        // The drawable is loaded from the dialog's context, but the tint color comes from the
        // binding root's context; a failed load gives a null icon.
        Drawable drawable = AndroidExtensionsKt.loadDrawable(getContext(), DrawableRes.ic_chevron_up);
        if (drawable != null) {
            Context context = getBinding().getRoot().getContext();
            drawable.setColorFilter(ConfigProvider.from(context).getPrimaryTint0ThemeColor(), PorterDuff.Mode.MULTIPLY);
        } else {
            drawable = null;
        }
        return drawable;
    }

    @Override
    public void bindViews() {
        // location[1] is the anchor's top y in screen coordinates.
        int[] location = new int[2];
        getAnchor().getLocationOnScreen(location);
        ViewGroup.LayoutParams layoutParams = getBinding().getRoot().getLayoutParams();
        int measuredHeight = getBinding().getRoot().getMeasuredHeight();
        View root = getBinding().getRoot();
        Window window = getWindow();
        // The height is the space below the anchor, raised to at least the measured height plus
        // two rows, then capped at the measured height plus one row per item. Example: screen
        // 2000, anchor bottom 1500, measured 100, row 50 gives max(500, 200) = 500; with 10 items
        // the cap is 600, so 500; with 2 items the cap is 200, so 200.
        layoutParams.height = Math.min(Math.max(getContext().getResources().getDisplayMetrics().heightPixels - (location[1] + getAnchor().getHeight()), measuredHeight + (ViewExtensionsKt.getDimensionPixelSize(root, AppDimens.epg_date_picker_row_height) * 2)), getBinding().getRoot().getMeasuredHeight() + (getAdapter().getItemCount() * ViewExtensionsKt.getDimensionPixelSize(root, AppDimens.epg_date_picker_row_height)));
        layoutParams.width = getAnchor().getWidth();
        getBinding().getRoot().setLayoutParams(layoutParams);
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.gravity = 49;
                // The window's y is the anchor's top minus the anchor's height.
                attributes.y = location[1] - getAnchor().getHeight();
            }
        }
    }
}
