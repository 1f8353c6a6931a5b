/*
 * Keeps a shared selection list in step with one row's checkmark. Checking adds the row's item and
 * unchecking removes it; either way a SelectionChangedEvent is posted on the event bus.
 */
package app.watchlist;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pc.RxEventBus;

public final class WatchlistCheckListener extends Lambda implements Function1 {
    public final List selectedList;
    public final ViewableInterface viewable;

    public WatchlistCheckListener(List selectedList, ViewableInterface viewable) {
        super(1);
        this.selectedList = selectedList;
        this.viewable = viewable;
    }

    public void onCheckedChanged(boolean checked) {
        if (checked) {
            // add does not check for duplicates, so a repeated true adds the item twice.
            selectedList.add(viewable);
        } else {
            // List.remove(Object) drops only the first equal entry.
            selectedList.remove(viewable);
        }

        RxEventBus.Companion.post(new SelectionChangedEvent());
    }

    @Override
    public Object invoke(Object p1) {
        onCheckedChanged((Boolean) p1);
        return Unit.INSTANCE;
    }
}
