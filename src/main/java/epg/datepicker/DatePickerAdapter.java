/*
 * Binds a list of day timestamps in milliseconds to picker rows. Each row shows a capitalized
 * weekday and day/month in the device locale, today gets an extra label, and the selected row is
 * bold. A click moves the selection, refreshes the old and new rows, reports the day in seconds
 * through onDaySelected, then runs the picker's selection callback if one is set.
 */
package epg.datepicker;

import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;
import app.ui.binding.LocaleProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ui.picker.PickerAdapter;

public final class DatePickerAdapter extends PickerAdapter {

    public final List<Long> items;

    public final Function1<Long, Unit> onDaySelected;

    public int selectedPosition;

    /**
     * The pattern gives the full weekday name followed by a two-digit day and month; binding
     * capitalizes its first letter.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE dd/MM", LocaleProvider.getDeviceLocale());

    public DatePickerAdapter(
        List<Long> items,
        Function1<Long, Unit> onDaySelected,
        int selectedPosition
    ) {
        super(items);
        this.items = items;
        this.onDaySelected = onDaySelected;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public List<Long> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(PickerViewHolder holder, int position) {
        final long timestamp = getItems().get(position);

        // Focus is requested on the selected row each time that row binds.
        if (position == selectedPosition) {
            holder.getRootView().requestFocus();
        }

        if (DateUtils.isToday(getItems().get(position))) {
            holder.getEndTextView().setVisibility(View.VISIBLE);
            holder.getEndTextView().setText(
                LocalizationExtensionsKt.getLocalizedString(
                    holder.getEndTextView().getContext(),
                    StringIds.epg_date_picker_today_label
                )
            );
        } else {
            holder.getEndTextView().setVisibility(View.GONE);
        }

        TextView startTextView = holder.getStartTextView();
        startTextView.setText(StringsKt.capitalize(dateFormat.format(new Date(timestamp))));
        // A normal-style base is derived from the current typeface before bold or normal is
        // applied, so a row that loses selection drops its bold when rebound.
        final Typeface typeface = Typeface.create(startTextView.getTypeface(), Typeface.NORMAL);
        startTextView.setTypeface(typeface, (position == selectedPosition) ? Typeface.BOLD : Typeface.NORMAL);

        holder.getRootView().setOnClickListener(v -> {
            // The old row is refreshed using selectedPosition before it changes, so it rebinds
            // without bold; position is the value captured when this row was bound.
            notifyItemChanged(selectedPosition);
            selectedPosition = position;
            notifyItemChanged(position);
            // Timestamps are stored in milliseconds but the listener receives seconds; for
            // example, 86,400,000 becomes 86,400.
            onDaySelected.invoke(TimeUnit.MILLISECONDS.toSeconds(timestamp));

            Function0 selectionCallback = getSelectionCallback();
            if (selectionCallback != null) {
                selectionCallback.invoke();
            }
        });
    }

}
