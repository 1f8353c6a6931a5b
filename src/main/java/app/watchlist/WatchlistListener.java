/*
 * Callbacks for a screen that shows watchlist items and the current selection, shows refresh, edit
 * and enabled state, and reports load, remove and per-item errors.
 */
package app.watchlist;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import java.util.List;

public interface WatchlistListener {
    void showItemList(List<? extends ViewableInterface> itemsList);

    void showItemError(ViewableInterface item, Throwable error);

    void setRefreshing(boolean refreshing);

    void setEditing(boolean editingMode);

    void setWatchlistEnabled(boolean enabled);

    void showSelectedItems(List<ViewableInterface> selected);

    void showRemoveError(Throwable error);

    void showLoadError(Throwable error);
}
