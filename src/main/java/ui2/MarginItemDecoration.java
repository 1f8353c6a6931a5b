/*
 * Gives RecyclerView items horizontal gaps of spacing, truncated to int. Without includeEdge,
 * every item gets a left gap and the last also a right gap. With includeEdge, every item gets a
 * right gap and only the last a left gap.
 */
package ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginItemDecoration extends RecyclerView.ItemDecoration {

    public final float spacing;
    public final boolean includeEdge;

    public MarginItemDecoration(boolean includeEdge, float spacing) {
        this.includeEdge = includeEdge;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        boolean isLastItem = (position == (itemCount - 1));
        outRect.left   = includeEdge && !isLastItem ? 0 : (int)spacing;
        outRect.right  = includeEdge || isLastItem  ? (int)spacing : 0;
    }
}
