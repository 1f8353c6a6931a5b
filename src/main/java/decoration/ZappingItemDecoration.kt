/*
 * Computes each item's offsets along one axis from its adapter position and the item count.
 * Interior items get half the side margin on each side, while the first and last get a larger edge
 * gap.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the channel logos of the zapping strip by [sideMargin] and pads the first and last logo so
 * that each can be scrolled to the middle of a strip [screenSize] long.
 */
class ZappingItemDecoration(private val screenSize: Int,
                            private val logoSize: Int,
                            private val sideMargin: Int,
                            private val orientation: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position (-1) matches neither end, so it gets interior spacing.
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // The edge gap is half the space beside one centred logo, but never less than sideMargin;
        // e.g. screenSize 1080 and logoSize 200 give 440.
        val edge = Math.max(sideMargin, (screenSize - logoSize) / 2)
        val start = if (position == 0) edge else sideMargin / 2
        // A single item is both first and last, so it gets the edge gap on both sides.
        val end = if (position == count - 1) edge else sideMargin / 2
        // Any orientation value other than VERTICAL is laid out as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, start, 0, end)
        } else {
            outRect.set(start, 0, end, 0)
        }
    }
}
