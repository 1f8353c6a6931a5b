package collection

import com.bradatra.android.mamo.api.model.BlockInterface

/**
 * The screen a collection presenter drives: a page of the collection shown (or the whole list
 * replaced after a refresh), its empty state, the loading indicator and its errors.
 */
interface CollectionView {

    fun setLoading(show: Boolean)

    fun showCollection(collection: BlockInterface.CollectionBlockInterface)

    fun refreshCollection(collection: BlockInterface.CollectionBlockInterface)

    fun showEmpty()

    fun showError(throwable: Throwable)

    fun showFatalError(throwable: Throwable)
}
