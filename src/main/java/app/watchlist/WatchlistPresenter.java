package app.watchlist;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.api.model.PageInfo;
import com.bradatra.android.mamo.api.model.ViewableEdge;
import com.bradatra.android.mamo.api.model.ViewableInterface;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the watchlist collection page by page and takes viewables off it. The screen names the
 * calls by what it shows: showEmptyState loads the first page behind the loading view (a failure
 * takes the whole screen), hideProgress loads it again in place, showProgress appends the next
 * page, and showItems removes the given viewables from my list one by one.
 */
public final class WatchlistPresenter implements WatchlistView {
    private static final int PAGE_SIZE = 16;

    private final WatchlistListener listener;
    private final String collectionId;
    private final DataManager dataManager;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** The viewables loaded so far, in list order. */
    private final List<ViewableInterface> items = new ArrayList<>();
    private String endCursor;
    private boolean hasNextPage;
    private boolean loadingPage;

    public WatchlistPresenter(WatchlistListener listener, String collectionId, DataManager dataManager) {
        this.listener = listener;
        this.collectionId = collectionId;
        this.dataManager = dataManager;
    }

    private Observable<BlockInterface.CollectionBlockInterface> fetch(String cursor) {
        return dataManager.getMetaDataService().getCollection(collectionId, PAGE_SIZE, cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Keeps the page's cursor and returns its viewables. */
    private List<ViewableInterface> takePage(BlockInterface.CollectionBlockInterface collection) {
        List<ViewableInterface> page = new ArrayList<>();
        List<ViewableEdge> edges = collection.getViewables().getEdges();
        if (edges != null) {
            for (ViewableEdge edge : edges) {
                page.add(edge.getNode());
            }
        }
        PageInfo pageInfo = collection.getViewables().getPageInfo();
        hasNextPage = pageInfo != null && Boolean.TRUE.equals(pageInfo.getHasNextPage());
        endCursor = pageInfo != null ? pageInfo.getEndCursor() : null;
        return page;
    }

    @Override
    public void showEmptyState() {
        listener.setWatchlistEnabled(true);
        subscriptions.add(fetch(null).subscribe(collection -> {
            items.clear();
            items.addAll(takePage(collection));
            listener.setWatchlistEnabled(false);
            listener.showItemList(new ArrayList<>(items));
            listener.setRefreshing(items.isEmpty());
        }, error -> {
            listener.setWatchlistEnabled(false);
            listener.showRemoveError(error);
        }));
    }

    @Override
    public void hideProgress() {
        subscriptions.add(fetch(null).subscribe(collection -> {
            items.clear();
            items.addAll(takePage(collection));
            listener.setWatchlistEnabled(false);
            listener.showSelectedItems(new ArrayList<>(items));
            listener.setRefreshing(items.isEmpty());
        }, error -> {
            listener.setWatchlistEnabled(false);
            listener.showLoadError(error);
        }));
    }

    @Override
    public void showProgress() {
        // Only one next page at a time, and none past the last.
        if (!hasNextPage || loadingPage) {
            return;
        }
        loadingPage = true;
        listener.setEditing(true);
        subscriptions.add(fetch(endCursor).subscribe(collection -> {
            loadingPage = false;
            items.addAll(takePage(collection));
            listener.setEditing(false);
            listener.showSelectedItems(new ArrayList<>(items));
        }, error -> {
            loadingPage = false;
            listener.setEditing(false);
            listener.showLoadError(error);
        }));
    }

    @Override
    public void showItems(List<? extends ViewableInterface> viewables) {
        for (ViewableInterface viewable : new ArrayList<>(viewables)) {
            subscriptions.add(dataManager.getMetaDataService().removeFromMyList(viewable.getBradatraId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(payload -> items.remove(viewable),
                            error -> listener.showItemError(viewable, error)));
        }
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
        loadingPage = false;
    }
}
