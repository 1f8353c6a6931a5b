/*
 * Gives each item spacing on all four sides, sized by a dimension resource, except position 0,
 * which gets no top spacing.
 */
package com.bradatra.android.mamo.ui.viewableList

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fightsports.android.R

class ItemSpacingDecoration(
    private val recyclerView: RecyclerView,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.watchlist_item_genres_margin_top)
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition != 0) {
            outRect.set(spacing, spacing, spacing, spacing)
        } else {
            // With a 16 px spacing the first item gets (16, 0, 16, 16) and every later item gets
            // 16 on all sides, so the list starts flush at the top.
            outRect.set(spacing, 0, spacing, spacing)
        }
    }

}
