/*
 * Shows watchlist entries in a RecyclerView, binding each one to a WatchlistViewHolder along with
 * the superclass's selected items and selection mode. For diffing, rows with equal ids count as
 * the same row, and fully equal items count as unchanged content. While the list holds a live
 * event, scheduleRefresh runs a timer that redraws every row, and the subscription field holds
 * that timer. A new scheduleRefresh call cancels the previous timer before starting another, so
 * only one is active at a time. The timer keeps running until cancelRefresh or a later
 * scheduleRefresh unsubscribes it.
 */
package app.watchlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.LiveEventCardBinding3;
import app.di.LayoutIds;
import app.ui.util.PlayableKinds;
import app.widget.SelectableAdapter;

import com.bradatra.android.mamo.api.model.PlayableKind;
import com.bradatra.android.mamo.api.model.ViewableInterface;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.Subscription;

public final class WatchlistAdapter extends SelectableAdapter<ViewableInterface, WatchlistViewHolder> {
    public
    Subscription subscription;
    public
    final List<ViewableInterface> viewables;
    /**
     * The same list reference goes to the superclass and into this field; scheduleRefresh scans
     * this field, not getItems().
     */
    public WatchlistAdapter(List<ViewableInterface> viewables) {
        super(viewables);
        this.viewables = viewables;
    }

    /**
     * The items themselves are compared, so an item that came again with the same id is rebound
     * on a diff.
     */
    @Override
    public boolean areContentsTheSame(ViewableInterface oldItem, ViewableInterface newItem) {
        return isSameItem(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(ViewableInterface oldItem, ViewableInterface newItem) {
        return hasSameId(oldItem, newItem);
    }

    public boolean isSameItem(ViewableInterface oldItem, ViewableInterface newItem) {
        // Intrinsics.areEqual is a null-safe equals, so two null items count as equal.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean hasSameId(ViewableInterface oldItem, ViewableInterface newItem) {
        // Ids are compared with a null-safe equals, so two items that both have a null id are
        // treated as the same row.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public void onBindViewHolder(WatchlistViewHolder holder, int position) {
        ViewableInterface viewable = getItems().get(position);
        // The holder gets the shared selected list itself, so its checkmark listener writes
        // straight into the adapter's selection.
        holder.bind(viewable, getSelectedItems(), isSelectionMode());
    }

    @Override
    public WatchlistViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflatedLayout = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        LiveEventCardBinding3 binding = DataBindingUtil.inflate(inflatedLayout,
                LayoutIds.row_watchlist_recycler_item_list, parent, false);
        return new WatchlistViewHolder(binding);
    }


    /*
     * Schedules a refresh of the items when the list contains a live event
     */
    public final void scheduleRefresh() {
        // Cancelling first means repeated calls never stack timers.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        // With no list, the earlier timer is still cancelled and no new one starts.
        if (viewables == null) {
            return;
        }

        ViewableInterface firstLiveShow = null;
        // Only VideoViewable and Channel items are checked, and the loop stops at the first live
        // event. For example, with [movie, live channel] the channel matches and the timer starts.
        // A list whose only live entry is a Show starts no timer.
        for (ViewableInterface viewable : viewables) {
            if (viewable instanceof ViewableInterface.VideoViewable &&
                    PlayableKinds.getViewablePlayableKind((ViewableInterface.VideoViewable) viewable) == PlayableKind.LIVE_EVENT) {
                firstLiveShow = viewable;
                break;
            }
            if (viewable instanceof ViewableInterface.Channel &&
                    PlayableKinds.getChannelPlayableKind((ViewableInterface.Channel) viewable) == PlayableKind.LIVE_EVENT) {
                firstLiveShow = viewable;
                break;
            }
        }

        // With no live event found, the field keeps the old, already-unsubscribed subscription.
        if (firstLiveShow != null) {
            // Emits every 10000 ms (10 s) after subscribing, until the subscription is
            // cancelled.
            Observable<Long> observable = Observable.interval(10000, TimeUnit.MILLISECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.computation())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

            // Wraps the tick callback as a Kotlin Function1; invoke casts its argument to Long.
            class RefreshAction extends Lambda implements Function1 {
                RefreshAction() {
                    super(1);
                }

                public void onTick(Long number) {
                    // Rebinding every row lets live-event badges and progress pick up the current
                    // time.
                    notifyDataSetChanged();
                }

                public Object invoke(Object p1) {
                    onTick((Long) p1);
                    return Unit.INSTANCE;
                }
            }
            Function1 refreshAction = new RefreshAction();
            // Because of observeOn, each tick reaches notifyDataSetChanged on the main thread,
            // where adapter changes must happen.
            subscription = observable.subscribe(tick -> forwardToFunction(refreshAction, tick));
        }
    }

    public static void forwardToFunction(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public final void cancelRefresh() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
