package app.client.shared.mobile.layout

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/** Item width and column count of a list laid out as a grid of items of one dimension's width. */
object GridSizing {

    /** The item width in pixels, as the dimension gives it. */
    @JvmStatic
    fun itemWidth(recyclerView: RecyclerView, @DimenRes itemWidthRes: Int): Int =
        recyclerView.resources.getDimensionPixelSize(itemWidthRes)

    /**
     * As many whole items as fit across the list, at least one; before the list is laid out its
     * width is taken as the screen's. For example 1080 px across and 300 px items give 3 columns.
     */
    @JvmStatic
    fun spanCount(recyclerView: RecyclerView, @DimenRes itemWidthRes: Int): Int {
        val width = if (recyclerView.width > 0) recyclerView.width else recyclerView.resources.displayMetrics.widthPixels
        return max(1, width / itemWidth(recyclerView, itemWidthRes))
    }
}
