/*
 * Adds spacing around RecyclerView items in a single row or column. The first and last items get a
 * wide edge inset that can center them within the list's extent; every other side gets a fixed
 * gap.
 */
package ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int totalSize;
    public final int itemSize;
    public final int spacing;
    /**
     * 0 sets left and right offsets, 1 sets top and bottom; any other value leaves the offsets
     * untouched.
     */
    public final int orientation;

    public GridSpacingDecoration(int totalSize, int itemSize, int spacing, int orientation) {
        this.totalSize = totalSize;
        this.itemSize = itemSize;
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                  View view,
                  RecyclerView parent,
                  RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        boolean isLastItem = false;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            int lastPosition = adapter.getItemCount() - 1;
            isLastItem = parent.getChildAdapterPosition(view) == lastPosition;
        }

        boolean isFirstItem = parent.getChildAdapterPosition(view) == 0;
        switch(this.orientation) {
            case 0:
                // The edge inset is half the free space beside one item. With totalSize 1080 and
                // itemSize 300 it is 540 - 150 = 390, which centers a lone item that is both first
                // and last. Integer division drops halves.
                outRect.left = isFirstItem ? this.totalSize / 2 - this.itemSize / 2 : this.spacing;
                outRect.right = isLastItem ? this.totalSize / 2 - this.itemSize / 2 : this.spacing;
                break;
            case 1:
                outRect.top = isFirstItem ? this.totalSize / 2 - this.itemSize / 2 : this.spacing;
                outRect.bottom = isLastItem ? this.totalSize / 2 - this.itemSize / 2 : this.spacing;
        }

    }
}
