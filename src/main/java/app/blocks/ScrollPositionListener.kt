/*
 * Records a nested row list's layout state into the adapter's scrollPositions under that row's
 * index on every scroll, so restoreScrollPosition can reapply it when the row is bound again.
 */
package app.blocks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPositionListener(
    private val layoutManager: LinearLayoutManager,
    private val adapter: BlockAdapter,
    private val rowIndex: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // When no item is visible, such as in an empty list, nothing is saved and any earlier
        // state is kept.
        if (layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
            adapter.scrollPositions.put(rowIndex, layoutManager.onSaveInstanceState())
        }
    }
}
