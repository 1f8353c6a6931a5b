/*
 * Implemented by the screen that lists a collection. Callers pass the loaded block or the error;
 * the interface holds no state and leaves the order of calls to them.
 */
package collection;

import com.bradatra.android.mamo.api.model.BlockInterface;

/**
 * The screen side of a collection's list: the first page or a further one, the same collection
 * loaded again in place, an empty collection, and the errors of a load (showError) and of a reload
 * (showFatalError).
 */
public interface CollectionView {
    void setLoading(boolean loading);

    void showCollection(BlockInterface.CollectionBlockInterface collection);

    void refreshCollection(BlockInterface.CollectionBlockInterface collection);

    void showEmpty();

    void showError(Throwable error);

    void showFatalError(Throwable error);
}
