/*
 * spanCount and itemWidth both come from availableWidth, so they agree with each other. For
 * example, a 1080 px screen with 32 px of padding and a 300 px preference gives 1048 / 300 = 3
 * columns, each 1048 / 3 = 349 px wide.
 */
package app.client.shared.mobile.layout

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Sizes the items of a list that fills the screen's width: as many columns as items of the
 * preferred width (a dimension resource) fit, each column as wide as the width shared out
 * between them.
 */
object GridSizing {

    fun spanCount(recyclerView: RecyclerView, @DimenRes itemWidthRes: Int): Int {
        val preferredWidth = recyclerView.resources.getDimensionPixelSize(itemWidthRes)
        // maxOf keeps one column when the preferred width is wider than the space.
        return maxOf(1, availableWidth(recyclerView) / preferredWidth)
    }

    fun itemWidth(recyclerView: RecyclerView, @DimenRes itemWidthRes: Int): Int =
        availableWidth(recyclerView) / spanCount(recyclerView, itemWidthRes)

    // The screen's width, as the configuration has it now (after a rotation too), less the
    // list's own padding.
    private fun availableWidth(recyclerView: RecyclerView): Int =
        recyclerView.resources.displayMetrics.widthPixels - recyclerView.paddingLeft - recyclerView.paddingRight
}
