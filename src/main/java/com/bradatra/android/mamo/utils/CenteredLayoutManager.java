/*
 * A linear layout manager whose smooth scrolls stop with the target item centred in the
 * RecyclerView instead of aligned to an edge. The centring is done by the nested scroller's offset
 * calculation.
 */
package com.bradatra.android.mamo.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class CenteredLayoutManager extends LinearLayoutManager {

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerview, RecyclerView.State state,
      int position) {
    Context context;
    int minPosition;
    RecyclerView.SmoothScroller scroller;

    context = recyclerview.getContext();

    scroller = new CenteredSmoothScroller(context);

    // A negative target returns without starting a scroll; positions past the end are not checked
    // here.
    minPosition = 0;

    if (position < minPosition) {
      return;
    }

    scroller.setTargetPosition(position);

    startSmoothScroll(scroller);
  }

  public CenteredLayoutManager(Context context, int orientation,
      boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  public final class CenteredSmoothScroller extends LinearSmoothScroller {

    // Scrolls so that the centre of the view lines up with the centre of the box.
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
      // Example: box 0 to 1000 and view 100 to 300 give 500 − 200 = 300, the distance between the
      // two centres. The snap preference is ignored.
      return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
    }

    public CenteredSmoothScroller(Context context) {
      super(context);
    }
  }
}
