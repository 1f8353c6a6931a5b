package app.ui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the result grids: the room the columns leave across the screen is shared out evenly
 * between and around them.
 */
public final class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    /** A decoration spacing the grid's columns, sized for 16:9 items or for search posters. */
    public static RecyclerView.ItemDecoration createItemDecoration(RecyclerView recyclerView, boolean isSixteenNine) {
        int columns = RecyclerViewExtensionsKt.getGridColumnCount(recyclerView, isSixteenNine);
        int itemWidth = RecyclerViewExtensionsKt.imageSizeFor(recyclerView, isSixteenNine).getFirst();
        int screenWidth = recyclerView.getResources().getDisplayMetrics().widthPixels;
        int spacing = Math.max(0, (screenWidth - columns * itemWidth) / (columns + 1));
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int column = parent.getChildAdapterPosition(view) % columns;
                // Each column gives up part of its share so that all gaps, the outer ones too, are
                // equal.
                outRect.left = spacing - column * spacing / columns;
                outRect.right = (column + 1) * spacing / columns;
                outRect.bottom = spacing;
            }
        };
    }
}
