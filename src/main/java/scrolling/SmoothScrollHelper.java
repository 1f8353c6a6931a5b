/*
 * Computes vertical scroll offset, range and extent for a RecyclerView whose rows differ in
 * height. Offset and range first record the visible rows. They then sum stored heights, using the
 * average height for rows never seen. attach or onAdapterChanged must be called so the adapter
 * observer can drop the stored heights whenever the data changes.
 */
package scrolling;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical scroll metrics for a layout manager whose rows differ in height: the height of every
 * row seen so far is remembered, rows not yet laid out count with the average known height, so
 * the scroll bar neither jumps nor changes size as rows of other heights come into view.
 */
public final class SmoothScrollHelper {
    private final RecyclerView.LayoutManager layoutManager;
    /**
     * Maps a row index to the tallest decorated height seen in that row. It holds only rows that
     * have been on screen since the last data change.
     */
    private final SparseIntArray rowHeights = new SparseIntArray();
    private RecyclerView.Adapter<?> adapter;

    /**
     * Any change to the data can move items into other rows. Every event therefore drops all
     * stored heights instead of shifting them.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rowHeights.clear();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rowHeights.clear();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rowHeights.clear();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rowHeights.clear();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rowHeights.clear();
        }
    };

    public SmoothScrollHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void attach(RecyclerView recyclerView) {
        onAdapterChanged(recyclerView.getAdapter());
    }

    public void onAdapterChanged(RecyclerView.Adapter<?> newAdapter) {
        if (adapter == newAdapter) {
            return;
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        rowHeights.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    public int computeScrollOffset() {
        View first = recordVisibleRows();
        if (first == null) {
            return 0;
        }
        int firstRow = rowOf(layoutManager.getPosition(first));
        int average = averageRowHeight();
        int offset = 0;
        for (int row = 0; row < firstRow; row++) {
            offset += rowHeights.get(row, average);
        }
        // For example, take rows 0, 2 and 3 stored at 100, 200 and 300, the first child in row 2
        // with its top at -30, and no padding. The average is 200, and the offset is 100 + 200 + 0
        // - (-30) = 330.
        return offset + layoutManager.getPaddingTop() - layoutManager.getDecoratedTop(first);
    }

    public int computeScrollRange() {
        if (recordVisibleRows() == null) {
            return 0;
        }
        // The row of the last item plus one is the row count. On a 3-span grid with 7 single-span
        // items, the last item is in row 2, so there are 3 rows.
        int rows = rowOf(layoutManager.getItemCount() - 1) + 1;
        int average = averageRowHeight();
        int range = 0;
        for (int row = 0; row < rows; row++) {
            range += rowHeights.get(row, average);
        }
        return range + layoutManager.getPaddingTop() + layoutManager.getPaddingBottom();
    }

    public int computeScrollExtent() {
        if (layoutManager.getChildCount() == 0) {
            return 0;
        }
        // The extent is the whole view height, padding included.
        return layoutManager.getHeight();
    }

    /** Stores the height of each row on screen; returns the child nearest the top, or null. */
    private View recordVisibleRows() {
        View first = null;
        int firstPosition = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int position = layoutManager.getPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int row = rowOf(position);
            int height = layoutManager.getDecoratedMeasuredHeight(child);
            // Items of one grid row may differ in height, so only the tallest is kept. A stored
            // height never shrinks until the data changes.
            if (height > rowHeights.get(row, 0)) {
                rowHeights.put(row, height);
            }
            // The child with the lowest adapter position is chosen, not the child at index 0.
            if (position < firstPosition) {
                firstPosition = position;
                first = child;
            }
        }
        return first;
    }

    private int rowOf(int position) {
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // With a GridLayoutManager the row is the span group from its span-size lookup. Any
            // other layout manager puts each item in its own row.
            return grid.getSpanSizeLookup().getSpanGroupIndex(position, grid.getSpanCount());
        }
        return position;
    }

    private int averageRowHeight() {
        if (rowHeights.size() == 0) {
            return 0;
        }
        // The sum is a long so that many heights cannot overflow an int. The integer division
        // truncates: 100, 200 and 250 average 183.
        long sum = 0;
        for (int i = 0; i < rowHeights.size(); i++) {
            sum += rowHeights.valueAt(i);
        }
        return (int) (sum / rowHeights.size());
    }
}
