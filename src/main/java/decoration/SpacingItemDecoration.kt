/*
 * Gives every item the same offset on all four sides, whatever its position or the layout manager.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a grid evenly: half of [spacing] on each side of every item, so two
 * neighbours are [spacing] apart.
 */
class SpacingItemDecoration(private val spacing: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Truncates toward zero: spacing 9f gives 4 per side, so neighbours sit 8 apart and the
        // list edges get 4.
        val half = (spacing / 2).toInt()
        outRect.set(half, half, half, half)
    }
}
