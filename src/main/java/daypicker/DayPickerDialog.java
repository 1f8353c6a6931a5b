/*
 * Supplies a PickerDialog with a localized title, a calendar icon and a window position. The
 * adapter and selected position go straight to the base class, which owns the list. Only the
 * placement is computed here, from the anchor's position on screen when the views are bound.
 */
package daypicker;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.localization.LocalizationExtensionsKt;
import app.misc.DrawableIds;
import app.misc.StringIds;

import epg.datepicker.DatePickerAdapter;

import ui.picker.PickerDialog;

/**
 * The EPG's day picker: the list of days, opened from the actions menu button and shown just above
 * it; choosing a day closes it.
 */
public final class DayPickerDialog extends PickerDialog {

    public DayPickerDialog(View anchor, DatePickerAdapter adapter, int selectedPosition) {
        super(anchor, adapter, selectedPosition, null);
    }

    @Override
    public String getTitle() {
        return LocalizationExtensionsKt.getLocalizedString(getContext(), StringIds.epg_date_picker_title);
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(getContext(), DrawableIds.ic_calendar);
    }

    /**
     * Pins the window's bottom edge to the anchor's top edge on screen, at the end side where the
     * menu button sits.
     */
    @Override
    public void bindViews() {
        int[] location = new int[2];
        // Screen coordinates are needed because the window offset below is measured against the
        // whole display, not the anchor's parent.
        getAnchor().getLocationOnScreen(location);
        Window window = getWindow();
        // With no window, no position is set and the default placement stays.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM | Gravity.END;
            // With BOTTOM gravity, y is the distance up from the screen's bottom edge, so screen
            // height minus the anchor's top puts the window's bottom on the anchor's top; e.g. a
            // 1920 px screen with the anchor's top at 1700 gives y = 220.
            attributes.y = getContext().getResources().getDisplayMetrics().heightPixels - location[1];
            window.setAttributes(attributes);
        }
    }
}
