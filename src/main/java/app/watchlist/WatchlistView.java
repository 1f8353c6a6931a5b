/*
 * Contract for a screen that shows progress, an empty state, or watchlist items.
 */
package app.watchlist;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import java.util.List;

import mvp.BasePresenter;

public interface WatchlistView extends BasePresenter {
    void showProgress();

    void hideProgress();

    void showEmptyState();

    void showItems(List<? extends ViewableInterface> viewables);
}
